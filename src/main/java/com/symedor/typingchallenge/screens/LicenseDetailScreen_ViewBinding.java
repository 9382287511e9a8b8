/*
 * Binds LicenseDetailScreen's toolbar title, toolbar, WebView, back icon and end icon by id,
 * casting each one to its declared type. Only icBack gets a debounced click listener, which calls
 * the screen's no-argument onViewClicked. unbind nulls the screen's fields, detaches that listener
 * and throws if it is called a second time.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;

public class LicenseDetailScreen_ViewBinding implements Unbinder {
  private LicenseDetailScreen target;

  /**
   * Kept apart from target.icBack so the listener can still be removed after unbind has nulled
   * that field.
   */
  private View icBackView;

  @UiThread
  public LicenseDetailScreen_ViewBinding(LicenseDetailScreen target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.tbMain = Utils.findRequiredViewAsType(source, R.id.tbMain, "field 'tbMain'", Toolbar.class);
    target.wvAll = Utils.findRequiredViewAsType(source, R.id.wvAll, "field 'wvAll'", WebView.class);
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
    icBackView = view;
    // The click view is ignored, because the screen's handler takes no argument and has only the
    // one back action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LicenseDetailScreen target = this.target;
    // A null target means unbind already ran; it is cleared before the fields, so any repeat call
    // fails right here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.tbMain = null;
    target.wvAll = null;
    target.icBack = null;
    target.ivEnd = null;

    // Detaching the listener removes the last link from the back icon to the finished screen.
    icBackView.setOnClickListener(null);
    icBackView = null;
  }
}
