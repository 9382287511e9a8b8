/*
 * Runs through three panels of one layout: llChooseTest for a chosen test, llChallenge for the
 * name and llTest for the typing. readTest sets the test from the intent, or fillChoices sets it
 * from taps. tvDone calls startTest, which loads and shuffles the list and runs a CountDownTimer.
 * Each edit goes through onTyped to submitWord, which walks itemWords and items and keeps the
 * counts. The timer's end calls finishTest, which saves a record and opens the result screen; a
 * reset keeps the test and restarts only the counts and the timer.
 */
package com.symedor.typingchallenge.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.c.ConsentListener;
import com.symedor.typingchallenge.sqlite.TableRecords;
import com.symedor.typingchallenge.sqlite.TableWordsData;
import com.symedor.typingchallenge.utils.AdManager;
import com.facebook.ads.NativeAdLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The typing test. It is opened with one extra whose key is the test's label (label_words,
 * label_sentence, label_paragraph or choose_test); choose_test first lets the player pick the time
 * and the list. Then the player's name is asked, the items of the list come in random order, and
 * each space submits the typed word until the timer runs out; the result is saved and shown on
 * WinningScreen.
 */
public class GameScreen extends BaseScreen implements ConsentListener {

    @BindView(R.id.tvWord)
    AppCompatTextView tvSentence;
    @BindView(R.id.edtType)
    EditText edtType;
    @BindView(R.id.tvTimer)
    AppCompatTextView tvTimer;
    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.edtName)
    AppCompatEditText edtName;
    @BindView(R.id.tvDone)
    AppCompatTextView tvDone;
    @BindView(R.id.llChallenge)
    LinearLayout llChallenge;
    @BindView(R.id.llTest)
    LinearLayout llTest;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbar)
    AppCompatTextView tvToolbar;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.ivReset)
    ImageView ivReset;
    @BindView(R.id.tvNextWord)
    AppCompatTextView tvNextWord;
    @BindView(R.id.llChooseTest)
    LinearLayout llChooseTest;
    @BindView(R.id.tvChooseTestDone)
    AppCompatTextView tvChooseTestDone;
    @BindView(R.id.ivEditTime)
    AppCompatImageView ivEditTime;
    @BindView(R.id.tvTimeTitle)
    AppCompatTextView tvTimeTitle;
    @BindView(R.id.tvAnsTime)
    AppCompatTextView tvAnsTime;
    @BindView(R.id.ivTimeClosed)
    AppCompatImageView ivTimeClosed;
    @BindView(R.id.cvBeforeTimeChoose)
    CardView cvBeforeTimeChoose;
    @BindView(R.id.cvTimeChooseList)
    CardView cvTimeChooseList;
    @BindView(R.id.ivChooseImage)
    AppCompatImageView ivChooseImage;
    @BindView(R.id.tvChooseTimeTitle)
    AppCompatTextView tvChooseTimeTitle;
    @BindView(R.id.tvChooseTime)
    AppCompatTextView tvChooseTime;
    @BindView(R.id.rlChooseTime)
    RelativeLayout rlChooseTime;
    @BindView(R.id.ivChooseTimeClosed)
    AppCompatImageView ivChooseTimeClosed;
    @BindView(R.id.relativeChooseTime)
    RelativeLayout relativeChooseTime;
    @BindView(R.id.cvAfterTimeChoose)
    CardView cvAfterTimeChoose;
    @BindView(R.id.rlAfterTimeChoose)
    RelativeLayout rlAfterTimeChoose;
    @BindView(R.id.ivEditType)
    AppCompatImageView ivEditType;
    @BindView(R.id.tvTypeTitle)
    AppCompatTextView tvTypeTitle;
    @BindView(R.id.tvAnsType)
    AppCompatTextView tvAnsType;
    @BindView(R.id.ivTypeClosed)
    AppCompatImageView ivTypeClosed;
    @BindView(R.id.cvBeforeTypeChoose)
    CardView cvBeforeTypeChoose;
    @BindView(R.id.cvTypeChooseList)
    CardView cvTypeChooseList;
    @BindView(R.id.ivChooseTypeImage)
    AppCompatImageView ivChooseTypeImage;
    @BindView(R.id.tvChooseTypeTitle)
    AppCompatTextView tvChooseTypeTitle;
    @BindView(R.id.tvChooseType)
    AppCompatTextView tvChooseType;
    @BindView(R.id.rlChooseType)
    RelativeLayout rlChooseType;
    @BindView(R.id.ivChooseTypeClosed)
    AppCompatImageView ivChooseTypeClosed;
    @BindView(R.id.relativeChooseType)
    RelativeLayout relativeChooseType;
    @BindView(R.id.cvAfterTypeChoose)
    CardView cvAfterTypeChoose;
    @BindView(R.id.rlAfterTypeChoose)
    RelativeLayout rlAfterTypeChoose;
    @BindView(R.id.llListTimes)
    LinearLayout llListTimes;
    @BindView(R.id.llListTypes)
    LinearLayout llListTypes;
    @BindView(R.id.tvPreviousWord)
    AppCompatTextView tvPreviousWord;
    @BindView(R.id.fb_native_ad_container)
    NativeAdLayout fb_native_ad_container;

    /**
     * The lists of TableWordsData, in the order the type list offers them, with their labels.
     */
    static final String[] TYPE_COLUMNS = {TableWordsData.CLM_WORDS, TableWordsData.CLM_SENTENCES,
            TableWordsData.CLM_PARAGRAPH, TableWordsData.CLM_BIRDS, TableWordsData.CLM_COUNTRY,
            TableWordsData.CLM_FRUIT, TableWordsData.CLM_BODYPARTS, TableWordsData.CLM_ANIMALS,
            TableWordsData.CLM_NUMBERS};
    /**
     * Same order as TYPE_COLUMNS; a tap on choice i sets column and testName from index i of both.
     */
    static final int[] TYPE_LABELS = {R.string.label_words, R.string.label_sentence, R.string.label_paragraph,
            R.string.birds, R.string.country, R.string.fruits, R.string.body_parts, R.string.animals,
            R.string.numbers};
    /**
     * Choice i means i + 1 minutes, so these must stay in one-to-three order.
     */
    static final int[] TIME_LABELS = {R.string.one_min, R.string.two_min, R.string.three_min};

    /**
     * The test: its name, its list, its time as text and in minutes; the time and list of a chosen
     * test stay null until picked.
     */
    String testName, column, timeText;
    int minutes;
    /**
     * The trimmed name from edtName, non-empty once the test starts; it goes into the record and
     * to WinningScreen.
     */
    String playerName;

    /**
     * The chosen list in random order, reloaded on each start.
     */
    ArrayList<String> items = new ArrayList<>();
    /**
     * The current item, and the place in it of the word to type next.
     */
    int itemIndex, wordIndex;
    /**
     * The current item's words split on whitespace; null until the first item is shown, which
     * keeps onTyped from acting before the test.
     */
    String[] itemWords;
    /**
     * Counted per submitted word; typedWords always equals correctWords plus errors.
     */
    int typedWords, errors, correctWords;
    /**
     * Kept so a reset or onDestroy can cancel the running countdown.
     */
    CountDownTimer testTimer;

    @Override
    protected Integer getLayoutId() {
        return R.layout.screen_game;
    }

    @Override
    protected ConsentListener getListener() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner loads at once; onConsentUpdated loads it again when consent changes.
        AdManager.loadNativeBannerAd(fb_native_ad_container, this);
        readTest();
        tvToolbar.setText(testName);
        // No fixed test matched, so the choice panel comes first and the name panel waits for
        // tvChooseTestDone.
        if (column == null) {
            fillChoices();
            llChooseTest.setVisibility(View.VISIBLE);
            llChallenge.setVisibility(View.GONE);
        }
        edtType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTyped(s.toString());
            }
        });
    }

    /**
     * The extra's key tells the test; the three fixed tests take one minute.
     */
    private void readTest() {
        Intent intent = getIntent();
        int[] labels = {R.string.label_words, R.string.label_sentence, R.string.label_paragraph};
        // The loop does not break, so if more than one label extra is present the last match sets
        // the test.
        for (int i = 0; i < labels.length; i++) {
            if (intent.hasExtra(getString(labels[i]))) {
                testName = getString(labels[i]);
                // Index i relies on the first three TYPE_COLUMNS being words, sentences and
                // paragraph, in the same order as labels.
                column = TYPE_COLUMNS[i];
                timeText = getString(R.string.one_min);
                minutes = 1;
            }
        }
        // With none of the three keys, only the name is set; column, timeText and minutes wait for
        // the choice lists.
        if (column == null) {
            testName = getString(R.string.choose_test);
        }
    }

    private void fillChoices() {
        for (int i = 0; i < TIME_LABELS.length; i++) {
            // A copy per pass, because the lambda needs an effectively final index.
            int index = i;
            addChoice(llListTimes, TIME_LABELS[i], view -> {
                timeText = getString(TIME_LABELS[index]);
                // Indexes 0, 1 and 2 give 1, 2 and 3 minutes.
                minutes = index + 1;
                showChoice(cvTimeChooseList, cvAfterTimeChoose, tvAnsTime, timeText);
            });
        }
        for (int i = 0; i < TYPE_COLUMNS.length; i++) {
            int index = i;
            addChoice(llListTypes, TYPE_LABELS[i], view -> {
                column = TYPE_COLUMNS[index];
                testName = getString(TYPE_LABELS[index]);
                showChoice(cvTypeChooseList, cvAfterTypeChoose, tvAnsType, testName);
            });
        }
    }

    private void addChoice(LinearLayout list, int label, View.OnClickListener listener) {
        // The root of item_choice must be a TextView, or this cast fails.
        TextView choice = (TextView) getLayoutInflater().inflate(R.layout.item_choice, list, false);
        choice.setText(label);
        choice.setOnClickListener(listener);
        list.addView(choice);
    }

    /**
     * Puts the picked text on the summary card and swaps the open list for it.
     */
    private void showChoice(View listCard, View afterCard, TextView answer, String text) {
        answer.setText(text);
        listCard.setVisibility(View.GONE);
        afterCard.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tvDone, R.id.ivBack, R.id.ivReset, R.id.tvChooseTestDone, R.id.cvBeforeTimeChoose,
            R.id.cvAfterTimeChoose, R.id.cvBeforeTypeChoose, R.id.cvAfterTypeChoose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDone:
                playerName = edtName.getText().toString().trim();
                // A blank or all-space name keeps the player on this panel.
                if (playerName.isEmpty()) {
                    Toast.makeText(this, R.string.name_required, Toast.LENGTH_SHORT).show();
                } else {
                    tvName.setText(playerName);
                    llChallenge.setVisibility(View.GONE);
                    llTest.setVisibility(View.VISIBLE);
                    startTest();
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivReset:
                // Reset acts only during the test; before the name is given there is nothing to
                // restart.
                if (llTest.getVisibility() == View.VISIBLE) {
                    startTest();
                }
                break;
            case R.id.tvChooseTestDone:
                // Time is checked before the list, so with neither picked only the time message
                // shows.
                if (timeText == null) {
                    Toast.makeText(this, R.string.choose_time_first, Toast.LENGTH_SHORT).show();
                } else if (column == null) {
                    Toast.makeText(this, R.string.choose_type_first, Toast.LENGTH_SHORT).show();
                } else {
                    tvToolbar.setText(testName);
                    llChooseTest.setVisibility(View.GONE);
                    llChallenge.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cvBeforeTimeChoose:
            case R.id.cvAfterTimeChoose:
                // The tapped card hides and its list opens, so a pick can be changed before Done.
                view.setVisibility(View.GONE);
                cvTimeChooseList.setVisibility(View.VISIBLE);
                break;
            case R.id.cvBeforeTypeChoose:
            case R.id.cvAfterTypeChoose:
                view.setVisibility(View.GONE);
                cvTypeChooseList.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Starts the test from its first item, with the counts at zero and the full time.
     */
    private void startTest() {
        // A reset calls this while a timer runs; without the cancel, the old timer would still end
        // the test and save a record.
        if (testTimer != null) {
            testTimer.cancel();
        }
        items = new TableWordsData(this).getCurrentList(column);
        Collections.shuffle(items);
        itemIndex = 0;
        wordIndex = 0;
        typedWords = 0;
        errors = 0;
        correctWords = 0;
        // Clearing the box runs onTyped with empty text, which returns at once because there is no
        // space.
        edtType.setText("");
        showItem();
        // Total time in milliseconds: two minutes gives 120000, with a tick about each second.
        testTimer = new CountDownTimer(minutes * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 59001 ms left gives (59001 + 999) / 1000 = 60, shown
                // as 01:00; 58999 ms left shows 00:59.
                showTime((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                // onFinish gets no tick of its own, so zero is shown here before the result screen
                // opens.
                showTime(0);
                finishTest();
            }
        };
        testTimer.start();
    }

    private void showTime(long seconds) {
        // Locale.US keeps ASCII digits; 125 seconds shows as 02:05.
        tvTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    private void showItem() {
        // Trimming first means leading spaces give no empty first word; "the  cat" yields [the,
        // cat].
        itemWords = items.get(itemIndex).trim().split("\\s+");
        tvSentence.setText(items.get(itemIndex));
        // The neighbouring items are blank at either end of the list, though submitWord wraps from
        // the last item to the first.
        tvPreviousWord.setText(itemIndex > 0 ? items.get(itemIndex - 1) : "");
        tvNextWord.setText(itemIndex + 1 < items.size() ? items.get(itemIndex + 1) : "");
    }

    /**
     * A space submits each word typed before it; what follows the last space stays in the box.
     */
    private void onTyped(String text) {
        int lastSpace = text.lastIndexOf(' ');
        // Nothing is submitted until a space is typed, or before an item is shown.
        if (lastSpace < 0 || itemWords == null) {
            return;
        }
        // This setText runs afterTextChanged again with the remainder, which has no space, so the
        // nested call returns; "the cat ca" submits the and cat and leaves ca.
        edtType.setText(text.substring(lastSpace + 1));
        // Fast typing or a paste can bring several words at once; each is submitted in order.
        for (String word : text.substring(0, lastSpace).trim().split("\\s+")) {
            // A lone space splits into one empty string, which is skipped, so it adds to no count.
            if (!word.isEmpty()) {
                submitWord(word);
            }
        }
    }

    /**
     * Compares the word with the item's word at the same place; after the item's last word the
     * next item comes, and the list starts over once it has run out.
     */
    private void submitWord(String word) {
        typedWords++;
        // An exact, case-sensitive match with the word at wordIndex; punctuation counts as part of
        // the word.
        if (word.equals(itemWords[wordIndex])) {
            correctWords++;
        } else {
            errors++;
        }
        wordIndex++;
        if (wordIndex >= itemWords.length) {
            wordIndex = 0;
            // With three items, moving on from item 2 goes back to item 0.
            itemIndex = (itemIndex + 1) % items.size();
            showItem();
        }
    }

    /**
     * WPM is the count of right words in the test's time; accuracy is the right share of all typed
     * words, 0 when nothing was typed.
     */
    private void finishTest() {
        // Integer division rounds down: 17 right out of 20 typed gives 85.
        int accuracy = typedWords == 0 ? 0 : correctWords * 100 / typedWords;
        // The count of right words itself: 80 right words in a two-minute test stores 80.
        String wpm = String.valueOf(correctWords);
        String dateTime = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
        // The record stores accuracy as text with " %" added, while the extra below carries the
        // bare number.
        new TableRecords(this).addDatainRecordsList(playerName, dateTime, testName, wpm, timeText,
                String.valueOf(typedWords), String.valueOf(errors), accuracy + " %");

        Intent intent = new Intent(this, WinningScreen.class);
        intent.putExtra(getString(R.string.shared_name), playerName);
        intent.putExtra(getString(R.string.shared_test_name), testName);
        intent.putExtra(getString(R.string.shared_wpm), wpm);
        intent.putExtra(getString(R.string.shared_minute), timeText);
        intent.putExtra(getString(R.string.shared_error), String.valueOf(errors));
        intent.putExtra(getString(R.string.shared_total_typed_words), String.valueOf(typedWords));
        // Passed as an int, unlike the other results, which go as text.
        intent.putExtra(getString(R.string.shared_accuracy), accuracy);
        intent.putExtra(getString(R.string.from_game), true);
        startActivity(intent);
        // finish takes the test off the back stack, so going back from the result does not return
        // to a finished test.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from saving a record and opening WinningScreen after the
        // screen is gone.
        if (testTimer != null) {
            testTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onConsentUpdated() {
        // Reloads the banner so it follows the new consent or remove-ads state.
        AdManager.loadNativeBannerAd(fb_native_ad_container, this);
    }
}
