/*
 * Runs the home menu: on creation it loads a native banner ad, starts the notification service if
 * it is not already running, checks the store for a newer version, registers itself for ad-load
 * callbacks and shakes the app-center icon, then types out two title words one after the other.
 * Card and icon clicks lead to GameScreen with a test label, RecordScreen or SettingScreen, or to
 * rate and remove-ads dialogs, and most of these paths also request a full-screen ad. Which card
 * layout, ad container and ad-free icon are visible follows from three boolean preferences (ads
 * consent, ads removed, installed from store). onConsentUpdated and onResume apply these in that
 * order, and each later check overrides the earlier ones.
 */
package com.symedor.typingchallenge.screens;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.version.VersionChecker;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.callbacks.AdLoadListener;
import com.symedor.typingchallenge.notification.service.NotificationService;
import com.symedor.typingchallenge.utils.AdManager;
import com.symedor.typingchallenge.utils.AdViewHelper;
import com.symedor.typingchallenge.utils.AppUtils;
import com.symedor.typingchallenge.utils.DialogHelper;
import com.symedor.typingchallenge.utils.TypeWriter;
import com.symedor.typingchallenge.utils.log.DebugLog;
import com.facebook.ads.NativeAdLayout;

/**
 * Home menu screen. It is its own ConsentListener (see getListener) and registers itself as
 * AdLoadListener in bindPresenter.
 */
public class HomeScreen extends BaseScreen implements ConsentListener, AdLoadListener {

  @BindView(R.id.cvWords)
  CardView cvWords;
  @BindView(R.id.cvSentences)
  CardView cvSentences;
  @BindView(R.id.cvParagraph)
  CardView cvParagraph;
  @BindView(R.id.cvChooseTest)
  CardView cvChooseTest;
  @BindView(R.id.cvTestReport)
  CardView cvTestReport;
  @BindView(R.id.ivSettings)
  ImageView ivSettings;
  @BindView(R.id.fb_native_ad_container)
  NativeAdLayout fb_native_ad_container;
  @BindView(R.id.ivAppCenter)
  AppCompatImageView ivAppCenter;
  @BindView(R.id.tvTyping)
  TypeWriter tvTyping;
  @BindView(R.id.tvChallenge)
  TypeWriter tvChallenge;
  @BindView(R.id.ivAddFree)
  AppCompatImageView ivAddFree;
  @BindView(R.id.llLayoutBeforeAdsFree)
  LinearLayout llLayoutBeforeAdsFree;
  @BindView(R.id.llLayoutAfterAdsFree)
  LinearLayout llLayoutAfterAdsFree;
  /**
   * Kept in a field so onDestroy can cancel it; without that, onFinish could still fire after the
   * activity is destroyed and animate tvChallenge.
   */
  CountDownTimer typingTimer;


  @Override
  protected Integer getLayoutId() {
    return R.layout.screen_home;
  }

  @Override
  protected ConsentListener getListener() {
    return this;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initAds();
    // Each character appears 150 ms after the previous one, so the second word below is timed to
    // start after the first has mostly been typed.
    tvTyping.setCharacterDelay(150);
    tvTyping.animateText(getString(R.string.typing));
    // Both the duration and the interval are 900 ms, so this acts as a one-shot 900 ms delay;
    // onTick is left empty and only onFinish matters.
    typingTimer = new CountDownTimer(900, 900) {
      public void onTick(long millisUntilFinished) {
      }

      public void onFinish() {
        tvChallenge.setCharacterDelay(150);
        tvChallenge.animateText(getString(R.string.challenge));
      }
    };
    typingTimer.start();
  }

  private void startShakeAnimation() {
    // The shake keeps running until onConsentUpdated or onResume finds ads removed, which clears
    // it and swaps the icon to the rate-us drawable.
    Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
    ivAppCenter.startAnimation(shake);
  }


  private void openGameScreen(String testType) {
    Intent intent = new Intent(this, GameScreen.class);
    // The chosen label is used as the extra's key, with the constant "Id" as its value, so the
    // test mode travels in the key name and not in the value.
    intent.putExtra(testType, "Id");
    startActivity(intent);
    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    // The ad is requested after the new screen and its slide transition are started, so it appears
    // over the opened screen.
    AdViewHelper.showFullScreenAd(this);
  }

  private void openRecordScreen() {
    Intent intent = new Intent(this, RecordScreen.class);
    startActivity(intent);
    overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    AdViewHelper.showFullScreenAd(this);
  }

