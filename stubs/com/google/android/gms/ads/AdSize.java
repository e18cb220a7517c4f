/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: it only lets the game's
 * code run. It serves no ads and fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size; the stand-in shows no banner, so it holds nothing. */
public class AdSize {

    public static AdSize getCurrentOrientationBannerAdSizeWithWidth(Context context, int width) {
        return new AdSize();
    }
}
