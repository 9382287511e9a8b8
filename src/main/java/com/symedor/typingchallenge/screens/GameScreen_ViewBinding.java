/*
 * Connects GameScreen's view fields to views found under a root view. These are text views, edit
 * texts, image views, cards, layouts and a NativeAdLayout from the Facebook ads library. The
 * constructor looks each one up by resource id and casts it to the field's class. For eight
 * clickable views it also keeps a private reference and installs a debounced listener that calls
 * the screen's single onViewClicked method. unbind nulls all 47 screen fields, detaches those
 * eight listeners and clears the target, so it can run only once per constructed binding.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;
import com.facebook.ads.NativeAdLayout;

public class GameScreen_ViewBinding implements Unbinder {
  /**
   * Screen being filled. unbind sets it to null, and a later unbind call then throws because of
   * that null.
   */
  private GameScreen target;

  /**
   * Private references to the eight clickable views. unbind needs them to remove the listeners
   * after the screen's own fields have been nulled.
   */
  private View viewTvDone;

  private View viewIvBack;

  private View viewIvReset;

  private View viewTvChooseTestDone;

  private View viewCvBeforeTimeChoose;

  private View viewCvAfterTimeChoose;

  private View viewCvBeforeTypeChoose;

  private View viewCvAfterTypeChoose;

  /**
   * Must run on the main thread after the layout is inflated under source. Every id below is
   * required, including the ad container. A missing id or a view of the wrong class ends binding
   * with an exception worded from the quoted description.
   */
  @UiThread
  public GameScreen_ViewBinding(GameScreen target, View source) {
    this.target = target;

    View view;
    // The field and the id differ: tvSentence is filled from the view with id tvWord. An error for
    // a missing tvWord view will therefore name the field tvSentence.
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvSentence'", AppCompatTextView.class);
    // The cast checks only against the class named. This field accepts any EditText, while edtName
    // requires an AppCompatEditText, and an AppCompatEditText in the layout satisfies both.
    target.edtType = Utils.findRequiredViewAsType(source, R.id.edtType, "field 'edtType'", EditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", AppCompatTextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rlToolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler, which is why the description
    // mentions both.
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", AppCompatTextView.class);
    viewTvDone = view;
    // The anonymous listener captures target, so the view refers to the screen until unbind clears
    // the listener. The debouncing base class drops clicks that arrive before its posted reset has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight clickable views send their clicks here with the clicked view. The screen must
        // tell them apart by that view.
        target.onViewClicked(clickedView);
      }
    });
    target.llChallenge = Utils.findRequiredViewAsType(source, R.id.llChallenge, "field 'llChallenge'", LinearLayout.class);
    target.llTest = Utils.findRequiredViewAsType(source, R.id.llTest, "field 'llTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    // ivBack and ivReset are cast to plain ImageView, while the other image fields use
    // AppCompatImageView. An AppCompatImageView in the layout still passes this cast.
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tvToolbar, "field 'tvToolbar'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivReset, "field 'ivReset' and method 'onViewClicked'");
    target.ivReset = Utils.castView(view, R.id.ivReset, "field 'ivReset'", ImageView.class);
    viewIvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNextWord = Utils.findRequiredViewAsType(source, R.id.tvNextWord, "field 'tvNextWord'", AppCompatTextView.class);
    target.llChooseTest = Utils.findRequiredViewAsType(source, R.id.llChooseTest, "field 'llChooseTest'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvChooseTestDone, "field 'tvChooseTestDone' and method 'onViewClicked'");
    target.tvChooseTestDone = Utils.castView(view, R.id.tvChooseTestDone, "field 'tvChooseTestDone'", AppCompatTextView.class);
    viewTvChooseTestDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivEditTime = Utils.findRequiredViewAsType(source, R.id.ivEditTime, "field 'ivEditTime'", AppCompatImageView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvTimeTitle, "field 'tvTimeTitle'", AppCompatTextView.class);
    target.tvAnsTime = Utils.findRequiredViewAsType(source, R.id.tvAnsTime, "field 'tvAnsTime'", AppCompatTextView.class);
    target.ivTimeClosed = Utils.findRequiredViewAsType(source, R.id.ivTimeClosed, "field 'ivTimeClosed'", AppCompatImageView.class);
    // Only the before and after cards of the time chooser get listeners here. cvTimeChooseList,
    // rlChooseTime and llListTimes are bound as fields only.
    view = Utils.findRequiredView(source, R.id.cvBeforeTimeChoose, "field 'cvBeforeTimeChoose' and method 'onViewClicked'");
    target.cvBeforeTimeChoose = Utils.castView(view, R.id.cvBeforeTimeChoose, "field 'cvBeforeTimeChoose'", CardView.class);
    viewCvBeforeTimeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cvTimeChooseList = Utils.findRequiredViewAsType(source, R.id.cvTimeChooseList, "field 'cvTimeChooseList'", CardView.class);
    target.ivChooseImage = Utils.findRequiredViewAsType(source, R.id.ivChooseImage, "field 'ivChooseImage'", AppCompatImageView.class);
    target.tvChooseTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvChooseTimeTitle, "field 'tvChooseTimeTitle'", AppCompatTextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tvChooseTime, "field 'tvChooseTime'", AppCompatTextView.class);
    target.rlChooseTime = Utils.findRequiredViewAsType(source, R.id.rlChooseTime, "field 'rlChooseTime'", RelativeLayout.class);
    target.ivChooseTimeClosed = Utils.findRequiredViewAsType(source, R.id.ivChooseTimeClosed, "field 'ivChooseTimeClosed'", AppCompatImageView.class);
    target.relativeChooseTime = Utils.findRequiredViewAsType(source, R.id.relativeChooseTime, "field 'relativeChooseTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cvAfterTimeChoose, "field 'cvAfterTimeChoose' and method 'onViewClicked'");
    target.cvAfterTimeChoose = Utils.castView(view, R.id.cvAfterTimeChoose, "field 'cvAfterTimeChoose'", CardView.class);
    viewCvAfterTimeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAfterTimeChoose = Utils.findRequiredViewAsType(source, R.id.rlAfterTimeChoose, "field 'rlAfterTimeChoose'", RelativeLayout.class);
    target.ivEditType = Utils.findRequiredViewAsType(source, R.id.ivEditType, "field 'ivEditType'", AppCompatImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvTypeTitle, "field 'tvTypeTitle'", AppCompatTextView.class);
    target.tvAnsType = Utils.findRequiredViewAsType(source, R.id.tvAnsType, "field 'tvAnsType'", AppCompatTextView.class);
    target.ivTypeClosed = Utils.findRequiredViewAsType(source, R.id.ivTypeClosed, "field 'ivTypeClosed'", AppCompatImageView.class);
    // The type chooser repeats the time chooser's pattern: listeners go only on the before and
    // after cards, and the list card, rows and llListTypes are plain fields.
    view = Utils.findRequiredView(source, R.id.cvBeforeTypeChoose, "field 'cvBeforeTypeChoose' and method 'onViewClicked'");
    target.cvBeforeTypeChoose = Utils.castView(view, R.id.cvBeforeTypeChoose, "field 'cvBeforeTypeChoose'", CardView.class);
    viewCvBeforeTypeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cvTypeChooseList = Utils.findRequiredViewAsType(source, R.id.cvTypeChooseList, "field 'cvTypeChooseList'", CardView.class);
    target.ivChooseTypeImage = Utils.findRequiredViewAsType(source, R.id.ivChooseTypeImage, "field 'ivChooseTypeImage'", AppCompatImageView.class);
    target.tvChooseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tvChooseTypeTitle, "field 'tvChooseTypeTitle'", AppCompatTextView.class);
    target.tvChooseType = Utils.findRequiredViewAsType(source, R.id.tvChooseType, "field 'tvChooseType'", AppCompatTextView.class);
    target.rlChooseType = Utils.findRequiredViewAsType(source, R.id.rlChooseType, "field 'rlChooseType'", RelativeLayout.class);
    target.ivChooseTypeClosed = Utils.findRequiredViewAsType(source, R.id.ivChooseTypeClosed, "field 'ivChooseTypeClosed'", AppCompatImageView.class);
    target.relativeChooseType = Utils.findRequiredViewAsType(source, R.id.relativeChooseType, "field 'relativeChooseType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cvAfterTypeChoose, "field 'cvAfterTypeChoose' and method 'onViewClicked'");
    target.cvAfterTypeChoose = Utils.castView(view, R.id.cvAfterTypeChoose, "field 'cvAfterTypeChoose'", CardView.class);
    viewCvAfterTypeChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlAfterTypeChoose = Utils.findRequiredViewAsType(source, R.id.rlAfterTypeChoose, "field 'rlAfterTypeChoose'", RelativeLayout.class);
    target.llListTimes = Utils.findRequiredViewAsType(source, R.id.llListTimes, "field 'llListTimes'", LinearLayout.class);
    target.llListTypes = Utils.findRequiredViewAsType(source, R.id.llListTypes, "field 'llListTypes'", LinearLayout.class);
    target.tvPreviousWord = Utils.findRequiredViewAsType(source, R.id.tvPreviousWord, "field 'tvPreviousWord'", AppCompatTextView.class);
    // The ad container is required like every other view, so a layout without
    // fb_native_ad_container stops binding with an exception.
    target.fb_native_ad_container = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'fb_native_ad_container'", NativeAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameScreen target = this.target;
    // The first unbind left target null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each screen field goes back to null, so the screen no longer holds its views. Code in the
    // screen that reads them afterwards sees null.
    target.tvSentence = null;
    target.edtType = null;
    target.tvTimer = null;
    target.rlToolbar = null;
    target.edtName = null;
    target.tvDone = null;
    target.llChallenge = null;
    target.llTest = null;
    target.ivBack = null;
    target.tvToolbar = null;
    target.tvName = null;
    target.ivReset = null;
    target.tvNextWord = null;
    target.llChooseTest = null;
    target.tvChooseTestDone = null;
    target.ivEditTime = null;
    target.tvTimeTitle = null;
    target.tvAnsTime = null;
    target.ivTimeClosed = null;
    target.cvBeforeTimeChoose = null;
    target.cvTimeChooseList = null;
    target.ivChooseImage = null;
    target.tvChooseTimeTitle = null;
    target.tvChooseTime = null;
    target.rlChooseTime = null;
    target.ivChooseTimeClosed = null;
    target.relativeChooseTime = null;
    target.cvAfterTimeChoose = null;
    target.rlAfterTimeChoose = null;
    target.ivEditType = null;
    target.tvTypeTitle = null;
    target.tvAnsType = null;
    target.ivTypeClosed = null;
    target.cvBeforeTypeChoose = null;
    target.cvTypeChooseList = null;
    target.ivChooseTypeImage = null;
    target.tvChooseTypeTitle = null;
    target.tvChooseType = null;
    target.rlChooseType = null;
    target.ivChooseTypeClosed = null;
    target.relativeChooseType = null;
    target.cvAfterTypeChoose = null;
    target.rlAfterTypeChoose = null;
    target.llListTimes = null;
    target.llListTypes = null;
    target.tvPreviousWord = null;
    target.fb_native_ad_container = null;

    // Detaching each listener removes the view's reference back to the screen through the captured
    // target. The private copies make this possible after the screen's fields were cleared above.
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvReset.setOnClickListener(null);
    viewIvReset = null;
    viewTvChooseTestDone.setOnClickListener(null);
    viewTvChooseTestDone = null;
    viewCvBeforeTimeChoose.setOnClickListener(null);
    viewCvBeforeTimeChoose = null;
    viewCvAfterTimeChoose.setOnClickListener(null);
    viewCvAfterTimeChoose = null;
    viewCvBeforeTypeChoose.setOnClickListener(null);
    viewCvBeforeTypeChoose = null;
    viewCvAfterTypeChoose.setOnClickListener(null);
    viewCvAfterTypeChoose = null;
  }
}