  /**
   * Each "BeforeAdFree" card maps to the same action as its regular twin, because only one of the
   * two layouts is visible at a time; the words card has no such twin in this list.
   */
  @OnClick({R.id.cvWords, R.id.cvSentences, R.id.cvParagraph, R.id.cvChooseTest, R.id.cvTestReport,
      R.id.ivSettings, R.id.ivAppCenter, R.id.ivAddFree, R.id.cvSentencesBeforeAdFree,
      R.id.cvParagraphBeforeAdFree, R.id.cvTestReportBeforeAdFree, R.id.cvChooseTestBeforeAdFree})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cvWords:
        openGameScreen(getString(R.string.label_words));
        break;
      case R.id.cvSentences:
      case R.id.cvSentencesBeforeAdFree:
        openGameScreen(getString(R.string.label_sentence));
        break;
      case R.id.cvParagraph:
      case R.id.cvParagraphBeforeAdFree:
        openGameScreen(getString(R.string.label_paragraph));
        break;
      case R.id.cvChooseTest:
      case R.id.cvChooseTestBeforeAdFree:
        openGameScreen(getString(R.string.choose_test));
        break;
      case R.id.cvTestReport:
      case R.id.cvTestReportBeforeAdFree:
        openRecordScreen();
        break;
      case R.id.ivSettings:
        // Unlike the game and record screens, settings opens without the slide-in transition.
        Intent intent = new Intent(this, SettingScreen.class);
        startActivity(intent);
        AdViewHelper.showFullScreenAd(this);
        break;
      case R.id.ivAppCenter:
        onRateUsClicked();
        break;
      case R.id.ivAddFree:
        onRemoveAdsClicked();
        break;

    }
  }

  /**
   * Once ads are removed, this icon becomes a rate-us button whose dialog opens the store listing;
   * before that, the same icon leads to the advertisement screen.
   */
  private void onRateUsClicked() {
    boolean isAddFree = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
    if (isAddFree) {
      DialogHelper.showRateDialog(this,
          view -> AppUtils.openPlayStore(this));
    } else {
      showAdvertisement();
    }

  }

  private void showAdvertisement() {
    // Without a network the advertisement screen is not opened at all; only a no-internet dialog
    // appears.
    boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
    if (isNetworkAvailable) {
      Intent intent = new Intent(this, AdvertisementScreen.class);
      startActivity(intent);
    } else {
      DialogHelper.showNoInternetDialog(this);
    }

  }


  /**
   * Called once from onCreate. Registering the listener here, through initPresenter, is what later
   * lets onAdsLoaded be called on this screen.
   */
  private void initAds() {
    AdManager.loadNativeBannerAd(fb_native_ad_container, this);
    startServiceIfNotRunning(NotificationService.class);
    checkPlayStoreVersion();
    initPresenter();
    startShakeAnimation();

  }

  private void onRemoveAdsClicked() {
    boolean isNetworkAvailable = AppUtils.isNetworkAvailable(this);
    if (isNetworkAvailable) {
      // The purchase starts only from the dialog's confirm action, and only after the network
      // check has passed.
      DialogHelper.showRemoveAdsDialog(this, view -> purchaseRemoveAds());
    } else {
      DialogHelper.showNoInternetDialog(this);
    }

  }


  private void initPresenter() {
    bindPresenter();
  }

  private void bindPresenter() {
    registerAdLoadListener(this);
  }

  /**
   * Compares class names against every running service the platform reports and starts the service
   * only when none matches; if the ActivityManager is unavailable, nothing is started.
   */
  public void startServiceIfNotRunning(Class<?> serviceClass) {
    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    if (manager != null) {
      boolean isRunning = false;
      for (ActivityManager.RunningServiceInfo service : manager
          .getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.getName().equals(service.service.getClassName())) {
          isRunning = true;
          break;
        }
      }
      if (!isRunning) {
        startService(new Intent(this, serviceClass));
      }
    }
  }

  private void checkPlayStoreVersion() {
    VersionChecker versionChecker = new VersionChecker(this);
    PackageInfo pInfo = null;
    try {
      // If the lookup fails, the exception is only printed and pInfo stays null, and it is passed
      // to checkForUpdate as null.
      pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    versionChecker.checkForUpdate(pInfo, (appName, playStoreVersion, playStoreDate, isPublish) -> {
      DebugLog.log("playStoreVersion", playStoreVersion);
      DebugLog.log("playStoreDate", playStoreDate);
      DebugLog.log("isPublish", "" + isPublish);
      // The update dialog appears only when isPublish is true; accepting it opens the store and
      // finishes this activity, so the user cannot continue on the old version from here.
      if (isPublish)
      DialogHelper.showUpdateDialog(this, playStoreVersion,
          view -> {
            AppUtils.openPlayStore(this);
            finish();
          });
    });

  }

  @Override
  public void onBackPressed() {
    // With ads removed, back opens ExitScreen instead of closing; otherwise a full-screen ad is
    // requested and the default back handling runs.
    boolean isAddFree = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
    if (isAddFree) {
      Intent intent = new Intent(this, ExitScreen.class);
      openScreen(intent);
    } else {
      AdViewHelper.showFullScreenAd(this);
      super.onBackPressed();

    }
  }

  @Override
  protected void onDestroy() {
    if (typingTimer != null) {
      typingTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void onConsentUpdated() {
    // Consent set: the pre-ad-free card layout is shown and both ad kinds are loaded. Consent not
    // set: the ad container and that layout are hidden.
    boolean isAdsConsentSet = AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false);
    if (isAdsConsentSet) {
      llLayoutBeforeAdsFree.setVisibility(View.VISIBLE);
      llLayoutAfterAdsFree.setVisibility(View.GONE);
      AdManager.loadNativeBannerAd(fb_native_ad_container, this);
      AdViewHelper.loadFullScreenAd(this);
    } else {
      fb_native_ad_container.setVisibility(View.GONE);
      llLayoutBeforeAdsFree.setVisibility(View.GONE);
      llLayoutAfterAdsFree.setVisibility(View.VISIBLE);
    }
    // Runs after the consent branch and overrides it. For example, with consent set and
    // REMOVE_ADS_KEY true, llLayoutBeforeAdsFree is first shown and then hidden again, leaving
    // llLayoutAfterAdsFree visible and the ad container gone.
    boolean isAddFree = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
    if (isAddFree) {
      ivAppCenter.clearAnimation();
      ivAppCenter.setImageResource(R.drawable.ic_rate_us_main);
      ivAddFree.setVisibility(View.GONE);
      llLayoutBeforeAdsFree.setVisibility(View.GONE);
      llLayoutAfterAdsFree.setVisibility(View.VISIBLE);
      fb_native_ad_container.setVisibility(View.GONE);
    }
    boolean isFromPlayStore = AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false);
    // Applied last, so a build not installed from the store never shows the remove-ads icon,
    // whatever the other flags say.
    if (!isFromPlayStore) {
      ivAddFree.setVisibility(View.GONE);
    }
  }


  /**
   * Reapplies the rules of onConsentUpdated on every return to this screen. Here ivAddFree is
   * also shown again while ads are not removed.
   */
  @Override
  protected void onResume() {
    super.onResume();
    boolean isAdsConsentSet = AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false);
    // Here the full-screen ad is loaded before the layouts are switched, unlike in
    // onConsentUpdated; the resulting visibility is the same.
    if (isAdsConsentSet) {
      AdViewHelper.loadFullScreenAd(this);
      llLayoutBeforeAdsFree.setVisibility(View.VISIBLE);
      llLayoutAfterAdsFree.setVisibility(View.GONE);
      AdManager.loadNativeBannerAd(fb_native_ad_container, this);
    } else {
      llLayoutBeforeAdsFree.setVisibility(View.GONE);
      llLayoutAfterAdsFree.setVisibility(View.VISIBLE);
      fb_native_ad_container.setVisibility(View.GONE);
    }
    boolean isAddFree = AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false);
    if (isAddFree) {
      ivAppCenter.clearAnimation();
      ivAppCenter.setImageResource(R.drawable.ic_rate_us_main);
      ivAddFree.setVisibility(View.GONE);
      llLayoutBeforeAdsFree.setVisibility(View.GONE);
      llLayoutAfterAdsFree.setVisibility(View.VISIBLE);
      fb_native_ad_container.setVisibility(View.GONE);
    }else {
      // This is the only place that makes ivAddFree visible again, for example after a failed or
      // cancelled removal left it hidden.
      ivAddFree.setVisibility(View.VISIBLE);
    }
    boolean isFromPlayStore = AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false);
    if (!isFromPlayStore) {
      ivAddFree.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAdsLoaded(boolean success) {
    // The success flag is not consulted; only the stored isStatusChanged preference decides
    // whether this screen is replaced by DemoScreen and finished.
    boolean isStatusChanged = AppPref.getInstance(this).getValue("isStatusChanged", false);
    if (isStatusChanged) {
      startActivity(new Intent(this, DemoScreen.class));
      finish();
    }
  }
}
