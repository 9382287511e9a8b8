/*
 * Stand-in for the ad service's SDK, which is not on this host: only the members AdManager calls.
 * A load reports loaded, with no content.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout layout) {
        super(context);
    }
}
