/*
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: it only lets the game's
 * code run. It serves no ads and fetches nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /** Test devices only matter to a real ad server. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
