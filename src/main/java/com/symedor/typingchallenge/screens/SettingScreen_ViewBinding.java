/*
 * Looks up the settings screen's views in source, stores them in the target's fields, and sends
 * taps on the back icon and seven rows to the target's onViewClicked. The constructor must run
 * after the layout holding every listed id is in source. A missing id or a view of the wrong type
 * stops binding with an exception naming the field. Each clickable view is also kept in a private
 * field so that unbind() can detach its listener later. unbind() also clears the target's view
 * fields.
 */
package com.symedor.typingchallenge.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symedor.typingchallenge.R;

/**
 * Binds SettingScreen's views and routes the taps on its rows to onViewClicked. unbind() undoes
 * this and may run only once.
 */
public class SettingScreen_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); unbind() uses that null to tell that the bindings were already
   * cleared.
   */
  private SettingScreen target;

  /**
   * Each of these private view fields exists so unbind() can reach the view again to remove its
   * click listener.
   */
  private View icBackView;

  private View llConsentView;

  private View llInAppView;

  private View llShareAppView;

  private View llRateAppView;

  private View llLicensesView;

  private View llPrivacyView;

  /**
   * This is the only reference to the llCheckUpdate view, since the target has no field for it.
   */
  private View llCheckUpdateView;

  @UiThread
  public SettingScreen_ViewBinding(SettingScreen target, View source) {
    this.target = target;

    // Reused for each clickable lookup in turn, then copied into that view's private field before
    // the next lookup.
    View view;
    // flNativeAd and rlToolBar are only looked up and cast; they get no listener.
    target.flNativeAd = Utils.findRequiredViewAsType(source, R.id.flNativeAd, "field 'flNativeAd'", FrameLayout.class);
    target.rlToolBar = Utils.findRequiredViewAsType(source, R.id.rlToolBar, "field 'rlToolBar'", RelativeLayout.class);
    // The description string goes into the exception message if the id is not in source, so the
    // failing field and method are named.
    view = Utils.findRequiredView(source, R.id.icBack, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.icBack, "field 'icBack'", AppCompatImageView.class);
    icBackView = view;
    // Each listener passes the tapped view itself, so one onViewClicked serves all eight views and
    // must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llConsent, "field 'llConsent' and method 'onViewClicked'");
    target.llConsent = Utils.castView(view, R.id.llConsent, "field 'llConsent'", LinearLayout.class);
    llConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llInApp, "field 'llInApp' and method 'onViewClicked'");
    target.llInApp = Utils.castView(view, R.id.llInApp, "field 'llInApp'", LinearLayout.class);
    llInAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShareApp, "field 'llShareApp' and method 'onViewClicked'");
    target.llShareApp = Utils.castView(view, R.id.llShareApp, "field 'llShareApp'", LinearLayout.class);
    llShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRateApp, "field 'llRateApp' and method 'onViewClicked'");
    target.llRateApp = Utils.castView(view, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
    llRateAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLicenses, "field 'llLicenses' and method 'onViewClicked'");
    target.llLicenses = Utils.castView(view, R.id.llLicenses, "field 'llLicenses'", LinearLayout.class);
    llLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
    llPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCheckUpdate has no field on the target; only its click is bound.
    view = Utils.findRequiredView(source, R.id.llCheckUpdate, "method 'onViewClicked'");
    llCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local and then nulling it makes a second call fail at the check
    // instead of touching cleared fields.
    SettingScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // llCheckUpdate has no target field to clear here.
    target.flNativeAd = null;
    target.rlToolBar = null;
    target.icBack = null;
    target.llConsent = null;
    target.llInApp = null;
    target.llShareApp = null;
    target.llRateApp = null;
    target.llLicenses = null;
    target.llPrivacy = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // screen reachable.
    icBackView.setOnClickListener(null);
    icBackView = null;
    llConsentView.setOnClickListener(null);
    llConsentView = null;
    llInAppView.setOnClickListener(null);
    llInAppView = null;
    llShareAppView.setOnClickListener(null);
    llShareAppView = null;
    llRateAppView.setOnClickListener(null);
    llRateAppView = null;
    llLicensesView.setOnClickListener(null);
    llLicensesView = null;
    llPrivacyView.setOnClickListener(null);
    llPrivacyView = null;
    llCheckUpdateView.setOnClickListener(null);
    llCheckUpdateView = null;
  }
}
