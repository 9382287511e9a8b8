/*
 * Asks the player to confirm leaving, and below the question shows up to four app tiles from the
 * stored ad data and a privacy row. showAds fills the tiles once in onCreate and keeps the parsed
 * data in adDataResponse and ads, which the click handler then reads. A tile opens its app through
 * openAdLink, and the privacy row opens PrivacyPolicyScreen with the stored URL. Yes finishes this
 * screen and the ones below it in the task; No closes only this screen.
 */
package com.symedor.typingchallenge.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.datawrapper.model.AdDataResponse;
import com.symedor.typingchallenge.datawrapper.model.AdsOfThisCategory;
import com.symedor.typingchallenge.utils.StorageHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether to leave the app, above the stored ad tiles and the privacy row.
 */
public class ExitScreen extends BaseScreen {

    @BindView(R.id.tvYes)
    TextView btnYes;
    @BindView(R.id.tvNo)
    TextView btnNo;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rlExitActivityRoot)
    RelativeLayout rlExitActivityRoot;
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

    /**
     * Null until stored ad data is read; while it is null the privacy row does nothing.
     */
    AdDataResponse adDataResponse;
    /**
     * Starts empty, so the tile count and openAd still work when nothing is stored.
     */
    List<AdsOfThisCategory> ads = new ArrayList<>();

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_exit;
    }

    @Override
    protected ConsentListener getListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAds();
    }

    /**
     * The stored apps fill the tiles in order, shown as on StartActivity: both rows for more than
     * three, the first row for two, none otherwise.
     */
    private void showAds() {
        String adsJson = StorageHelper.readFromFile(this);
        if (!TextUtils.isEmpty(adsJson)) {
            adDataResponse = new Gson().fromJson(adsJson, AdDataResponse.class);
            ads = adDataResponse.getData().get(0).getAdsOfThisCategory();
        }
        // Tile i takes the logo and name of ads.get(i); both arrays keep the tiles in screen
        // order.
        ImageView[] logos = {ivAds1, ivAds2, ivAds3, ivAds4};
        TextView[] names = {tvAds1, tvAds2, tvAds3, tvAds4};
        // Bounded by both lengths: with two apps only tiles one and two are filled; with six, only
        // the first four.
        for (int i = 0; i < logos.length && i < ads.size(); i++) {
            StorageHelper.setImageWithCaption(logos[i], ads.get(i).getAppLogo(), ads.get(i).getAppName(), names[i], this);
        }
        // With three apps the block is hidden, so the three tiles filled above are never seen.
        rlAdLayout.setVisibility(ads.size() == 2 || ads.size() > 3 ? View.VISIBLE : View.GONE);
        llHorizontal2.setVisibility(ads.size() > 3 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tvYes, R.id.tvNo, R.id.rlPolicy, R.id.llAds1, R.id.llAds2, R.id.llAds3, R.id.llAds4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvYes:
                // Finishes this screen and every screen below it in the same task, which leaves
                // the app.
                finishAffinity();
                break;
            case R.id.tvNo:
                // Only this screen closes; the one that opened it shows again.
                finish();
                break;
            case R.id.rlPolicy:
                // As on StartActivity, the URL comes with the stored ad data.
                if (adDataResponse != null) {
                    Intent intent = new Intent(this, PrivacyPolicyScreen.class);
                    intent.putExtra("url", adDataResponse.getPrivacyUrl());
                    openScreen(intent);
                }
                break;
            case R.id.llAds1:
                // Each tile id maps to its index in ads, the same order as the arrays in showAds.
                openAd(0);
                break;
            case R.id.llAds2:
                openAd(1);
                break;
            case R.id.llAds3:
                openAd(2);
                break;
            case R.id.llAds4:
                openAd(3);
                break;
        }
    }

    private void openAd(int index) {
        // A tap on a tile with no app behind it, such as tile three when two apps are stored, does
        // nothing.
        if (index < ads.size()) {
            openAdLink(ads.get(index));
        }
    }
}
