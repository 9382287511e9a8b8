/*
 * Stand-in for the ad service's SDK, which is not on this host: only the members AdManager calls.
 * A load reports loaded, with no content.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing; a shown ad is used up.
     */
    public void show() {
        loaded = false;
    }
}
