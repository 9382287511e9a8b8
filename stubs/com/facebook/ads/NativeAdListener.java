/*
 * Stand-in for the ad service's SDK, which is not on this host: only the members AdManager calls.
 * A load reports loaded, with no content.
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
