package com.symedor.typingchallenge.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingService;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.c.PrivacyListener;
import com.symedor.typingchallenge.callbacks.AdLoadListener;
import com.symedor.typingchallenge.datawrapper.model.AdDataResponse;
import com.symedor.typingchallenge.datawrapper.model.AdsOfThisCategory;
import com.symedor.typingchallenge.datawrapper.model.ConfigResponse;
import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.sqlite.DbHelper;
import com.symedor.typingchallenge.utils.AppConfig;
import com.symedor.typingchallenge.utils.Constants;
import com.symedor.typingchallenge.utils.DialogHelper;
import com.symedor.typingchallenge.utils.StorageHelper;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every screen: sets its layout and binds it, copies the word database on the app's first start,
 * and holds the calls to the app maker's server and to billing.
 */
public abstract class BaseScreen extends AppCompatActivity {

    static final String PLAY_STORE_PACKAGE = "com.android.vending";

    static final String REMOVE_ADS_PRODUCT = "remove_ads";

    /**
     * Screens told by requestAdData besides its own listener.
     */
    private static final List<AdLoadListener> adLoadListeners = new ArrayList<>();

    Context context;

    boolean privacyAccepted;

    private Unbinder unbinder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected abstract Integer getLayoutId();

    protected abstract ConsentListener getListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        Constants.screenWidth = getResources().getDisplayMetrics().widthPixels;
        copyDatabaseOnFirstStart();

        AppPref pref = AppPref.getInstance(this);
        pref.setValue("IS_FROM_PLAY_STORE",
                PLAY_STORE_PACKAGE.equals(getPackageManager().getInstallerPackageName(getPackageName())));
        // A store install asks for consent when the app starts, until it is set.
        if (isTaskRoot() && pref.getValue("IS_FROM_PLAY_STORE", false)
                && !pref.getValue("ADS_CONSENT_SET_KEY", false) && !pref.getValue("REMOVE_ADS_KEY", false)) {
            loadConsentForm(getListener());
        }
    }

    private void copyDatabaseOnFirstStart() {
        AppPref pref = AppPref.getInstance(this);
        if (pref.getValue("DATABASE_COPIED", false)) {
            return;
        }
        DbHelper dbHelper = new DbHelper(this);
        try {
            dbHelper.CopyDataBaseFromAsset();
            dbHelper.openDataBase();
            pref.setValue("DATABASE_COPIED", true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (this instanceof AdLoadListener) {
            adLoadListeners.remove(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void openScreen(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public void registerAdLoadListener(AdLoadListener listener) {
        if (!adLoadListeners.contains(listener)) {
            adLoadListeners.add(listener);
        }
    }

    /**
     * Reads the ad data off the main thread and stores it with its status flag; then the listener
     * and every registered one are told on the main thread. A failed read or save stores no status
     * and tells nobody, so the ad data is asked for again at the app's next start.
     */
    public void requestAdData(AdLoadListener listener) {
        Context appContext = getApplicationContext();
        new Thread(() -> {
            try {
                String json = AppConfig.read("ads.json");
                AdDataResponse response = new Gson().fromJson(json, AdDataResponse.class);
                if (!StorageHelper.saveToFile(appContext, json)) {
                    return;
                }
                AppPref.getInstance(appContext).setValue("isStatusChanged", response.isStatusChanged());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mainHandler.post(() -> {
                List<AdLoadListener> listeners = new ArrayList<>(adLoadListeners);
                if (listener != null && !listeners.contains(listener)) {
                    listeners.add(0, listener);
                }
                for (AdLoadListener each : listeners) {
                    each.onAdsLoaded(true);
                }
            });
        }).start();
    }

    /**
     * Reads the app config off the main thread into AppConfig.config and hands it to the callback
     * on the main thread; a failed read leaves everything as it was.
     */
    private void loadConfig(Runnable onLoaded) {
        new Thread(() -> {
            try {
                ConfigResponse config = new Gson().fromJson(AppConfig.read("config.json"), ConfigResponse.class);
                mainHandler.post(() -> {
                    AppConfig.config = config;
                    onLoaded.run();
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void loadPrivacyForm(PrivacyListener listener) {
        loadConfig(listener::onPrivacyPolicyRequested);
    }

    /**
     * An EEA user is shown the consent form; anyone else has consent set at once.
     */
    public void loadConsentForm(ConsentListener listener) {
        loadConfig(() -> {
            boolean eeaUser = AppConfig.config.getData().isEeaUser();
            AppPref.getInstance(this).setValue("EEA_USER", eeaUser);
            if (eeaUser) {
                showConsentForm(false, listener, AppConfig.config);
            } else {
                AppPref.getInstance(this).setValue("ADS_CONSENT_SET_KEY", true);
                if (listener != null) {
                    listener.onConsentUpdated();
                }
            }
        });
    }

    /**
     * Offers ads with or without the use of the user's data, or the ad-free purchase, beside the
     * privacy policy link.
     */
    public void showConsentForm(boolean cancelable, ConsentListener listener, ConfigResponse config) {
        SpannableString message = new SpannableString(getString(R.string.consent_message) + "\n"
                + config.getData().getAccount().getUrlPp());
        Linkify.addLinks(message, Linkify.WEB_URLS);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.consent_title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.consent_relevant, (d, which) -> setConsent(listener))
                .setNegativeButton(R.string.consent_less_relevant, (d, which) -> setConsent(listener))
                .setNeutralButton(R.string.consent_ad_free, (d, which) -> purchaseRemoveAds())
                .show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * The store link opens only after the dialog's action is taken. An empty URL does nothing, and
     * any exception from parsing or launching is swallowed.
     */
    void openAdLink(AdsOfThisCategory ad) {
        DialogHelper.showAdDialog(this, ad, v -> {
            if (!TextUtils.isEmpty(ad.getPlayStoreUrl())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(ad.getPlayStoreUrl()));
                    startActivity(intent);
                } catch (Exception ex) {
                }
            }
        });
    }

    private void setConsent(ConsentListener listener) {
        AppPref.getInstance(this).setValue("ADS_CONSENT_SET_KEY", true);
        if (listener != null) {
            listener.onConsentUpdated();
        }
    }

    /**
     * Asks the store's billing for the remove-ads product. Paid removes the ads and tells this
     * screen's listener.
     */
    public void purchaseRemoveAds() {
        if (BillingService.purchase(this, REMOVE_ADS_PRODUCT)) {
            AppPref.getInstance(this).setValue("REMOVE_ADS_KEY", true);
            if (getListener() != null) {
                getListener().onConsentUpdated();
            }
        } else {
            Toast.makeText(this, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
