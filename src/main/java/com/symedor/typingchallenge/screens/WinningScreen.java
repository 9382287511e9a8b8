/*
 * Shows the results of a typing test (test name, words per minute, errors, typed count, accuracy,
 * player name) on a single screen. onCreate reads the optional intent extras into fields and text
 * views, then starts the entrance animations. The star image first plays a rotation, and the
 * rotation's end listener swaps in an endless fade blink. The view fields are assigned by
 * WinningScreen_ViewBinding, which also routes share and back clicks to onViewClicked. Share
 * captures llMain into the screenshot field and hands it to AppUtils.shareImage.
 */
package com.symedor.typingchallenge.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.utils.AppUtils;

/**
 * The screen serves as its own ConsentListener through getListener, and onConsentUpdated does
 * nothing here.
 */
public class WinningScreen extends BaseScreen implements ConsentListener {

    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvGivenTestName)
    AppCompatTextView tvGivenTestName;
    @BindView(R.id.tvWpm)
    AppCompatTextView tvWpm;
    @BindView(R.id.tvError)
    AppCompatTextView tvError;
    @BindView(R.id.tvWrittenWord)
    AppCompatTextView tvWrittenWord;
    @BindView(R.id.tvAccuracy)
    AppCompatTextView tvAccuracy;
    @BindView(R.id.ivShare)
    AppCompatImageView ivShare;
    @BindView(R.id.ivStars)
    AppCompatImageView ivStars;
    @BindView(R.id.ivTrophy)
    AppCompatImageView ivTrophy;
    @BindView(R.id.rlWinningScreen)
    RelativeLayout rlWinningScreen;
    @BindView(R.id.tvTestLabel)
    AppCompatTextView tvTestLabel;
    @BindView(R.id.tvWpmLabel)
    AppCompatTextView tvWpmLabel;
    @BindView(R.id.tvErrorLabel)
    AppCompatTextView tvErrorLabel;
    @BindView(R.id.tvTypedWordsLabel)
    AppCompatTextView tvTypedWordsLabel;
    @BindView(R.id.tvAccuracylabel)
    AppCompatTextView tvAccuracyLabel;

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.llBelowLayout)
    LinearLayout llBelowLayout;

    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    /**
     * Becomes true whenever the from_game extra is present, whatever value it carries.
     */
    private boolean fromGame;
    /**
     * These hold the extras exactly as received and stay null when the matching extra is absent.
     */
    String testName, wpm, errorText, typedWords;
    /**
     * Stays 0 when no accuracy extra is sent.
     */
    int accuracy;
    String playerName;

    /**
     * Holds the most recent capture from a share click and is replaced on each later click.
     */
    Bitmap screenshot;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_winning;
    }

    @Override
    protected ConsentListener getListener() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (screenshot != null) {
            screenshot.recycle();
        }
        // Runs after super.onCreate because both steps write to the bound view fields.
        readIntentExtras();
        startAnimations();
    }

    //Dynamic blinking
    private void startStarBlink() {
        // Fades from fully opaque to transparent over 600 ms. REVERSE with INFINITE repeats gives
        // a 1.2 s out-and-back cycle that runs until another animation replaces it on ivStars.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(600);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        // Starting this on ivStars replaces the finished rotation, so the blink takes over from
        // it.
        ivStars.startAnimation(anim);
    }


    private void startAnimations() {

        Animation rotateStar = AnimationUtils.loadAnimation(this,
                R.anim.object_rotate_reverse_star);
        // Clearing first drops any animation still attached to the view, so only this rotation
        // drives it.
        ivStars.clearAnimation();
        ivStars.startAnimation(rotateStar);

        // Only onAnimationEnd acts. It chains the blink so the stars rotate once and then blink.
        rotateStar.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startStarBlink();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The trophy zoom and the panel slide start right away, alongside the star rotation, with
        // nothing chained to their end.
        Animation trophyAnimation = AnimationUtils.loadAnimation(this,
                R.anim.layout_zoom);
        ivTrophy.clearAnimation();
        ivTrophy.startAnimation(trophyAnimation);

        Animation slideInRight = AnimationUtils.loadAnimation(this,
                R.anim.slide_in_top);
        llBelowLayout.clearAnimation();
        llBelowLayout.startAnimation(slideInRight);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Each extra is checked with hasExtra, so a missing one leaves the layout's default text
        // in place.
        if (intent.hasExtra(getString(R.string.shared_test_name))) {
            testName = intent.getStringExtra(getString(R.string.shared_test_name));
            tvGivenTestName.setText(testName);
            // The three checks are independent equals tests. A test name matching none of the
            // three resource strings keeps the default typed-words label.
            if (testName.equals(getString(R.string.label_words))) {
                tvTypedWordsLabel.setText(R.string.typed_label_words);
            }

            if (testName.equals(getString(R.string.label_sentence))) {
                tvTypedWordsLabel.setText(R.string.typed_label_sentence);
            }

            if (testName.equals(getString(R.string.label_paragraph))) {
                tvTypedWordsLabel.setText(R.string.typed_label_paragraphs);
            }
        }

        if (intent.hasExtra(getString(R.string.shared_wpm))) {
            wpm = intent.getStringExtra(getString(R.string.shared_wpm));
            tvWpm.setText(wpm);
        }

        if (intent.hasExtra(getString(R.string.shared_minute))) {

            String minute = intent.getStringExtra(getString(R.string.shared_minute));
            // Only the one, two and three minute values change the label. Any other minute string
            // leaves the default label text.
            if (minute.equals(getString(R.string.one_min))) {
                tvWpmLabel.setText(getString(R.string.word_per_minute));
            } else if (minute.equals(getString(R.string.two_min))) {
                tvWpmLabel.setText(getString(R.string.word_per_two_minute));
            } else if (minute.equals(getString(R.string.three_min))) {
                tvWpmLabel.setText(getString(R.string.word_per_three_minute));
            }
        }

        if (intent.hasExtra(getString(R.string.shared_error))) {
            errorText = intent.getStringExtra(getString(R.string.shared_error));
            tvError.setText(errorText);
        }

        if (intent.hasExtra(getString(R.string.shared_total_typed_words))) {
            typedWords = intent.getStringExtra(getString(R.string.shared_total_typed_words));
            tvWrittenWord.setText(typedWords);
        }

        if (intent.hasExtra(getString(R.string.shared_accuracy))) {
            // The default of 0 is never used because hasExtra was checked first. An accuracy of 87
            // is shown as "87 %".
            accuracy = intent.getIntExtra(getString(R.string.shared_accuracy), 0);
            tvAccuracy.setText(String.valueOf(accuracy) + " %");
        }

        if (intent.hasExtra(getString(R.string.shared_name))) {
            playerName = intent.getStringExtra(getString(R.string.shared_name));
            tvName.setText(playerName);
        }

        if (intent.hasExtra(getString(R.string.from_game))) {
            fromGame = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.ivShare, R.id.ivBack})
    public void onViewClicked(View view) {
        // Both ids reach here through the click listeners set in WinningScreen_ViewBinding.
        switch (view.getId()) {
            case R.id.ivShare:
                // The bitmap is built from llMain at click time, so it reflects whatever that
                // layout shows at that moment.
                screenshot = AppUtils.getBitmapFromView(llMain);
                AppUtils.shareImage(screenshot, this);
                break;
            case R.id.ivBack:
                // The back image behaves exactly like the system back action.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onConsentUpdated() {

    }
}
