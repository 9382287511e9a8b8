package com.symedor.typingchallenge.screens;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;

import java.io.IOException;

public class LicenseDetailScreen extends BaseScreen {

    @BindView(R.id.icBack)
    AppCompatImageView icBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tbMain)
    Toolbar tbMain;
    @BindView(R.id.wvAll)
    WebView wvAll;
    @BindView(R.id.ivEnd)
    AppCompatImageView ivEnd;


    String pathSeparator = "/";
    String assetDirectory = "license";

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_webview_all;
    }

    @Override
    protected ConsentListener getListener() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
    }


    private void setupView() {
        this.setupToolbar();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.wvAll.getLayoutParams();
        // The margins are raw pixels, not dp, so the visible gap changes with screen density.
        params.setMargins(20, 0, 20, 0);
        this.wvAll.setLayoutParams(params);
        // Setting the status bar colour needs API 21 or newer; older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        this.setupWebView();
    }

    private void setupToolbar() {
        setSupportActionBar(this.tbMain);
        this.tvToolbarTitle.setText(this.getString(R.string.license_detail));
    }


    private void setupWebView() {
        // Cached content is cleared first, so the page is read again from assets on each opening.
        this.wvAll.clearCache(true);
        this.wvAll.getSettings().setBuiltInZoomControls(true);
        this.wvAll.setInitialScale(2);
        // Overview mode together with a wide viewport fits the page to the screen width, and the
        // built-in zoom controls let the user enlarge it.
        this.wvAll.getSettings().setLoadWithOverviewMode(true);
        this.wvAll.getSettings().setUseWideViewPort(true);


        try {
            // Only the first name returned is loaded; on an IOException the error is just printed
            // and the WebView stays blank.
            String[] name = this.getAssets().list(this.assetDirectory);
            if (!TextUtils.isEmpty(name[0])) {
                loadWebViewWithJs(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private void loadWebViewWithJs(String[] name) {
        this.wvAll.loadUrl("file:///android_asset" + this.pathSeparator + this.assetDirectory + this.pathSeparator + name[0]);
    }

    @OnClick(R.id.icBack)
    public void onViewClicked() {
        onBackPressed();
    }
}
