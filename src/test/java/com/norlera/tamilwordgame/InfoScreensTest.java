/*
 * Opens each information screen with a direct intent and checks three things: its toolbar title,
 * that its WebView was filled with text containing an expected phrase, and that the Up item
 * finishes it.
 */
package com.norlera.tamilwordgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * The text argument is the id of the WebView; the check reads the data last passed to loadData
     * on it.
     */
    static void check(Class<? extends AppCompatActivity> screen, String title, int text, String words) throws Exception {
        AppCompatActivity activity = MainTest.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView page = activity.findViewById(text);
        assertTrue(shadowOf(page).getLastLoadData().data.contains(words));
        // android.R.id.home is the Up arrow's menu item; the screen must finish on it rather than
        // stay open.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutUsAndPrivacyShowTheirTextAndCloseOnUp() throws Exception {
        check(AboutUs.class, "About Us", R.id.txtAboutUs, "Example Apps Studio");
        check(Privacy.class, "Privacy", R.id.txtPrivacyInfo, "Privacy Policy");
    }
}
