/*
 * Finds ivBack and llApps in the inflated view, failing at once if either is missing, and sends
 * ivBack taps to onViewClicked. unbind clears the fields and the click listener so the views are
 * not held after the screen is gone.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;

/**
 * Binds the screen's views and routes ivBack taps to onViewClicked.
 */
public class AdvertisementScreen_ViewBinding implements Unbinder {
  private AdvertisementScreen target;

  /**
   * Kept so unbind can still take the listener off the view after target.ivBack is cleared.
   */
  private View ivBackView;

  @UiThread
  public AdvertisementScreen_ViewBinding(AdvertisementScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops further taps until the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llApps = Utils.findRequiredViewAsType(source, R.id.llApps, "field 'llApps'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertisementScreen target = this.target;
    // A second unbind throws, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llApps = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
