/*
 * Stand-in for the ad service's SDK, which is not on this host: only the members AdManager calls.
 * A load reports loaded, with no content.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AdIconView extends ImageView {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
