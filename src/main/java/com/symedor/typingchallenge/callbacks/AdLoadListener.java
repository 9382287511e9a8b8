package com.symedor.typingchallenge.callbacks;

/**
 * Told on the main thread when a request for the ad data has read and stored it; a failed request
 * tells nobody.
 */
public interface AdLoadListener {
    void onAdsLoaded(boolean success);
}
