/*
 * Drives the start screen. It replays entry animations on each resume, shows a native ad only when
 * ad consent is stored, fills up to four promo slots from ad data cached as JSON, and sends taps
 * to the game screens, dialogs and ad links. Ad data flows from StorageHelper's file through Gson
 * into adsOfCategory. showAds picks distinct random indices into that list, and onViewClicked
 * later reads them to open the tapped ad. When nothing is cached, loadAds requests the data and
 * runs again through onAdsLoaded. The bound view fields are set by StartActivity_ViewBinding and
 * become null once it unbinds.
 */
package com.symedor.typingchallenge.screens;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.datawrapper.model.AdDataResponse;
import com.symedor.typingchallenge.datawrapper.model.AdsOfThisCategory;
import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.utils.AdViewHelper;
import com.symedor.typingchallenge.utils.DialogHelper;
import com.symedor.typingchallenge.utils.AppUtils;
import com.symedor.typingchallenge.utils.StorageHelper;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.callbacks.AdLoadListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StartActivity extends BaseScreen implements ConsentListener, AdLoadListener {


    @BindView(R.id.tvtittle)
    AppCompatTextView tvtittle;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.tvStartButton)
    AppCompatTextView tvStartButton;
    @BindView(R.id.tvWordButton)
    AppCompatTextView tvWordButton;
    @BindView(R.id.tvInfoText)
    AppCompatTextView tvInfoText;
    @BindView(R.id.gif_Battery)
    GifImageView gif_Battery;
    @BindView(R.id.gif_Battery_Word)
    GifImageView gif_Battery_Word;
    /**
     * Holds the decoded start GIF shown in gif_Battery; it stays null if decoding in
     * loadStartNowGif fails.
     */
    GifDrawable startNowGif;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.addPrivacy)
    ImageView addPrivacy;
    @BindView(R.id.rlPolicy)
    RelativeLayout rlPolicy;
    @BindView(R.id.ivAds1)
    ImageView ivAds1;
    @BindView(R.id.tvAds1)
    TextView tvAds1;
    @BindView(R.id.llAds1)
    LinearLayout llAds1;
    @BindView(R.id.ivAds2)
    ImageView ivAds2;
    @BindView(R.id.tvAds2)
    TextView tvAds2;
    @BindView(R.id.llAds2)
    LinearLayout llAds2;
    @BindView(R.id.llHorizontal1)
    LinearLayout llHorizontal1;
    @BindView(R.id.ivAds3)
    ImageView ivAds3;
    @BindView(R.id.tvAds3)
    TextView tvAds3;
    @BindView(R.id.llAds3)
    LinearLayout llAds3;
    @BindView(R.id.ivAds4)
    ImageView ivAds4;
    @BindView(R.id.tvAds4)
    TextView tvAds4;
    @BindView(R.id.llAds4)
    LinearLayout llAds4;
    @BindView(R.id.llHorizontal2)
    LinearLayout llHorizontal2;
    @BindView(R.id.rlAdLayout)
    RelativeLayout rlAdLayout;
    @BindView(R.id.ivRateApp)
    AppCompatImageView ivRateApp;
    @BindView(R.id.rlServerAdvertise)
    RelativeLayout rlServerAdvertise;
    @BindView(R.id.llStartLayout)
    LinearLayout llStartLayout;
    @BindView(R.id.ivAddFree)
    AppCompatImageView ivAddFree;
    @BindView(R.id.llBoostNow)
    LinearLayout llBoostNow;


    /**
     * Parsed ad data; it stays null until loadAds finds cached JSON, and it is the source of the
     * privacy URL.
     */
    AdDataResponse adDataResponse;
    /**
     * Ads of the first category. The list starts empty so the size checks in showAds and
     * onViewClicked work before any data has arrived.
     */
    List<AdsOfThisCategory> adsOfCategory = new ArrayList<>();
    /**
     * One Animation per slot image, so each of the four views runs its own instance rather than
     * sharing one.
     */
    Animation adZoomAnim1, adZoomAnim2, adZoomAnim3, adZoomAnim4;
    /**
     * Indices into adsOfCategory chosen by showAds and read back by onViewClicked to open the ad
     * shown in each slot. A slot that is not refilled keeps its last value, which starts at 0.
     */
    int adIndex1, adIndex2, adIndex3, adIndex4;


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * Supplies this screen as the ConsentListener, so onConsentUpdated runs here.
     */
    @Override
    protected ConsentListener getListener() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {


        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Animates children of llStartLayout when their size changes. getLayoutTransition returns
        // null unless the layout already has a LayoutTransition, so this line depends on one being
        // set on it.
        llStartLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);


        adZoomAnim1 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim2 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim3 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);
        adZoomAnim4 = AnimationUtils.loadAnimation(this, R.anim.ad_zoom);

        // Ads load before the GIF. With nothing cached, this call also fires the request for ad
        // data.
        loadAds();

        loadStartNowGif();
    }

    @Override
    protected void onResume() {

        // Consent may have changed while the screen was in the background, so the native ad is
        // shown or hidden again on every resume.
        refreshConsentAds();

        // Every resume replays the entry animations: both GIFs fade, the two buttons slide in from
        // the right, and the info text slides in from the left.
        if (tvStartButton != null) {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            gif_Battery.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            gif_Battery_Word.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(this, R.anim.enter_from_right_start_button);
            tvStartButton.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(this, R.anim.enter_from_right_start_button);
            tvWordButton.startAnimation(anim);

            anim = AnimationUtils.loadAnimation(this, R.anim.enter_from_left_start_button);
            tvInfoText.startAnimation(anim);
        }

        // The add-free icon is hidden once ads were removed. The check below runs afterwards and
        // can hide it again, so the icon shows only when ads are not removed and
        // IS_FROM_PLAY_STORE is true.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false)) {
            ivAddFree.setVisibility(View.GONE);
        } else {
            ivAddFree.setVisibility(View.VISIBLE);
        }

        if (!AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {
            ivAddFree.setVisibility(View.GONE);
        }

        super.onResume();
    }


    /**
     * Both preference lookups default to false, so with no stored consent the native ad frame
     * stays hidden.
     */
    private void refreshConsentAds() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            showNativeAd();
        } else {
            flNativeAd.setVisibility(View.GONE);
        }
    }

    /**
     * On an IOException the error is only printed, and gif_Battery keeps whatever drawable it
     * already had.
     */
    private void loadStartNowGif() {
        try {
            startNowGif = new GifDrawable(getResources(), R.drawable.start_now);
            gif_Battery.setImageDrawable(startNowGif);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats refreshConsentAds' choice and the install-source check, but leaves the remove-ads
     * check to onResume.
     */
    @Override
    public void onConsentUpdated() {
        if (AppPref.getInstance(this).getValue("ADS_CONSENT_SET_KEY", false)) {
            showNativeAd();
        } else {
            flNativeAd.setVisibility(View.GONE);
        }
        if (!AppPref.getInstance(context).getValue("IS_FROM_PLAY_STORE", false)) {
            ivAddFree.setVisibility(View.GONE);
        }
    }

    private void showNativeAd() {
        AdViewHelper.loadNativeAd(flNativeAd, true, this);
    }

    /**
     * The success flag is ignored, and loadAds simply rereads the cache. The rlAdLayout check
     * skips the reload once the views have been unbound.
     */
    @Override
    public void onAdsLoaded(boolean success) {
        if (rlAdLayout != null) {
            loadAds();
        }
    }

    /**
     * super.onBackPressed is not called, so back never closes this screen directly; it stays on
     * the back stack under ExitScreen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitScreen.class));
    }

    /**
     * showAds runs in both branches. With nothing cached it sees the current list, which is empty
     * on first launch, so the ad block is hidden until onAdsLoaded calls this again.
     */
    private void loadAds() {
        String adsJson = StorageHelper.readFromFile(this);
        if (TextUtils.isEmpty(adsJson)) {
            // nothing stored yet, ask for the ad data and get called back in onAdsLoaded
            requestAdData(this);
        } else {
            Gson gson = new Gson();
            adDataResponse = gson.fromJson(adsJson, AdDataResponse.class);
            // Only the first category is used, so the parsed data must hold at least one entry for
            // this call to succeed.
            adsOfCategory = adDataResponse.getData().get(0).getAdsOfThisCategory();
        }
        showAds();
    }


    /**
     * Slots 1 and 2 are filled when there are at least two ads, and slots 3 and 4 only when there
     * are four or more.
     */
    public void showAds() {
        rlAdLayout.setVisibility(View.VISIBLE);
        // each slot gets a random ad that is not shown in another slot
        if (adsOfCategory.size() >= 2) {
            adIndex1 = randomAdIndex();
            StorageHelper.setImageWithCaption(ivAds1, adsOfCategory.get(adIndex1).getAppLogo(),
                    adsOfCategory.get(adIndex1).getAppName(), tvAds1, this);

            adIndex2 = randomAdIndex();
            // Redraws until slot 2 differs from slot 1. With exactly two ads, each retry has a
            // one-in-two chance of landing on the other index, so the loop ends quickly.
            while (adIndex1 == adIndex2) {
                adIndex2 = randomAdIndex();
            }
            StorageHelper.setImageWithCaption(ivAds2, adsOfCategory.get(adIndex2).getAppLogo(),
                    adsOfCategory.get(adIndex2).getAppName(), tvAds2, this);
        }
        // Example with 5 ads: if slots 1 and 2 drew 3 and 0, slot 3 redraws until it gets 1, 2 or
        // 4, and slot 4 then avoids all three taken indices.
        if (adsOfCategory.size() > 3) {
            adIndex3 = randomAdIndex();
            while (adIndex1 == adIndex3 || adIndex2 == adIndex3) {
                adIndex3 = randomAdIndex();
            }
            StorageHelper.setImageWithCaption(ivAds3, adsOfCategory.get(adIndex3).getAppLogo(),
                    adsOfCategory.get(adIndex3).getAppName(), tvAds3, this);

            adIndex4 = randomAdIndex();
            while (adIndex1 == adIndex4 || adIndex2 == adIndex4
                    || adIndex3 == adIndex4) {
                adIndex4 = randomAdIndex();
            }
            StorageHelper.setImageWithCaption(ivAds4, adsOfCategory.get(adIndex4).getAppLogo(),
                    adsOfCategory.get(adIndex4).getAppName(), tvAds4, this);
        }


        // Visibility follows the count. More than three ads shows both rows, exactly two shows
        // only the first row, and any other count, such as 0 or 1, hides rlAdLayout as a whole.
        if (adsOfCategory.size() > 3) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.VISIBLE);
        } else if (adsOfCategory.size() == 2) {
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        } else {
            rlAdLayout.setVisibility(View.GONE);
            llHorizontal1.setVisibility(View.VISIBLE);
            llHorizontal2.setVisibility(View.GONE);
        }

        // The zoom animation starts on all four images even when their row or the whole block is
        // hidden.
        ivAds1.startAnimation(adZoomAnim1);
        ivAds4.startAnimation(adZoomAnim4);
        ivAds2.startAnimation(adZoomAnim2);
        ivAds3.startAnimation(adZoomAnim3);
    }

    /**
     * Returns a uniform index from 0 to size - 1; with 5 ads, highest is 4 and nextInt(5) yields 0
     * to 4. On an empty list nextInt(0) throws IllegalArgumentException, so showAds calls it only
     * when there are at least two ads.
     */
    public int randomAdIndex() {
        int lowest = 0, highest = adsOfCategory.size() - 1;
        return lowest + new Random().nextInt(highest - lowest + 1);
    }


    /**
     * The purchase is offered only when a network connection is available. purchaseRemoveAds runs
     * from the dialog's confirm click.
     */
    private void onAddFreeClicked() {
        if (AppUtils.isNetworkAvailable(this)) {
            DialogHelper.showRemoveAdsDialog(this, v -> purchaseRemoveAds());
        } else {
            DialogHelper.showNoInternetDialog(this);
        }
    }

    /**
     * All clickable views share this handler and are told apart by their id.
     */
    @OnClick({R.id.ivAddFree, R.id.rlPolicy, R.id.llAds1, R.id.llAds2, R.id.llBoostNow, R.id.llAds3,
            R.id.llAds4, R.id.llWord, R.id.ivRateApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAddFree:
                onAddFreeClicked();
                break;
            case R.id.rlPolicy:
                openPrivacyPolicy();
                break;

            case R.id.llBoostNow:
                Intent intent = new Intent(this, HomeScreen.class);
                startActivity(intent);
                break;
            case R.id.llWord:
                openWordGame();
                break;

            case R.id.llAds1:
                // The size check keeps get from throwing on an empty list. The index itself is
                // whatever the last showAds stored for this slot.
                if (adsOfCategory.size() > 0) {
                    openAdLink(adsOfCategory.get(adIndex1));
                }
                break;
            case R.id.llAds2:
                if (adsOfCategory.size() > 0) {
                    openAdLink(adsOfCategory.get(adIndex2));
                }
                break;

            case R.id.llAds3:
                if (adsOfCategory.size() > 0) {
                    openAdLink(adsOfCategory.get(adIndex3));
                }
                break;

            case R.id.llAds4:
                if (adsOfCategory.size() > 0) {
                    openAdLink(adsOfCategory.get(adIndex4));
                }
                break;
            case R.id.ivRateApp:
                DialogHelper.showRateDialog(this, v -> AppUtils.openPlayStore(this));
                break;
        }
    }

    /**
     * Opens GameScreen with the words label extra and isFromStart set to true, then slides the new
     * screen in from the right.
     */
    private void openWordGame() {
        Intent intent = new Intent(this, GameScreen.class);
        intent.putExtra(getString(R.string.label_words), "Id");
        intent.putExtra("isFromStart", true);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    private void openPrivacyPolicy() {
        // The URL comes with the ad data, so nothing opens before any has been stored.
        if (adDataResponse == null) {
            return;
        }
        Intent intent = new Intent(this, PrivacyPolicyScreen.class);
        intent.putExtra("url", adDataResponse.getPrivacyUrl());
        openScreen(intent);
    }

}
