/*
 * Wires RecordScreen's views to its fields by id and sends taps on the back icon to onViewClicked
 * through a debouncing listener. Each lookup fails if the view is missing or of another type.
 * unbind reverses this: it clears the fields, removes the back listener and throws on a second
 * call.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.utils.customview.CustomRecyclerView;
import com.facebook.ads.NativeAdLayout;

public class RecordScreen_ViewBinding implements Unbinder {
  private RecordScreen target;

  /**
   * Kept so that unbind can remove the click listener set on the back icon.
   */
  private View backClickListenerView;

  @UiThread
  public RecordScreen_ViewBinding(RecordScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    backClickListenerView = view;
    // The debouncing listener ignores taps that come too soon after the previous one, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvReports = Utils.findRequiredViewAsType(source, R.id.rvReports, "field 'rvReports'", CustomRecyclerView.class);
    target.fb_native_ad_container = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'fb_native_ad_container'", NativeAdLayout.class);
    target.cbAllSelection = Utils.findRequiredViewAsType(source, R.id.cbAllSelection, "field 'cbAllSelection'", AppCompatCheckBox.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvReports = null;
    target.fb_native_ad_container = null;
    target.cbAllSelection = null;
    target.ivDelete = null;
    target.llEmptyView = null;

    // The listener is removed before the reference is dropped, so the view stops calling back into
    // the released screen.
    backClickListenerView.setOnClickListener(null);
    backClickListenerView = null;
  }
}
