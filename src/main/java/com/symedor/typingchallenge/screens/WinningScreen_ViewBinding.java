/*
 * Connects a WinningScreen to its inflated views. The constructor looks up each id in source,
 * casts the view to the field's type and stores it on the target, and attaches click forwarding
 * from the share and back images to target.onViewClicked. The binding keeps the target and those
 * two clickable views so that unbind can null every field and detach both listeners. After unbind,
 * a second unbind call fails.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;

public class WinningScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WinningScreen target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View shareView;

  private View backView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public WinningScreen_ViewBinding(WinningScreen target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // description names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvGivenTestName = Utils.findRequiredViewAsType(source, R.id.tvGivenTestName, "field 'tvGivenTestName'", AppCompatTextView.class);
    target.tvWpm = Utils.findRequiredViewAsType(source, R.id.tvWpm, "field 'tvWpm'", AppCompatTextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError, "field 'tvError'", AppCompatTextView.class);
    target.tvWrittenWord = Utils.findRequiredViewAsType(source, R.id.tvWrittenWord, "field 'tvWrittenWord'", AppCompatTextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tvAccuracy, "field 'tvAccuracy'", AppCompatTextView.class);
    // The view is looked up as a plain View first so the same reference can be cast into the field
    // and also receive the listener.
    View view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    shareView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap shares only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivStars = Utils.findRequiredViewAsType(source, R.id.ivStars, "field 'ivStars'", AppCompatImageView.class);
    target.ivTrophy = Utils.findRequiredViewAsType(source, R.id.ivTrophy, "field 'ivTrophy'", AppCompatImageView.class);
    target.rlWinningScreen = Utils.findRequiredViewAsType(source, R.id.rlWinningScreen, "field 'rlWinningScreen'", RelativeLayout.class);
    target.tvTestLabel = Utils.findRequiredViewAsType(source, R.id.tvTestLabel, "field 'tvTestLabel'", AppCompatTextView.class);
    target.tvWpmLabel = Utils.findRequiredViewAsType(source, R.id.tvWpmLabel, "field 'tvWpmLabel'", AppCompatTextView.class);
    target.tvErrorLabel = Utils.findRequiredViewAsType(source, R.id.tvErrorLabel, "field 'tvErrorLabel'", AppCompatTextView.class);
    target.tvTypedWordsLabel = Utils.findRequiredViewAsType(source, R.id.tvTypedWordsLabel, "field 'tvTypedWordsLabel'", AppCompatTextView.class);
    target.tvAccuracyLabel = Utils.findRequiredViewAsType(source, R.id.tvAccuracylabel, "field 'tvAccuracyLabel'", AppCompatTextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.llBelowLayout = Utils.findRequiredViewAsType(source, R.id.llBelowLayout, "field 'llBelowLayout'", LinearLayout.class);
    // The local view variable is reused for the back image, following the same lookup, cast and
    // listener steps as share.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses that override this must call it so the fields and listeners still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled before any cleanup, so a repeated call sees null and throws instead of
    // clearing twice.
    WinningScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the screen from holding references to the views after unbind.
    target.tvName = null;
    target.tvGivenTestName = null;
    target.tvWpm = null;
    target.tvError = null;
    target.tvWrittenWord = null;
    target.tvAccuracy = null;
    target.ivShare = null;
    target.ivStars = null;
    target.ivTrophy = null;
    target.rlWinningScreen = null;
    target.tvTestLabel = null;
    target.tvWpmLabel = null;
    target.tvErrorLabel = null;
    target.tvTypedWordsLabel = null;
    target.tvAccuracyLabel = null;
    target.llMain = null;
    target.llBelowLayout = null;
    target.ivBack = null;

    // Removing the listeners means the views no longer call back into the screen held by this
    // binding.
    shareView.setOnClickListener(null);
    shareView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
