/*
 * Shows the settings list and sends each row's tap to sharing, rating, licenses, the update check,
 * the privacy policy, consent or the remove-ads purchase. Stored preferences decide whether the
 * purchase and consent rows show: on create by the remove-ads and EEA flags, on resume by the
 * remove-ads and Play Store flags, and again when consent changes. The privacy and consent rows
 * need the network and use AppConfig.config when it is set, otherwise they load it first with this
 * screen as the listener. A native ad fills the top slot unless ads are removed.
 */
package com.symedor.typingchallenge.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.c.PrivacyListener;
import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.utils.AdViewHelper;
import com.symedor.typingchallenge.utils.AppConfig;
import com.symedor.typingchallenge.utils.AppUtils;
import com.symedor.typingchallenge.utils.DialogHelper;

public class SettingScreen extends BaseScreen implements ConsentListener, PrivacyListener {

    @BindView(R.id.flNativeAd)
    FrameLayout flNativeAd;
    @BindView(R.id.rlToolBar)
    RelativeLayout rlToolBar;
    @BindView(R.id.icBack)
    AppCompatImageView icBack;
    @BindView(R.id.llConsent)
    LinearLayout llConsent;
    @BindView(R.id.llInApp)
    LinearLayout llInApp;
    @BindView(R.id.llShareApp)
    LinearLayout llShareApp;
    @BindView(R.id.llRateApp)
    LinearLayout llRateApp;
    @BindView(R.id.llLicenses)
    LinearLayout llLicenses;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_settings;
    }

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
        // With ads removed, the screen offers neither the purchase row nor the consent row.
        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            llInApp.setVisibility(View.GONE);
            llConsent.setVisibility(View.GONE);
        }
        // The consent row shows only for users whose EEA_USER flag is set.
        if (!AppPref.getInstance(context).getValue("EEA_USER", false))
            llConsent.setVisibility(View.GONE);
        if (TextUtils.isEmpty("YOUR_BILLING_PUBLIC_KEY")) {
            llInApp.setVisibility(View.GONE);
        }
        // Load native ad
        AdViewHelper.loadNativeAd(flNativeAd, false, this);
    }

    @OnClick({R.id.icBack, R.id.llInApp, R.id.llShareApp, R.id.llRateApp, R.id.llLicenses, R.id.llPrivacy, R.id.llConsent, R.id.llCheckUpdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icBack:
                onBackPressed();
                break;
            case R.id.llInApp:
                startInAppPurchase();
                break;
            case R.id.llShareApp:
                AppUtils.shareApp(this);
                break;
            case R.id.llRateApp:
                DialogHelper.showRateDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.openPlayStore(SettingScreen.this);
                    }
                });
                break;
            case R.id.llLicenses:
                openLicenses();
                break;
            case R.id.llPrivacy:
                if (AppUtils.isNetworkAvailable(this)) {
                    // Tapping the privacy row does nothing when privacyAccepted is already true.
                    if (!privacyAccepted) {
                        // With no config yet, the privacy form is loaded with this screen as its
                        // listener; with a config, the policy opens straight away.
                        if (AppConfig.config == null) {
                            loadPrivacyForm(this);
                        } else {
                            openPrivacyPolicy();
                        }
                    }
                } else {
                    DialogHelper.showNoInternetDialog(this);
                }
                break;
            case R.id.llConsent:
                if (AppUtils.isNetworkAvailable(this)) {
                    // Users who removed ads never reach the consent form from this row.
                    if (!AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
                        if (AppConfig.config == null) {
                            loadConsentForm(this);
                        } else {
                            showConsentForm(true, this, AppConfig.config);
                        }
                    }
                } else {
                    DialogHelper.showNoInternetDialog(this);
                }
                break;
            case R.id.llCheckUpdate:
                DialogHelper.showUpdateDialog(this);
                break;
        }
    }

    private void startInAppPurchase() {
        if (AppUtils.isNetworkAvailable(this)) {
            // purchaseRemoveAds runs from the click listener handed to the dialog, not straight
            // away.
            DialogHelper.showRemoveAdsDialog(this, view -> purchaseRemoveAds());
        } else {
            DialogHelper.showNoInternetDialog(this);
        }
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyScreen.class);
        // The URL is read from the loaded config, so AppConfig.config must be non-null here;
        // PrivacyPolicyScreen reads it back from the "url" extra.
        intent.putExtra("url", AppConfig.config.getData().getAccount().getUrlPp());
        startActivity(intent);
    }

    private void openLicenses() {
        Intent intent = new Intent(this, LicenseDetailScreen.class);
        openScreen(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item acts as back.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConsentUpdated() {
        // Once ads are removed, the ad slot and both related rows are hidden instead of the ad
        // being loaded again.
        if (AppPref.getInstance(context).getValue("REMOVE_ADS_KEY", false)) {
            flNativeAd.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);
            llConsent.setVisibility(View.GONE);
        } else {
            // Load native ad again
            AdViewHelper.loadNativeAd(flNativeAd, false, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both rows are hidden when ads are removed or the IS_FROM_PLAY_STORE flag is unset, and
        // this class never makes them visible again.
        if (AppPref.getInstance(this).getValue("REMOVE_ADS_KEY", false) || !AppPref.getInstance(this).getValue("IS_FROM_PLAY_STORE", false)) {
            llConsent.setVisibility(View.GONE);
            llInApp.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrivacyPolicyRequested() {
        // Reached through the PrivacyListener interface and opens the policy page the same way the
        // privacy row does.
        openPrivacyPolicy();
    }
}
