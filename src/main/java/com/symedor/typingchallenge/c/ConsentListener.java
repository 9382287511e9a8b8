package com.symedor.typingchallenge.c;

/**
 * Told when the ads consent or the remove-ads state has changed, so the screen can show or drop its
 * ads.
 */
public interface ConsentListener {
    void onConsentUpdated();
}
