/*
 * Reads the stored ad data once when created and adds one item_advertisement row per app of the
 * first category to llApps; each row's tap goes through openAdLink. With nothing stored the list
 * stays empty and only the back button works.
 */
package com.symedor.typingchallenge.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.datawrapper.model.AdDataResponse;
import com.symedor.typingchallenge.datawrapper.model.AdsOfThisCategory;
import com.symedor.typingchallenge.utils.StorageHelper;
import com.google.gson.Gson;

/**
 * The app centre: every app of the stored ad data, with its logo and name; a tap offers its store
 * page.
 */
public class AdvertisementScreen extends BaseScreen {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llApps)
    LinearLayout llApps;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_advertisement;
    }

    @Override
    protected ConsentListener getListener() {
        // No consent listener, so a consent change made while this screen is open does not reach
        // it.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String adsJson = StorageHelper.readFromFile(this);
        if (TextUtils.isEmpty(adsJson)) {
            return;
        }
        AdDataResponse response = new Gson().fromJson(adsJson, AdDataResponse.class);
        // Only the first category is listed; any later ones are not shown.
        for (AdsOfThisCategory ad : response.getData().get(0).getAdsOfThisCategory()) {
            // Inflated against llApps so its layout params apply, but attached only by the addView
            // below.
            View row = getLayoutInflater().inflate(R.layout.item_advertisement, llApps, false);
            StorageHelper.setImageWithCaption(row.findViewById(R.id.ivAppLogo), ad.getAppLogo(), ad.getAppName(),
                    row.findViewById(R.id.tvAppName), this);
            // Each lambda captures its own ad, since the loop variable is fresh on each pass.
            row.setOnClickListener(view -> openAdLink(ad));
            llApps.addView(row);
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
