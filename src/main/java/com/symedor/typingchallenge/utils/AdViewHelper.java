package com.symedor.typingchallenge.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;

/**
 * Puts AdManager's ads into screens that have no ad layout of their own.
 */
public class AdViewHelper {

    /**
     * The frame gets a NativeAdLayout, which AdManager shows once its banner has loaded.
     */
    public static void loadNativeAd(FrameLayout frame, boolean isLarge, Context context) {
        NativeAdLayout layout = new NativeAdLayout(context);
        layout.setVisibility(View.GONE);
        frame.removeAllViews();
        frame.addView(layout);
        frame.setVisibility(View.VISIBLE);
        AdManager.loadNativeBannerAd(layout, context);
    }

    public static void loadFullScreenAd(Activity activity) {
        AdManager.loadInterstitialAd(activity);
    }

    public static void showFullScreenAd(Activity activity) {
        AdManager.showInterstitialAd(activity);
    }
}
