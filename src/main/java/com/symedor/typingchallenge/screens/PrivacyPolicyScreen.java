/*
 * Shows a web page in a full-screen web view, taking its address from the "url" string extra of
 * the starting intent. onCreate sets up the toolbar and then hides it, colors the status bar and
 * adds side margins to the web view. It then configures the web view to open wide pages zoomed out
 * and loads the address. The action bar's home item goes back.
 */
package com.symedor.typingchallenge.screens;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;

/**
 * JavaScript is switched on in loadPolicyPage, so the lint warning for that call is suppressed for
 * the whole class.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PrivacyPolicyScreen extends BaseScreen {

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_webview_all;
    }

    @Override
    protected ConsentListener getListener() {
        // Returns null, so this screen gives the base class no consent listener.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadPolicyPage();
    }

    private void initViews() {
        setupToolbar();

        // The toolbar is configured above but hidden, so the page shows without a title bar.
        tbMain.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        // Horizontal margins around the web view
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) wvAll.getLayoutParams();
        // These margins are raw pixels, not dp, so the visible gap changes with screen density.
        params.setMargins(20, 0, 20, 0);
        wvAll.setLayoutParams(params);

        loadPolicyPage();
    }

    private void setupToolbar() {
        tbMain.setNavigationIcon(R.drawable.ic_back_license);
        setSupportActionBar(tbMain);

        tvToolbarTitle.setText(getString(R.string.ad_privacy_policy));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void loadPolicyPage() {
        if (getIntent() == null) {
            finish();
        }

        // Load privacy from a URL
        wvAll.clearCache(true);
        wvAll.getSettings().setJavaScriptEnabled(true);
        wvAll.getSettings().setBuiltInZoomControls(true);
        // Scale 1 percent together with overview mode and a wide viewport lets the page open at
        // its smallest zoom, fitted to the screen width.
        wvAll.setInitialScale(1);
        wvAll.getSettings().setLoadWithOverviewMode(true);
        wvAll.getSettings().setUseWideViewPort(true);
        // The address is the "url" extra that SettingScreen.openPrivacyPolicy puts into its
        // intent.
        wvAll.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item behaves like the system back button.
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
