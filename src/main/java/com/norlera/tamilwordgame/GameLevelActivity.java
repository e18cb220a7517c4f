/*
 * Lets the player choose one of five levels, then opens the game screen for the category picked
 * earlier. onCreate sets up the toolbar and up arrow, initializes the ads SDK and posts the
 * adaptive banner load; the banner is then paused, resumed and destroyed along with the activity.
 * A level button stores its level in the shared Constants.abstractMathsGame object. That object's
 * category decides whether quiz or wordgame is started, after which this screen finishes.
 */
package com.norlera.tamilwordgame;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlera.tamilwordgame.utilities.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class GameLevelActivity extends AppCompatActivity {
    private FrameLayout adContainerView;
    private AdView adView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_level);
        Toolbar toolbar = findViewById(R.id.gamemenu);
        toolbar.setTitle(R.string.gamename);
        // This second call replaces the title set just above, so the Nilai string is what the
        // toolbar shows.
        toolbar.setTitle(R.string.Nilai);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp, null));
        } else {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adContainerView = findViewById(R.id.ad_view_container);
        // Posting defers loadBanner to the view's message queue. By then the container has
        // normally been laid out and has a width for getAdSize.
        this.adContainerView.post(new Runnable() {
            public void run() {
                GameLevelActivity.this.loadBanner();
            }
        });
    }

    private void loadBanner() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_ads_id));
        // Any earlier banner is removed before the new one is added, so a repeat call leaves a
        // single AdView in the container.
        this.adContainerView.removeAllViews();
        this.adContainerView.addView(this.adView);
        AdSize adSize = getAdSize();
        this.adView.setAdSize(adSize);
        this.adView.loadAd(new AdRequest.Builder().addTestDevice("265EF38FD52A6165D84D205F91097D4B").addTestDevice("23620A01C947DE3D27ED34AEE95E3485").addTestDevice("5153149D5B6089A77FDA81CFAE64BC59").addTestDevice("2D92EA6F11BFC7BBF53828303AE72A95").build());
    }

    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // The width is in pixels, and dividing by density gives dp: a 1080 px container at density
        // 3.0 asks for a 360 dp banner. An unmeasured container reports 0, so the full screen
        // width is used instead.
        float width = this.adContainerView.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, (int) (width / density));
    }

    protected void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    protected void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    public void onClick(View view) {
        try {
            int id = view.getId();
            // Each button id maps to a level string from "1" to "5". Any other id leaves the
            // stored level unchanged but still starts a game screen.
            if (id != R.id.btn_level_1) {
                if (id != R.id.btn_level_2) {
                    if (id != R.id.btn_level_3) {
                        if (id != R.id.btn_level_4) {
                            if (id == R.id.btn_level_5) {
                                Constants.abstractMathsGame.setLevel("5");
                            }
                        } else {
                            Constants.abstractMathsGame.setLevel("4");
                        }
                    } else {
                        Constants.abstractMathsGame.setLevel("3");
                    }
                } else {
                    Constants.abstractMathsGame.setLevel("2");
                }
            } else {
                Constants.abstractMathsGame.setLevel("1");
            }
            // The comparison ignores case: vinadivina opens quiz and every other value opens
            // wordgame. A null category throws, and the empty catch then leaves the user on this
            // screen.
            if (Constants.abstractMathsGame.getCategory().equalsIgnoreCase("vinadivina")) {
                startActivity(new Intent(this, quiz.class));
                finish();
            } else {
                startActivity(new Intent(this, wordgame.class));
                finish();
            }
        } catch (Exception unused) {
        }
    }

    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        finish();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Returns true without adding any items, so the menu has no entries of its own.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
