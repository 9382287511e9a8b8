package com.symedor.typingchallenge.callbacks;

/**
 * Told on the main thread when a request for the ad data has ended; success is false when nothing
 * was stored.
 */
public interface AdLoadListener {
    void onAdsLoaded(boolean success);
}
