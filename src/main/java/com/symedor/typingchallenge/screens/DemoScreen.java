package com.symedor.typingchallenge.screens;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.utils.AppUtils;

/**
 * Shown instead of the home menu once the app maker's server has flagged a change of the app's
 * status; it points to the app's store page.
 */
public class DemoScreen extends BaseScreen {

    @BindView(R.id.tvStoreLink)
    TextView tvStoreLink;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_demo;
    }

    @Override
    protected ConsentListener getListener() {
        return null;
    }

    @OnClick(R.id.tvStoreLink)
    public void onViewClicked() {
        AppUtils.openPlayStore(this);
    }
}
