package com.norlera.tamilwordgame;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Gives a text toast the view that Android gives apps targeting below 30 (a LinearLayout holding
 * the TextView), which wordgame.TOAST centres; Robolectric's own shadow gives it none.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        LinearLayout layout = new LinearLayout(context);
        TextView textView = new TextView(context);
        textView.setText(text);
        layout.addView(textView);
        toast.setView(layout);
        return toast;
    }
}
