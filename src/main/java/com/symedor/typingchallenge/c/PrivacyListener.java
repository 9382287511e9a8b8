package com.symedor.typingchallenge.c;

/**
 * Told once the app config, with the privacy policy URL, has been loaded.
 */
public interface PrivacyListener {
    void onPrivacyPolicyRequested();
}
