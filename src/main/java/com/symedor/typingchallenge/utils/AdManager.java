/*
 * Requests and shows ads only when both the IS_FROM_PLAY_STORE and the ADS_CONSENT_SET_KEY
 * preferences are true. Interstitials follow a load-then-show sequence around one static
 * InterstitialAd. loadInterstitialAd prepares it and showInterstitialAd displays it if it is ready
 * by then. Native banners are created fresh on each call. When the ads library reports a load, the
 * banner is inflated from fb_native_banner into the caller's NativeAdLayout and its views are
 * wired for clicks.
 */
package com.symedor.typingchallenge.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.utils.log.DebugLog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    /**
     * Shared across calls so that a load started on one screen can be shown from another.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Keeps an ad that is already loaded. Otherwise it replaces the field with a new ad and starts
     * loading, even when an earlier ad is still loading. No listener is set, so readiness is
     * checked later only through isAdLoaded.
     */
    public static void loadInterstitialAd(Context context) {
        if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false) && AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false))
            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                interstitialAd = new InterstitialAd(context, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                interstitialAd.loadAd();
            }
    }

    /**
     * Returns false when either preference is off or no ad object exists. Otherwise it returns
     * isAdLoaded as read after the show call. The object is not cleared afterwards, so the next
     * loadInterstitialAd keeps it for as long as it still reports loaded.
     */
    public static boolean showInterstitialAd(Context context) {
        boolean adLoaded = false;
        if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false) && AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false))
            if (interstitialAd != null) {
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    DebugLog.log("Print", "" + interstitialAd.isAdLoaded());
                }
                adLoaded = interstitialAd.isAdLoaded();
            }

        return adLoaded;
    }


    /**
     * The layout is made visible only when this banner finishes loading, and an error leaves its
     * visibility unchanged. Once ads are removed no banner is requested.
     */
    public static void loadNativeBannerAd(NativeAdLayout layout, Context context) {
        if (AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false) && AppPref.getInstance(context).getValue("ADS_CONSENT_SET_KEY", false)
                && !AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            final NativeBannerAd bannerAd = new NativeBannerAd(context, "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID");
            bannerAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignores callbacks about any other ad object; bannerAd is final and assigned
                    // before the listener exists.
                    if (bannerAd == null || bannerAd != ad) {
                        return;
                    }
                    layout.setVisibility(View.VISIBLE);
                    inflateNativeBannerAd(layout, bannerAd, context);
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            // load the ad
            bannerAd.loadAd();
        }
    }

    /**
     * Fills the layout with a freshly inflated banner view and binds the ad's text, icon and
     * buttons to it.
     */
    private static void inflateNativeBannerAd(
            NativeAdLayout layout, final NativeBannerAd bannerAd, Context context) {

        // Detaches the ad from views of any earlier inflation before it is registered again below.
        bannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout adView =
                (LinearLayout) inflater.inflate(R.layout.fb_native_banner, layout, false);
        // Clearing first makes a repeated load replace the banner instead of stacking a second
        // one.
        layout.removeAllViews();
        layout.addView(adView);
        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, bannerAd, layout);
        adChoicesContainer.removeAllViews();
        // Index 0 puts the options icon first in the cleared container.
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Fields the ad leaves null keep the text already set in the layout.
        if (bannerAd.getAdCallToAction() != null) {
            nativeAdCallToAction.setText(bannerAd.getAdCallToAction());
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
        nativeAdCallToAction.setVisibility(
                bannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        if (bannerAd.getAdvertiserName() != null) {
            nativeAdTitle.setText(bannerAd.getAdvertiserName());
        }
        if (bannerAd.getAdSocialContext() != null) {
            nativeAdSocialContext.setText(bannerAd.getAdSocialContext());
        }
        if (bannerAd.getSponsoredTranslation() != null) {
            sponsoredLabel.setText(bannerAd.getSponsoredTranslation());
        }
        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The icon view receives the ad's icon. Only the title and the call-to-action button start
        // an ad click.
        bannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }
}
