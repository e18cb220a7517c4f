/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: it only lets the game's
 * code run. It serves no ads and fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's width in dp. */
public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize(width);
    }
}
