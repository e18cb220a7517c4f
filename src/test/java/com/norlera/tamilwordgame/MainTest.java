/*
 * Starts the app through the package's launch intent and checks the home screen: its title,
 * category buttons and ad container. It also checks that a category click records the choice and
 * opens the word set picker, the share, more-apps and privacy intents, and the exit confirmation
 * on back. The start helper is used by the other test classes to turn any queued intent into a
 * running, visible activity.
 */
package com.norlera.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.norlera.tamilwordgame.model.AbstractMathsGame;
import com.norlera.tamilwordgame.utilities.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Main main;

    /** Starts the screen that the intent names, as Android would, and shows it. */
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component name, so the intent must be explicit; an
        // implicit one has no component and fails here.
        @SuppressWarnings("unchecked")
        Class<T> activity = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so views are laid out and
        // findViewById works as it would on a device.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Before
    public void launch() throws Exception {
        // a new game state, as in a freshly started app
        Constants.abstractMathsGame = new AbstractMathsGame();
        // The launch intent is resolved from the manifest, and assigning the result to a Main
        // field means the launcher activity must be Main.
        main = start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norlera.tamilwordgame"));
    }

    /** The launcher's start of the game; README names it as the start command. */
    @Test
    public void launcherOpensHomeScreen() {
        Toolbar toolbar = main.findViewById(R.id.gamemenu);
        assertEquals(main.getString(R.string.gamename), toolbar.getTitle());
        assertTrue(main.findViewById(R.id.btn_kelvipathil).isShown());
        assertTrue(main.findViewById(R.id.btn_solvilyattu).isShown());
        assertTrue(main.findViewById(R.id.btn_vinadivina).isShown());
        FrameLayout ads = main.findViewById(R.id.ad_view_container);
        // The banner must sit as the first child of its container.
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void categoryButtonStoresCategoryAndOpensWordSets() {
        main.findViewById(R.id.btn_kelvipathil).performClick();
        assertEquals("kelvipathil", Constants.abstractMathsGame.getCategory());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(gameclassification.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void shareStartsChooserForGameText() {
        main.findViewById(R.id.btn_shareapp).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser that wraps an ACTION_SEND intent in EXTRA_INTENT, so the
        // inner intent is unwrapped before its fields are checked.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.gamename), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("வார்த்தை விளையாட்டு"));
    }

    @Test
    public void moreAppsAndPrivacyOpenTheirAddresses() {
        main.findViewById(R.id.btn_moreapp).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // Only the host is compared for the store link, while the privacy link must equal the
        // string resource exactly.
        assertEquals("play.google.com", more.getData().getHost());
        main.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(main.getString(R.string.privacy_policy_url), privacy.getDataString());
    }

    @Test
    public void backAsksBeforeExiting() {
        // Back does not close the home screen at once; it shows a confirmation dialog first.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dismissal run before the dialog's state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
