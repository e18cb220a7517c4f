/*
 * Runs a letter-tile word puzzle: the current word is split into letters, and shuffled tiles are
 * dragged into a row of target slots in the right order. onCreate reads the sound setting and sets
 * up the toolbar, audio and banner ad. It then loads the words (and, in the "kelvipathil"
 * category, the matching questions) for the current level from a JSON asset chosen by category and
 * type. Each time the window gains focus, loadWord builds the board. Each tile drop that lands in
 * a slot calls checkResult, and a solved word leads through a fade-out animation to wordComplete,
 * which loads the next word, moves to the next level or leaves the game. All of this shares one
 * set of fields holding the board, the tile positions and the progress.
 */
package com.norlera.tamilwordgame;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlera.tamilwordgame.model.AbstractCommonQuestion;
import com.norlera.tamilwordgame.model.AbstractCommonWord;
import com.norlera.tamilwordgame.utilities.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class wordgame extends AppCompatActivity {

    /**
     * Answer entries for the current level; each entry is one word whose letters are separated by
     * commas.
     */
    List<String> words;
    /**
     * Letters of the current word in their correct order; checkResult compares slot contents
     * against this list by index.
     */
    List<String> chars;
    MediaPlayer mp;
    SoundPool sndpool;
    int sndComplete;
    /**
     * Sound pool IDs. Loading gives swordswipe.mp3 to sndComplete, CorrectAnswerGlitter.mp3 to
     * sndMove and meditation.mp3 to the CorrectAnswerGlitter field. A tile drop plays sndMove and
     * a solved word plays the CorrectAnswerGlitter field.
     */
    int sndMove, CorrectAnswerGlitter;
    float screenWidth, screenHeight;
    AnimatorSet anim;
    /**
     * Offset between a tile's position and the raw finger position, taken on ACTION_DOWN, so the
     * tile keeps its grip point while it is dragged.
     */
    float deltaX, deltaY;
    int itemSize;
    Bitmap bitmapPlace;
    /**
     * Set only between onResume and onPause; sound effects play only while this is true.
     */
    boolean isForeground;
    SharedPreferences sp;
    /**
     * Index into words of the word on the board; checkResult increments it once a word is solved.
     */
    int currentWord;
    Toast toast;
    ImageView soundoff;
    final float margin = 5.0f;
    /**
     * finishPlaces and inFinish are indexed alike, one entry per letter; inFinish holds the tile
     * sitting in each slot, or null when the slot is free.
     */
    List<ImageView> finishPlaces = new ArrayList<ImageView>();
    /**
     * startPlaces and inStart are indexed alike, one entry per tile; inStart holds the tile parked
     * at each home position, or null while that spot is empty.
     */
    List<PointF> startPlaces = new ArrayList<PointF>();
    List<View> inStart = new ArrayList<View>();
    List<View> inFinish = new ArrayList<View>();
    /**
     * Set when the word is solved; the touch listener then ignores every event until loadWord
     * clears it.
     */
    boolean completed;
    Bundle bundle;
    FrameLayout view;
    String classification = "1";
    String game = "solvilayattu";
    /**
     * 1 means effects are on and 0 means off; onCreate writes 1 when the stored value is still the
     * default 2.
     */
    int sound = 1;
private AdView adView;
    private FrameLayout adContainerView;
    private InterstitialAd mInterstitialAd;
    /**
     * In the "kelvipathil" category, mQuestions and mAnswers are filled together, so each question
     * shares its index with its answer.
     */
    ArrayList<String> mQuestions = new ArrayList<>();
    ArrayList<String> mAnswers = new ArrayList<>();
    ArrayList<Integer> mGridSize = new ArrayList<>();
    ArrayList<String> mExtraLetters = new ArrayList<>();


@Override
public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar up arrow closes this screen instead of going to a parent activity.
    if (item.getItemId() == android.R.id.home) {
        finish();
        return true;
    } else {
        return super.onOptionsItemSelected(item);
    }
}
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar shows no menu items.
        return true;
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wordgame);

        Toolbar toolbar = findViewById(R.id.mainmenu);
        soundoff = findViewById(R.id.toolbar_logo);
        view = findViewById(R.id.wordgame);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        currentWord = 0;
        // The default 2 marks a setting that has never been saved; it is written back as 1, so
        // sound starts on.
        sound = sp.getInt("sound", 2);
        if(sound == 2)
        {

            sp.edit().putInt("sound", 1).commit();
            soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
        }
        else if(sound == 1)
        {

            soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
        }
        else if(sound == 0)
        {
            soundoff.setImageResource(R.drawable.ic_volume_off_black_24dp);
        }


        // The toolbar title follows the category: any value other than "kelvipathil" gets the
        // other title.
        if(Constants.abstractMathsGame.getCategory().equalsIgnoreCase("kelvipathil"))
        {
            toolbar.setTitle(R.string.kelvipathil);
        }
        else
        {
            toolbar.setTitle(R.string.solvilyattu);
        }

        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp, null);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        } else {

            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Background music loops from an asset and starts at zero volume; onResume raises it to
        // 0.3 and onPause mutes it again. Any failure here is swallowed, so the screen still opens
        // without music.
        mp = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getAssets().openFd("sndBg.mp3");
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setLooping(true);
            mp.setVolume(0.0f, 0.0f);
            mp.prepare();
            mp.start();
        } catch (Exception e) {
        }
        // Up to three effects can sound at once.
        sndpool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        try {

            AssetFileDescriptor afd = getAssets().openFd("swordswipe.mp3");
            sndComplete = sndpool.load(afd, 1);
            afd.close();
            afd = getAssets().openFd("CorrectAnswerGlitter.mp3");
            sndMove = sndpool.load(afd, 1);
            afd.close();
            afd = getAssets().openFd("meditation.mp3");
            CorrectAnswerGlitter = sndpool.load(afd, 1);
            afd.close();

        } catch (IOException e) {
        }
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            // Only the two named categories load data. For any other category both lists stay
            // empty. If loadJSONFromAsset returns null, Gson returns null, the next call throws,
            // and the catch shows the error toast.
            if(Constants.abstractMathsGame.getCategory().equalsIgnoreCase("kelvipathil")) {
                AbstractCommonQuestion obj = gson.fromJson(loadJSONFromAsset("tamil"), AbstractCommonQuestion.class);
                if (obj.getQuestionList() != null) {

                    for (int i = 0; i < obj.getQuestionList().size(); i++) {

                        // Entries are kept only when their level string equals the current level,
                        // ignoring case.
                        if (Constants.abstractMathsGame.getLevel().equalsIgnoreCase(obj.getQuestionList().get(i).getLevel())) {
                            mQuestions.add(obj.getQuestionList().get(i).getQuestion());
                            mAnswers.add(obj.getQuestionList().get(i).getAnswer());
                        }
                    }
                } else {
                    Log.d("print_data", " no record find ");

                }
            }
            else if(Constants.abstractMathsGame.getCategory().equalsIgnoreCase("solvilyattu"))
            {
                AbstractCommonWord obj = gson.fromJson(loadJSONFromAsset("tamil"), AbstractCommonWord.class);
                if(obj.getWordList()!= null) {

                    for (int i = 0; i < obj.getWordList().size(); i++) {

                        if (Constants.abstractMathsGame.getLevel().equalsIgnoreCase(obj.getWordList().get(i).getLevel())) {
                            mAnswers.add(obj.getWordList().get(i).getWord());

                        }
                    }
                }
                else
                {
                    Log.d("print_data", " no record find ");

                }

            }
            // words refers to the mAnswers list itself, not a copy.
            words = mAnswers;
            // Puts currentWord back at 0 if it falls past the end of the list.
            if(currentWord > words.size()-1) {
                currentWord = 0;
            }
        } catch (Exception e) {
            TOAST(R.string.error_config);
        }
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);

        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView.post(new Runnable() {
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

        // Replace ad container with new ad view.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Calculate the adaptive ad size.
        AdSize adSize = getAdSize();
        // Apply the adaptive ad size.
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()


                .addTestDevice("265EF38FD52A6165D84D205F91097D4B")
                .addTestDevice("23620A01C947DE3D27ED34AEE95E3485")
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

        // The width is 0 when the container has not been laid out yet; loadBanner runs from a
        // posted Runnable so that it usually has a width.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Converts pixels to dp for the adaptive size, e.g. 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, adWidth);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The board size comes from the laid-out game view. Each time focus returns, the board for
        // currentWord is rebuilt from scratch, so tiles placed before the focus change go back to
        // the shuffled row.
        if (hasFocus) {
            screenWidth = findViewById(R.id.wordgame).getWidth();
            screenHeight = findViewById(R.id.wordgame).getHeight();
            loadWord();
        }
    }

    void loadWord() {
        // The sound setting is read again here because SoundOff can change it at any time.
        sound = sp.getInt("sound", 1);
        if (toast != null) {
            toast.cancel();
        }
        ((ViewGroup) findViewById(R.id.wordgame)).removeAllViews();
        finishPlaces.clear();
        startPlaces.clear();
        inStart.clear();
        inFinish.clear();
        completed = false;
        float bottom = DpToPx(15.0f);
        // Letters are separated by commas, so a letter may span several characters; trim removes
        // surrounding whitespace from the whole entry only.
        chars = new ArrayList<>(Arrays.asList(words.get(currentWord).trim().split(",")));
        // Splits the width into n tiles with n+1 margins. For example, on a 1080x1920 screen
        // DpToPx(5) is about 17.8, and 4 letters give (1080 - 5*17.8)/4, about 247 px per tile.
        itemSize = (int) ((screenWidth - (chars.size() + 1) * DpToPx(margin)) / chars.size());
        List<String> shuffledChars = new ArrayList<>(chars);
        Collections.shuffle(shuffledChars, new Random());
        // Centers the row horizontally; with the numbers above, (1080 - 4*247 - 3*17.8)/2 is about
        // 19 px from the left.
        float left = (screenWidth - (float) itemSize * chars.size() - (chars.size() - 1) * DpToPx(margin)) / 2.0f;
        float top = (screenHeight - itemSize * 2) / 2.0f;
        // The old placeholder bitmap is recycled only after removeAllViews, so no view on screen
        // still draws it.
        if (bitmapPlace != null) {
            bitmapPlace.recycle();
        }
        bitmapPlace = bitmapFromAssets("box4.png", itemSize, itemSize);
        TextView counterView = new TextView(this);
        ((ViewGroup) findViewById(R.id.wordgame)).addView(counterView);
        final int total = words.size();

        final Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/CooperBlack.otf");
        // The int addition happens before the string concatenation, so word index 0 of 10 shows "1
        // / 10".
        counterView.setText(currentWord+1 + " / " + total);
        counterView.setTextColor(getResources().getColor(R.color.colorPrimary));
        counterView.setX(screenWidth - 200);
        counterView.setY(top - 300);
        counterView.setTextSize(15);
        counterView.setTypeface(tf);


        if(Constants.abstractMathsGame.getCategory().equalsIgnoreCase("kelvipathil")) {
            final Typeface tf1 = Typeface.createFromAsset(getAssets(), "fonts/CooperBlack.otf");
            TextView questionView = new TextView(this);
            ((ViewGroup) findViewById(R.id.wordgame)).addView(questionView);
            questionView.setTextColor(getResources().getColor(R.color.colorPrimary));
            questionView.setX(left);
            questionView.setY(top - 200);
            questionView.setTextSize(15);
            questionView.setTypeface(tf1);
            // Converts 30 dp to pixels, rounded, e.g. 30 * 2.75 + 0.5 gives 83.
            int px = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
            questionView.setPadding(0, 0, px, 0);
            questionView.setText(mQuestions.get(currentWord) + " ?");
        }
        // The target slots are laid out in a row, one per letter in the correct order, all sharing
        // the placeholder bitmap.
        for (int i = 0; i < chars.size(); i++) {
            ImageView finishPlace = new ImageView(this);
            ((ViewGroup) findViewById(R.id.wordgame)).addView(finishPlace);
            finishPlace.setImageBitmap(bitmapPlace);
            finishPlace.getLayoutParams().width = finishPlace.getLayoutParams().height = itemSize;
            finishPlace.setX(itemSize * i + left + i * DpToPx(margin));
            finishPlace.setY(top);
            finishPlaces.add(finishPlace);
        }
        // Tiles sit in a second row, 50 px below the slots.
        float top2 = top + 50.0f + itemSize;
        for (int i = 0; i < shuffledChars.size(); i++) {
            final Typeface tf2 = Typeface.createFromAsset(getAssets(),"fonts/CooperBlack.otf");
            final TextView textView = new TextView(this);
            ((ViewGroup) findViewById(R.id.wordgame)).addView(textView);
            textView.setClickable(true);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(30);
            textView.setTypeface(tf2);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // Each tile decodes its own copy of the box image, separate from the placeholder
                // bitmap recycled on the next load.
                textView.setBackground(new BitmapDrawable(getResources(), bitmapFromAssets("box4.png", itemSize, itemSize)));
            } else {
                textView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmapFromAssets("box4.png", itemSize, itemSize)));
            }
            textView.getLayoutParams().width = textView.getLayoutParams().height = itemSize;
            textView.setX(itemSize * i + left + i * DpToPx(margin));
            textView.setY(top2);
            // The tag holds the tile's letter; checkResult reads it back to compare with chars.
            textView.setTag(shuffledChars.get(i));
            textView.setText(shuffledChars.get(i));
            startPlaces.add(new PointF(textView.getX(), textView.getY()));
            inStart.add(textView);
            // Adding one null per tile keeps inFinish the same length as finishPlaces, with every
            // slot starting free.
            inFinish.add(null);
            textView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Once the word is solved, the listener ignores all touches.
                    if (!completed) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                deltaX = view.getX() - motionEvent.getRawX();
                                deltaY = view.getY() - motionEvent.getRawY();
                                // Picking up a tile frees whichever home spot or slot held it, so
                                // the spot can be reused on the drop.
                                int i = inStart.indexOf(view);
                                if (i != -1) {
                                    inStart.set(i, null);
                                }
                                int j = inFinish.indexOf(view);
                                if (j != -1) {
                                    inFinish.set(j, null);
                                }
                                // Moves the tile to the top of the drawing order so it stays
                                // visible while dragged.
                                view.bringToFront();
                                break;
                            }
                            case MotionEvent.ACTION_MOVE: {
                                view.setX(motionEvent.getRawX() + deltaX);
                                view.setY(motionEvent.getRawY() + deltaY);
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                // Builds a rectangle of half the tile size, centered on the tile,
                                // using integer division. With itemSize 247 it runs from 62 to 184
                                // px past the tile's corner, so a drop counts only when the
                                // centers are fairly close.
                                Rect tileRect = new Rect((int) (view.getX() + itemSize / 2 - itemSize / 4), (int) (view.getY() + itemSize / 2 - itemSize / 4), (int) (view.getX() + itemSize / 2 + itemSize / 4), (int) (view.getY() + itemSize / 2 + itemSize / 4));
                                View finishPlace = null;
                                // Free target slots are scanned left to right and the first
                                // overlapping one wins. Rect.intersect changes tileRect only when it
                                // returns true, and the loop stops right then.
                                for (int j = 0; j < finishPlaces.size(); j++) {
                                    if (inFinish.get(j) == null) {
                                        Rect placeRect = new Rect((int) (finishPlaces.get(j).getX() + itemSize / 2 - itemSize / 4), (int) (finishPlaces.get(j).getY() + itemSize / 2 - itemSize / 4), (int) (finishPlaces.get(j).getX() + itemSize / 2 + itemSize / 4), (int) (finishPlaces.get(j).getY() + itemSize / 2 + itemSize / 4));
                                        if (tileRect.intersect(placeRect)) {
                                            inFinish.set(j, view);
                                            finishPlace = finishPlaces.get(j);
                                            break;
                                        }
                                    }
                                }
                                List<Animator> animations = new ArrayList<>();
                                // A drop outside every free slot sends the tile to the first empty
                                // home spot. That may not be the spot it came from, since other
                                // tiles can have been returned in between.
                                if (finishPlace == null) {
                                    for (int j = 0; j < inStart.size(); j++) {
                                        if (inStart.get(j) == null) {
                                            inStart.set(j, view);
                                            animations.add(ObjectAnimator.ofFloat(view, "x", startPlaces.get(j).x));
                                            animations.add(ObjectAnimator.ofFloat(view, "y", startPlaces.get(j).y));
                                            break;
                                        }
                                    }
                                } else {
                                    animations.add(ObjectAnimator.ofFloat(view, "x", finishPlace.getX()));
                                    animations.add(ObjectAnimator.ofFloat(view, "y", finishPlace.getY()));
                                }
                                anim = new AnimatorSet();
                                anim.playTogether(animations);
                                anim.setDuration(170);
                                // Only a drop that lands in a slot runs checkResult, and only
                                // after the 170 ms snap animation ends.
                                if (finishPlace != null) {
                                    anim.addListener(new Animator.AnimatorListener() {
                                        public void onAnimationStart(Animator animator) {
                                        }

                                        public void onAnimationEnd(Animator animator) {
                                            checkResult();
                                        }

                                        public void onAnimationCancel(Animator animator) {
                                        }

                                        public void onAnimationRepeat(Animator animator) {
                                        }
                                    });
                                }
                                anim.start();
                                if (isForeground) {
                                    if (sound == 1) {
                                        sndpool.play(sndMove, 0.5f, 0.5f, 0, 0, 1.0f);
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Returning false lets the TextView handle the event as well; because it is
                    // clickable, it consumes ACTION_DOWN, so the MOVE and UP events still reach
                    // this listener.
                    return false;
                }
            });
        }
    }

    void checkResult() {
        sound = sp.getInt("sound", 1);
        // Checking runs only once every slot is filled; a wrong order just leaves the tiles in
        // place for the player to move.
        if (inFinish.indexOf(null) == -1) {
            boolean success = true;
            for (int i = 0; i < inFinish.size(); i++) {
                if (!String.valueOf(inFinish.get(i).getTag()).equals(chars.get(i))) {
                    success = false;
                    break;
                }
            }
            if (success) {
                currentWord++;
                completed = true;
                // The number of solved words is stored under "word".
                sp.edit().putInt("word", currentWord).commit();
                TOAST(R.string.correct);
                // checkResult runs from the drop animation's end callback; removing that listener
                // before anim is replaced keeps the old set from calling back again.
                anim.removeAllListeners();
                if (isForeground) {
                    if (sound == 1) {
                        sndpool.play(CorrectAnswerGlitter, 0.8f, 0.8f, 0, 0, 1.0f);
                    }
                }
                List<Animator> animations = new ArrayList<>();
                for (int i = 0; i < inFinish.size(); i++) {
                    animations.add(ObjectAnimator.ofFloat(inFinish.get(i), "alpha", 0.0f));
                }
                anim = new AnimatorSet();
                // Tiles fade one after another, 200 ms each, after a 1.5 s pause; the end of the
                // whole sequence triggers wordComplete.
                anim.playSequentially(animations);
                anim.setStartDelay(1500);
                anim.setDuration(200);
                anim.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        wordComplete();
                    }

                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }
                });
                anim.start();
            }
        }
    }

    void wordComplete() {
        // The level is stored as a string, so a value that is not a number makes parseInt throw.
        Integer level = Integer.parseInt(Constants.abstractMathsGame.getLevel());

        // Reached when the word just solved was the last one for this level.
        if (currentWord == words.size()) {
            if (level < 5) {
                TOAST(R.string.levelcompleted);
                level = level + 1;
                Constants.abstractMathsGame.setLevel(level.toString());
                // Levels below 5 advance: the shared level is raised and the activity restarts
                // with its own intent, so onCreate reloads the word list for the new level.
                Intent intent = getIntent();
                finish();
                startActivity(intent);
            }
            else
            {
                // After level 5, the word counter is reset and the player goes to the
                // classification screen, with this game's name passed as the "game" extra.
                currentWord = 0;
                sp.edit().putInt("word", currentWord).commit();
                TOAST(R.string.done);
                finish();
                Intent intent = new Intent(this,gameclassification.class);
                intent.putExtra("game" , game);
                startActivity(intent);
            }
        } else {
            loadWord();
        }
    }

    float DpToPx(float dp) {
        // Scales a value given in units of 1/540 of the longer screen side, so on a 1920 px tall
        // screen 1 unit is about 3.56 px; it does not use display density.
        return dp * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) / 540.0f;
    }

    void TOAST(int messageId) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT);
        ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setGravity(Gravity.CENTER);
        toast.show();
    }

    Bitmap bitmapFromAssets(String name, int maxWidth, int maxHeight) {
        int inSampleSize = 1;
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The first pass decodes only the image size, so no pixels are loaded before the
            // sample size is chosen.
            options.inJustDecodeBounds = true;
            InputStream in = getAssets().open(name);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (options.outHeight > maxHeight || options.outWidth > maxWidth) {
                int halfHeight = options.outHeight / 2;
                int halfWidth = options.outWidth / 2;
                // Doubles the sample size while both half sizes, divided by it, still exceed the
                // limits. For a 1000x1000 image and a 247 px limit: 500/1 and 500/2 pass, 500/4
                // fails, so inSampleSize is 4 and the image decodes at about 250x250, slightly
                // above the limit; the view's layout size then scales it.
                while (halfHeight / inSampleSize > maxHeight && halfWidth / inSampleSize > maxWidth) {
                    inSampleSize *= 2;
                }
            }
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            in = getAssets().open(name);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            // A missing or unreadable asset gives null rather than an exception.
            return null;
        }
    }

    String MD5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] d = messageDigest.digest(str.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < d.length; i++) {
                // OR-ing with 256 forces three hex digits, and the substring keeps the last two,
                // so each byte gets a leading zero where needed: byte 0x0A becomes 266, "10a",
                // then "0a", which is upper-cased to "0A".
                sb.append(Integer.toHexString((d[i] & 0xff) | 256).substring(1, 3));
            }
            return sb.toString().toUpperCase(Locale.ENGLISH);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
    public String loadJSONFromAsset(String langCode) {
        String json;
        try {
            // The name is built as langCode, then "_question" or "_word" by category, then
            // "_1.json", "_2.json" or "_3.json" by type; for example, "tamil" with category
            // "kelvipathil" and type "2" gives "tamil_question_2.json". Any other type adds no
            // suffix.
            String fileName = langCode;
            if (langCode != null) {
                if(Constants.abstractMathsGame.getCategory().equalsIgnoreCase("kelvipathil"))
                {
                    fileName = langCode +"_question";
                }
                else {
                    fileName = langCode +"_word";
                }


                if (Constants.abstractMathsGame.getType().equalsIgnoreCase("1")) {
                    fileName = fileName  + "_1.json";
                } else if (Constants.abstractMathsGame.getType().equalsIgnoreCase("2")) {
                    fileName = fileName  + "_2.json";
                } else if (Constants.abstractMathsGame.getType().equalsIgnoreCase("3")) {
                    fileName = fileName  + "_3.json";
                }
            }
            InputStream is = getAssets().open(fileName);

            // The buffer is sized from available() and filled by one read call; the bytes are then
            // decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null on any read failure; onCreate's catch then turns the resulting error
            // into the error toast.
            return null;
        }

        return json;

    }
    public void onBackPressed() {
        super.onBackPressed();

    }

    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // mp and sndpool are created unconditionally in onCreate, so they are released here
        // without a null check.
        mp.release();
        sndpool.release();
        if (anim != null) {
            // Listeners are removed before cancel because cancelling an AnimatorSet also fires
            // onAnimationEnd, which would otherwise run checkResult or wordComplete on a destroyed
            // activity.
            anim.removeAllListeners();
            anim.cancel();
        }
        super.onDestroy();
    }
    public void SoundOff(View view)
    {

        sound = sp.getInt("sound", 2);
        // Any stored value other than 0, including the unset default 2, is treated as on and
        // switches to off.
        if(sound==0)
        {
            sound =1;
            sp.edit().putInt("sound", 1).commit();
            soundoff.setImageResource(R.drawable.ic_volume_up_black_24dp);
        }
        else
        {
            sound =0;
            sp.edit().putInt("sound", 0).commit();
            soundoff.setImageResource(R.drawable.ic_volume_off_black_24dp);
        }

    }

    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Clearing isForeground stops the touch and solve handlers from playing effects while
        // paused, and the music is muted.
        isForeground = false;
        mp.setVolume(0.0f, 0.0f);
        super.onPause();
    }

    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
        isForeground = true;
        // Music volume is raised here, after the zero-volume start in onCreate.
        mp.setVolume(0.3f, 0.3f);
    }
}
