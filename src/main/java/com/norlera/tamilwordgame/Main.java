/*
 * Serves as the home screen. Buttons share the app, open external pages for more apps and the
 * privacy policy, or pick a game category and open the classification screen. The chosen category
 * is written to the shared Constants.abstractMathsGame object, which later screens read to decide
 * what to show. onCreate initializes the ads SDK and posts the adaptive banner load until the
 * container has a size; the banner then follows pause, resume and destroy. A back press opens a
 * confirmation dialog carrying its own ad, and only its Yes button finishes the activity.
 */
package com.norlera.tamilwordgame;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlera.tamilwordgame.utilities.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Main extends AppCompatActivity {
    private FrameLayout adContainerView;
    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private boolean isAdShows = true;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Toolbar toolbar = findViewById(R.id.gamemenu);
        toolbar.setTitle(R.string.gamename);
        setSupportActionBar(toolbar);
        Button shareButton = findViewById(R.id.btn_shareapp);
        Button moreAppsButton = findViewById(R.id.btn_moreapp);
        Button privacyButton = findViewById(R.id.btn_privacy);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // ACTION_SEND with a plain-text type lets the chooser offer apps that accept
                    // shared text. The subject is the game name and the body is a store link.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, Main.this.getString(R.string.gamename));
                    intent.putExtra(Intent.EXTRA_TEXT, "\n வார்த்தை விளையாட்டு - Download Now\n\n"+ "https://play.google.com/store/apps/details?id=com.norlera.tamilwordgame \n\n");
                    Main.this.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception unused) {
                }
            }
        });
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               try {
                   // ActivityNotFoundException is caught so that a device with no app able to open
                   // the web address leaves the screen unchanged instead of crashing.
                   startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
               }catch (ActivityNotFoundException e){ }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // The address comes from the privacy_policy_url string resource, so it can
                    // change without touching this code.
                    Main.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Main.this.getString(R.string.privacy_policy_url))));
                } catch (ActivityNotFoundException unused) {

                }
            }
        });
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adContainerView = findViewById(R.id.ad_view_container);
        // Posting the load to the container's queue lets layout run first, so getAdSize usually
        // reads a real width rather than 0.
        this.adContainerView.post(new Runnable() {
            public void run() {
                Main.this.loadBanner();
            }
        });
    }

    private void loadBanner() {
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getString(R.string.banner_ads_id));
        // Clearing the container first leaves only the newly created banner inside it.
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
        // Pixels divided by density give dp: a 720 px container at density 2.0 yields a 360 dp
        // banner. An unmeasured container reports 0, and the screen width is used instead.
        float width = this.adContainerView.getWidth();
        if (width == 0.0f) {
            width = displayMetrics.widthPixels;
        }
        return AdSize.getCurrentOrientationBannerAdSizeWithWidth(this, (int) (width / density));
    }

    protected void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    protected void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is resumed before super here and paused before super in onPause, so the ad runs
     * only between those two points.
     */
    protected void onResume() {
        if (this.adView != null) {
            this.adView.resume();
        }
        super.onResume();
    }

    void hideNavigation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky full screen with the navigation bar hidden
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public void onClick(View view) {
        try {
            Intent intent = new Intent(this, gameclassification.class);
            // The switch only sets the category, and the same gameclassification intent starts for
            // every id. An unmatched id therefore reuses whatever category was stored before.
            switch (view.getId()) {
                case R.id.btn_kelvipathil:
                    Constants.abstractMathsGame.setCategory("kelvipathil");
                    break;
                case R.id.btn_solvilyattu:
                    Constants.abstractMathsGame.setCategory("solvilyattu");
                    break;
                case R.id.btn_vinadivina:
                    Constants.abstractMathsGame.setCategory("vinadivina");
                    break;
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBackPressed() {
        if (this.isAdShows) {
            this.isAdShows = false;
            DoExitApp();
            return;
        }
        DoExitApp();
    }

    private void DoExitApp() {
        // The layout is inflated with no parent because the dialog, not the activity, becomes its
        // container.
        final View exitView = getLayoutInflater().inflate(R.layout.layout_exit_alert, null);
        ((AdView) exitView.findViewById(R.id.adView_Exit)).loadAd(new AdRequest.Builder().addTestDevice("265EF38FD52A6165D84D205F91097D4B").addTestDevice("23620A01C947DE3D27ED34AEE95E3485").addTestDevice("5153149D5B6089A77FDA81CFAE64BC59").addTestDevice("2D92EA6F11BFC7BBF53828303AE72A95").build());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(exitView);
        builder.setCancelable(true);
        // Yes finishes this activity. No cancels the dialog, which ends in dismissal, as does a
        // back press or outside tap allowed by setCancelable.
        builder.setPositiveButton(getString(R.string.Yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                Main.this.finish();
            }
        });
        builder.setNegativeButton(getString(R.string.No), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.cancel();
            }
        });
        // The dismiss listener destroys the dialog's AdView however the dialog closes, releasing
        // its ad each time a fresh dialog is built.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                ((AdView) exitView.findViewById(R.id.adView_Exit)).destroy();
            }
        });
        builder.create().show();
    }
}
