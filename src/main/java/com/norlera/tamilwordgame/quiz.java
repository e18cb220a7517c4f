/*
 * Runs a multiple-choice quiz screen. On creation it reads a JSON asset whose name depends on the
 * shared game type, keeps only questions for the current level, shuffles each question's four
 * options and shows the questions one at a time. Tapping an option disables all four, scores the
 * tap against the stored answer, colours the chosen and correct buttons and plays a sound if sound
 * is on. After 1.5 seconds it slides the panel out, advances with next() and slides it back in.
 * After the last question a result dialog reads its totals from Constants.abstractMathsGame, and
 * its button either restarts this activity at the next level or closes it.
 */
package com.norlera.tamilwordgame;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlera.tamilwordgame.model.AbstractCommonQuizQuestion;
import com.norlera.tamilwordgame.utilities.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class quiz extends AppCompatActivity {
	
	/**
	 * Question text view, styled in onCreate with the bundled CooperBlack font and centred both
	 * ways.
	 */
	TextView setque;
	
	
	/**
	 * Answer buttons. Their text is compared case-insensitively with MyCAns, so which button is
	 * right depends only on the shuffle in set_Your_Ques.
	 */
	Button opt1,opt2,opt3,opt4;
	Button back, next;
	/**
	 * Entry for the question on screen, keyed "Ques", "CA1" (correct answer) and "A1" to "A4"
	 * (shuffled options).
	 */
	HashMap<String, String> map;
	String classification="1";
	/**
	 * Position in MyArrList of the question on screen. next() opens the result dialog instead of
	 * advancing once this equals size minus one.
	 */
	int index=0;
	String UserCAns="";
	LinearLayout view;
	Button finish;
	RadioGroup rg;
	RadioButton rb1,rb2,rb3,rb4; 
	int totalQues=6;
	TextView qtnCount,qtnCountDesc;
	/**
	 * Questions for the current level in asset order, filled once by set_Your_Ques before the
	 * first question is shown.
	 */
	ArrayList<HashMap<String, String>> MyArrList = new ArrayList<HashMap<String, String>> ();
	/**
	 * Trimmed correct-answer text of the current question, set by set_Ques_One and next().
	 */
	String MyCAns;
	/**
	 * Number of questions that matched the level. It is the denominator of the counter and the
	 * base for the wrong-answer count in the dialog.
	 */
	int totalQuizQuestions=0;
	TextView score;
	/**
	 * Incremented once per correct tap and copied as a string into Constants.abstractMathsGame,
	 * where the dialog reads it.
	 */
	int totalScore=0;
	SoundPool sndpool;

	private int successScore = 0;
	private int failedScore = 0;

	int totalCurrect;
	int totalWrrong;
	int totalSkeep;
	/**
	 * Stream IDs returned by SoundPool.load. Only CorrectAnswerGlitter is ever played in this
	 * class.
	 */
	int sndComplete;
	int sndMove;
	int CorrectAnswerGlitter;
	SharedPreferences sp;
	ImageView soundoff;
	/**
	 * Cached sound preference: 1 plays sounds, 0 is silent, and 2 is the read default meaning
	 * nothing is stored yet.
	 */
	int sound=1;
	/**
	 * Set from the tapped view in onClick. CreateCustomDialog builds its dialog only when this is
	 * non-null, so it stays null until an option is tapped.
	 */
	Context context;
	private FrameLayout adContainerView;
	/**
	 * Created only when the posted loadBanner runs, so the lifecycle methods check it for null
	 * first.
	 */
	private AdView adView;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

		view =  findViewById(R.id.layoutQuestion);
		Toolbar myToolbar = findViewById(R.id.gamemenu);
		myToolbar.setTitle(R.string.vinadivina);
		// loading default shared prefrences
		sp= PreferenceManager.getDefaultSharedPreferences(this);
		soundoff= findViewById(R.id.toolbar_logo_quiz);
		// 2 means no sound setting stored yet, 1 is on, 0 is off
		sound=sp.getInt("sound",2);
		// On first run the value 1 is stored, so later reads, including SoundOff, see an explicit
		// on or off.
		if (sound==2){
			sp.edit().putInt("sound",1).commit();
			sound=1;
			soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
		}else{
			if(sound==1){
				soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
			}else if (sound==0){
				soundoff.setImageResource(R.drawable.ic_volume_off_black_24dp);
			}

		}
		setSupportActionBar(myToolbar);
		// The themed two-argument getDrawable exists from API 21. This branch uses it only above
		// Lollipop; Lollipop itself and older versions use the one-argument form.
		if(Build.VERSION.SDK_INT> Build.VERSION_CODES.LOLLIPOP){
			Drawable upArrow =getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp, null);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
		}else {
			Drawable upArrow =getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
			getSupportActionBar().setHomeAsUpIndicator(upArrow);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		opt1=findViewById(R.id.btn_opt_1);
		opt2=findViewById(R.id.btn_opt_2);
		opt3=findViewById(R.id.btn_opt_3);
		opt4=findViewById(R.id.btn_opt_4);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/CooperBlack.otf");
		qtnCountDesc = findViewById(R.id.txtScore_desc);
		qtnCount=findViewById(R.id.txtCount);
		score=findViewById(R.id.txtScore);
		score.setText(Integer.toString(totalScore));

		setque=findViewById(R.id.textView1);
		setque.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
		setque.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		setque.setTypeface(typeface);

		// Order matters here. set_Your_Ques must fill MyArrList and totalQuizQuestions before
		// set_Ques_One reads entry 0 and prints "1 / total". An empty list makes get(0) throw.
		set_Your_Ques();
		set_Ques_One();
		index=0;
		// Up to three sounds can play at once on the music stream; the third argument is the
		// sample-rate quality.
		sndpool    = new SoundPool(3,                 //No. of sounds
				AudioManager.STREAM_MUSIC, //Type of Audio-Stream
				0);
		try{
			// Each descriptor is closed right after loading. An IOException on one file skips the
			// files after it, and their IDs stay 0.
			AssetFileDescriptor afd = getAssets().openFd("success.ogg");
			sndComplete    = sndpool.load(afd, 1);
			afd.close();
			afd = getAssets().openFd("sndMove.mp3");
			sndMove    = sndpool.load(afd, 1);
			afd.close();
			afd = getAssets().openFd("meditation.mp3");
			CorrectAnswerGlitter   = sndpool.load(afd, 1);
			afd.close();
		}catch (IOException e){
			// sounds that fail to load are simply not played
		}
		// The completion listener is empty, so the banner load does not wait for initialisation.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});

		adContainerView = findViewById(R.id.ad_view_container);

		// Since we're loading the banner based on the adContainerView size, we need to wait until this
		// view is laid out before we can get the width.
		adContainerView.post(
				new Runnable() {
					@Override
					public void run() {
						loadBanner();
					}
				});

	}

	private void loadBanner() {
		// Create a new ad view.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ads_id));

		// Add the ad view to the ad container.
		adContainerView.removeAllViews();
		adContainerView.addView(adView);

		// getAdSize reads the container width, which is why loadBanner is posted to run after
		// layout.
		AdSize adSize = getAdSize();
		// Set the adaptive ad size to the ad view.
		adView.setAdSize(adSize);

		// The listed device hashes receive test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("265EF38FD52A6165D84D205F91097D4B").addTestDevice("23620A01C947DE3D27ED34AEE95E3485")
				.addTestDevice("5153149D5B6089A77FDA81CFAE64BC59")
				.addTestDevice("2D92EA6F11BFC7BBF53828303AE72A95")
				.build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	private AdSize getAdSize() {

		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		// getWidth returns 0 before layout, which triggers the full-screen fallback below.
		float adWidthPixels = adContainerView.getWidth();

		// If the ad hasn't been laid out, default to the full screen width.
		if (adWidthPixels == 0) {
			adWidthPixels = outMetrics.widthPixels;
		}

		// Converts pixels to density-independent units, for example 1080 px at density 2.625 gives
		// 411.
		int adWidth = (int) (adWidthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Sound streams are freed here; none can be played after this call.
		sndpool.release();
		super.onDestroy();
	}

		@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	private void set_Ques_One()
     {
		// Shows entry 0 without resetting backgrounds or enabled state, because the buttons still
		// have their layout defaults at this point.
		map=MyArrList.get(index);
		setque.setText(map.get("Ques").toString().trim());
		opt1.setText(map.get("A1").toString().trim());
		opt2.setText(map.get("A2").toString().trim());
		opt3.setText(map.get("A3").toString().trim());
		opt4.setText(map.get("A4").toString().trim());
		MyCAns=map.get("CA1").toString().trim();
		// The counter is 1-based, while index is 0-based.
		qtnCount.setText("1 / " + totalQuizQuestions);

	}

	public void next()
	{
		// On the last question the dialog opens, index stays put and the buttons are re-enabled
		// below with the old question still shown.
		if(index==(MyArrList.size()-1))
		{
			CreateCustomDialog();

		}
		else{
			index+=1;
			// For example, index going from 0 to 1 with six questions shows "2 / 6".
			qtnCount.setText((index + 1) + " / " + totalQuizQuestions);

			map = MyArrList.get(index);
			setque.setText(map.get("Ques").toString().trim());
			opt1.setText(map.get("A1").toString().trim());
			// Clears the green or red colour that onClick left on the previous question.
			opt1.setBackgroundResource(R.drawable.btn_shadow);
			opt2.setText(map.get("A2").toString().trim());
			opt2.setBackgroundResource(R.drawable.btn_shadow);
			opt3.setText(map.get("A3").toString().trim());
			opt3.setBackgroundResource(R.drawable.btn_shadow);
			opt4.setText(map.get("A4").toString().trim());
			opt4.setBackgroundResource(R.drawable.btn_shadow);

			MyCAns = map.get("CA1").toString().trim();
		}

		opt1.setEnabled(true);
		opt2.setEnabled(true);
		opt3.setEnabled(true);
		opt4.setEnabled(true);
		
	}
	
	public void set_Your_Ques() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.serializeNulls();
		Gson gson = gsonBuilder.create();
		// LoadResJson turns "tamil" into the asset name, for example type "2" gives
		// tamil_quiz_2.json.
		String json = loadJSONFromAsset("tamil");
		AbstractCommonQuizQuestion abstractCommonQuizQuestion = gson.fromJson(json, AbstractCommonQuizQuestion.class);
		if (abstractCommonQuizQuestion.getQuizQuestionList() != null) {
			for (int nItem = 0; nItem < abstractCommonQuizQuestion.getQuizQuestionList().size(); nItem++) {
				// The level match is case-insensitive. Questions at other levels are skipped and
				// do not count toward the total.
				if (Constants.abstractMathsGame.getLevel().equalsIgnoreCase(abstractCommonQuizQuestion.getQuizQuestionList().get(nItem).getLevel())
				) {
					totalQuizQuestions++;
					map = new HashMap<String, String>();
					map.put("Ques", abstractCommonQuizQuestion.getQuizQuestionList().get(nItem).getQuestion());
					map.put("CA1", abstractCommonQuizQuestion.getQuizQuestionList().get(nItem).getAnswer());
					// options are stored as one comma separated string
					List<String> options = Arrays.asList(abstractCommonQuizQuestion.getQuizQuestionList().get(nItem).getOptions().get(0).split(","));
					Collections.shuffle(options);
					// A1 to A4 are stored only when the split gives exactly four options;
					// otherwise those keys are absent from the map.
					if (options.size() == 4) {
						map.put("A1", options.get(0));
						map.put("A2", options.get(1));
						map.put("A3", options.get(2));
						map.put("A4", options.get(3));
					}
					MyArrList.add(map);
				}
			}
			// Stored as a string so the result dialog can display it directly.
			Constants.abstractMathsGame.setTotalQuestions("" + totalQuizQuestions);
		} else {
			Log.d("print_data", " no record find ");
		}
	}



	public String loadJSONFromAsset(String langCode) {
		String json = null;
		try {
			InputStream is;
			is = getAssets().open(LoadResJson(langCode));
			// available() is taken as the whole asset size, and the bytes are read in one call and
			// decoded as UTF-8. Any IOException makes the method return null.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;
	}

	public String LoadResJson(String langCode)
	{
		String fileName=langCode;
		if(fileName!=null)
		{
			// Type values outside 1, 2 and 3 match none of these branches.
			if (Constants.abstractMathsGame.getType().equalsIgnoreCase("1"))
			{
				fileName=fileName+"_quiz_1.json";
			}else if (Constants.abstractMathsGame.getType().equalsIgnoreCase("2"))
			{
				fileName=fileName+"_quiz_2.json";
			}else if (Constants.abstractMathsGame.getType().equalsIgnoreCase("3"))
			{
				fileName=fileName+"_quiz_3.json";
			}
		}
		// For a type other than 1, 2 or 3 the bare language code is returned without a suffix.
		return fileName;

	}




	/**
	 * Handles a tap on an option. All four buttons are disabled first so each question takes one
	 * answer. The switch colours the tapped button green or red and scores it. The pass after the
	 * switch repaints the correct button green, so a wrong tap shows both red and green.
	 */
	public void onClick(View v)
		{
			try {
				context = v.getContext();
				opt1.setEnabled(false);
				opt2.setEnabled(false);
				opt3.setEnabled(false);
				opt4.setEnabled(false);
				switch (v.getId()) {
					case R.id.btn_opt_1:
						if (opt1.getText().toString().equalsIgnoreCase(MyCAns)) {
							totalScore++;
							Constants.abstractMathsGame.setScore("" + totalScore);
							score.setText(Integer.toString(totalScore));
							opt1.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));
							Constants.abstractMathsGame.setScore("" + totalScore);
						} else {
							opt1.setBackground(getResources().getDrawable(R.drawable.btn_shadow_red));
						}
						break;
					case R.id.btn_opt_2:
						if (opt2.getText().toString().equalsIgnoreCase(MyCAns)) {
							totalScore++;
							Constants.abstractMathsGame.setScore("" + totalScore);
							score.setText(Integer.toString(totalScore));
							opt2.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));

						} else {
							opt2.setBackground(getResources().getDrawable(R.drawable.btn_shadow_red));
						}
						break;
					case R.id.btn_opt_3:
						if (opt3.getText().toString().equalsIgnoreCase(MyCAns)) {
							totalScore++;
							Constants.abstractMathsGame.setScore("" + totalScore);
							score.setText(Integer.toString(totalScore));
							opt3.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));

						} else {
							opt3.setBackground(getResources().getDrawable(R.drawable.btn_shadow_red));
						}
						break;
					case R.id.btn_opt_4:
						if (opt4.getText().toString().equalsIgnoreCase(MyCAns)) {
							totalScore++;
							Constants.abstractMathsGame.setScore("" + totalScore);
							score.setText(Integer.toString(totalScore));
							opt4.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));

						} else {
							opt4.setBackground(getResources().getDrawable(R.drawable.btn_shadow_red));
						}
						break;
				}
				// always highlight the correct answer
				if (opt1.getText().toString().equalsIgnoreCase(MyCAns)) {
					opt1.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));
				}
				if (opt2.getText().toString().equalsIgnoreCase(MyCAns)) {
					opt2.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));
				}
				if (opt3.getText().toString().equalsIgnoreCase(MyCAns)) {
					opt3.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));
				}
				if (opt4.getText().toString().equalsIgnoreCase(MyCAns)) {
					opt4.setBackground(getResources().getDrawable(R.drawable.btn_shadow_green));
				}


				// Plays after every tap, right or wrong, whenever sound is 1.
				if (sound == 1) {
					sndpool.play(CorrectAnswerGlitter, 0.8f, 0.8f, 0, 0, 1.0f);
				}




				// The 1500 ms delay keeps the colours visible before the panel slides away.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						animateNext();

					}
				}, 1500);
			}catch(Exception e)
			{

			}
		
		}


	/**
	 * Slides the question panel out, then in the end callback calls next() so the content changes
	 * while the panel is off-screen, then slides it back in over 500 ms.
	 */
	public void animateNext(){

		Animation slideOut = AnimationUtils.loadAnimation(getBaseContext(),R.anim.right_to_left);
		view.startAnimation(slideOut);
		slideOut.setDuration(1500);
		slideOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation animation) {
				// Take any action after completing the animation

				Animation slideIn = AnimationUtils
						.loadAnimation(getBaseContext(),
								R.anim.left_to_right);

				slideIn.setDuration(500);
				// On the last question this opens the result dialog, and the slide-in still runs
				// behind it.
				next();
				view.startAnimation(slideIn);

			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}

		});
	}

	// Custom dialog
	//=========SHOW QUIZ RESULT=============

	public void CreateCustomDialog() {
		// context is set only in onClick, so null here means no option was ever tapped.
		if (context != null) {
			successScore = 0;
			failedScore = 0;

			// Wrong answers are the total minus the score, for example 6 questions with a score of
			// 4 gives 2.
			failedScore = totalQuizQuestions - Integer.parseInt(Constants.abstractMathsGame.getScore());
			Constants.abstractMathsGame.setFailedScore("" + failedScore);


			final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(
					new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.custom_dialog);
			TextView totalQuestionsText = dialog
					.findViewById(R.id.txt_totalquestions);

			TextView scoreText = dialog.findViewById(R.id.txt_totalscore);
			TextView wrongAnswersText = dialog.findViewById(R.id.txt_Wronganswer);

			totalQuestionsText.setText(Constants.abstractMathsGame.getTotalQuestions());
			scoreText.setText(Constants.abstractMathsGame.getScore());
			wrongAnswersText.setText(Constants.abstractMathsGame.getFailedScore());
			Button dialogButton = dialog.findViewById(R.id.dialogButtonOK);
			dialogButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The level is read before the shared score, failed count and time are reset
					// to "0" for the next round.
					Integer iLevelSelected = Integer
							.parseInt(Constants.abstractMathsGame.getLevel());

					Constants.abstractMathsGame.setPlayedDate(String
							.valueOf(new Date()));
					Constants.abstractMathsGame.setFailedScore("0");
					Constants.abstractMathsGame.setTimespent("0");
					Constants.abstractMathsGame.setScore("0");
					// restart the activity with the next level, up to level 5
					if (iLevelSelected < 5) {
						Constants.abstractMathsGame.setLevel(String
								.valueOf(iLevelSelected + 1));
						Intent intent = getIntent();
						finish();
						startActivity(intent);
						dialog.dismiss();
					}
					else{
						finish();
						dialog.dismiss();
					}
				}
			});
			dialog.show();
		}else {
			Constants.abstractMathsGame.setFailedScore("0");
			Constants.abstractMathsGame.setScore("0");
			finish();

		}
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int nId = item.getItemId();
		switch (nId) {

			// The toolbar's up arrow closes the quiz without showing results.
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Re-reads the stored value before toggling. Only 0 turns sound on; 1, or 2 if nothing is
	 * stored, turns it off. The new value is written back and the toolbar icon is swapped to
	 * match.
	 */
	public void SoundOff(View view){
		sound=sp.getInt("sound",2);
		if (sound==0){
			sound=1;
			sp.edit().putInt("sound",1).commit();
			soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
		}else{
			sound=0;
			sp.edit().putInt("sound",0).commit();
			soundoff.setImageResource(R.drawable.ic_volume_off_black_24dp);
		}
	}
}
