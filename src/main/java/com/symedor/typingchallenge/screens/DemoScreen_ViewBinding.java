/*
 * Finds tvStoreLink in the screen's view, failing at once if it is missing, and sends its taps
 * through a debouncing listener to onViewClicked; unbind drops the field and the listener and may
 * run only once.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;

/**
 * Binds the store link and routes its taps to onViewClicked.
 */
public class DemoScreen_ViewBinding implements Unbinder {
  private DemoScreen target;

  /**
   * The bound view, kept so unbind can still reach it after the screen's field is set to null.
   */
  private View tvStoreLinkView;

  @UiThread
  public DemoScreen_ViewBinding(DemoScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvStoreLink, "field 'tvStoreLink' and method 'onViewClicked'");
    target.tvStoreLink = Utils.castView(view, R.id.tvStoreLink, "field 'tvStoreLink'", TextView.class);
    tvStoreLinkView = view;
    // Taps that come before the first is handled are dropped, so the store page is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DemoScreen target = this.target;
    // Clearing target marks the binding as used; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreLink = null;

    tvStoreLinkView.setOnClickListener(null);
    tvStoreLinkView = null;
  }
}
