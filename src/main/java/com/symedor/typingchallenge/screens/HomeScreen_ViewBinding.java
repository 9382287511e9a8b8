/*
 * Wires HomeScreen to its layout: the constructor looks up each required view by id in source,
 * casts it and stores it in the matching target field, and gives every clickable id a debounced
 * listener that forwards the clicked view to onViewClicked. The four "BeforeAdFree" cards get a
 * listener but no field, since HomeScreen declares none for them. The binding keeps its own
 * reference to each clickable view so that unbind can remove the listeners after it has already
 * cleared the target's fields. unbind clears everything and may succeed only once.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.utils.TypeWriter;
import com.facebook.ads.NativeAdLayout;

public class HomeScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the binding as already
   * cleared.
   */
  private HomeScreen target;

  /**
   * Separate copies of the twelve clickable views. The target's fields cannot serve here, because
   * unbind nulls them first and four of these views have no field at all.
   */
  private View cvWordsView;
  private View cvSentencesView;
  private View cvParagraphView;
  private View cvChooseTestView;
  private View cvTestReportView;
  private View ivSettingsView;
  private View ivAppCenterView;
  private View ivAddFreeView;
  private View cvSentencesBeforeAdFreeView;
  private View cvParagraphBeforeAdFreeView;
  private View cvTestReportBeforeAdFreeView;
  private View cvChooseTestBeforeAdFreeView;

  @UiThread
  public HomeScreen_ViewBinding(HomeScreen target, View source) {
    this.target = target;

    // One local is reused for every lookup; each listener gets its own anonymous class instance.
    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.cvWords, "field 'cvWords' and method 'onViewClicked'");
    target.cvWords = Utils.castView(view, R.id.cvWords, "field 'cvWords'", CardView.class);
    cvWordsView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSentences, "field 'cvSentences' and method 'onViewClicked'");
    target.cvSentences = Utils.castView(view, R.id.cvSentences, "field 'cvSentences'", CardView.class);
    cvSentencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvParagraph, "field 'cvParagraph' and method 'onViewClicked'");
    target.cvParagraph = Utils.castView(view, R.id.cvParagraph, "field 'cvParagraph'", CardView.class);
    cvParagraphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChooseTest, "field 'cvChooseTest' and method 'onViewClicked'");
    target.cvChooseTest = Utils.castView(view, R.id.cvChooseTest, "field 'cvChooseTest'", CardView.class);
    cvChooseTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTestReport, "field 'cvTestReport' and method 'onViewClicked'");
    target.cvTestReport = Utils.castView(view, R.id.cvTestReport, "field 'cvTestReport'", CardView.class);
    cvTestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSettings, "field 'ivSettings' and method 'onViewClicked'");
    target.ivSettings = Utils.castView(view, R.id.ivSettings, "field 'ivSettings'", ImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ad container, both typing views and both card layouts are only looked up and cast; none
    // of them gets a click listener.
    target.fb_native_ad_container = Utils.findRequiredViewAsType(source, R.id.fb_native_ad_container, "field 'fb_native_ad_container'", NativeAdLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAppCenter, "field 'ivAppCenter' and method 'onViewClicked'");
    target.ivAppCenter = Utils.castView(view, R.id.ivAppCenter, "field 'ivAppCenter'", AppCompatImageView.class);
    ivAppCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTyping = Utils.findRequiredViewAsType(source, R.id.tvTyping, "field 'tvTyping'", TypeWriter.class);
    target.tvChallenge = Utils.findRequiredViewAsType(source, R.id.tvChallenge, "field 'tvChallenge'", TypeWriter.class);
    view = Utils.findRequiredView(source, R.id.ivAddFree, "field 'ivAddFree' and method 'onViewClicked'");
    target.ivAddFree = Utils.castView(view, R.id.ivAddFree, "field 'ivAddFree'", AppCompatImageView.class);
    ivAddFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLayoutBeforeAdsFree = Utils.findRequiredViewAsType(source, R.id.llLayoutBeforeAdsFree, "field 'llLayoutBeforeAdsFree'", LinearLayout.class);
    target.llLayoutAfterAdsFree = Utils.findRequiredViewAsType(source, R.id.llLayoutAfterAdsFree, "field 'llLayoutAfterAdsFree'", LinearLayout.class);
    // Only the listener is attached; HomeScreen tells these cards apart in onViewClicked purely by
    // view id.
    view = Utils.findRequiredView(source, R.id.cvSentencesBeforeAdFree, "method 'onViewClicked'");
    cvSentencesBeforeAdFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvParagraphBeforeAdFree, "method 'onViewClicked'");
    cvParagraphBeforeAdFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTestReportBeforeAdFree, "method 'onViewClicked'");
    cvTestReportBeforeAdFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvChooseTestBeforeAdFree, "method 'onViewClicked'");
    cvChooseTestBeforeAdFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeScreen target = this.target;
    // The check comes before target is nulled, so a second call fails at once instead of
    // dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means any later use of these views in HomeScreen sees null.
    target.cvWords = null;
    target.cvSentences = null;
    target.cvParagraph = null;
    target.cvChooseTest = null;
    target.cvTestReport = null;
    target.ivSettings = null;
    target.fb_native_ad_container = null;
    target.ivAppCenter = null;
    target.tvTyping = null;
    target.tvChallenge = null;
    target.ivAddFree = null;
    target.llLayoutBeforeAdsFree = null;
    target.llLayoutAfterAdsFree = null;

    // Removing each listener drops the anonymous listener's reference to the old target, so the
    // views no longer keep the screen reachable.
    cvWordsView.setOnClickListener(null);
    cvWordsView = null;
    cvSentencesView.setOnClickListener(null);
    cvSentencesView = null;
    cvParagraphView.setOnClickListener(null);
    cvParagraphView = null;
    cvChooseTestView.setOnClickListener(null);
    cvChooseTestView = null;
    cvTestReportView.setOnClickListener(null);
    cvTestReportView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivAppCenterView.setOnClickListener(null);
    ivAppCenterView = null;
    ivAddFreeView.setOnClickListener(null);
    ivAddFreeView = null;
    cvSentencesBeforeAdFreeView.setOnClickListener(null);
    cvSentencesBeforeAdFreeView = null;
    cvParagraphBeforeAdFreeView.setOnClickListener(null);
    cvParagraphBeforeAdFreeView = null;
    cvTestReportBeforeAdFreeView.setOnClickListener(null);
    cvTestReportBeforeAdFreeView = null;
    cvChooseTestBeforeAdFreeView.setOnClickListener(null);
    cvChooseTestBeforeAdFreeView = null;
  }
}
