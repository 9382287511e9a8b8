/*
 * Drives GameScreen through whole typing tests. The intent picks the test type, a name is entered,
 * words are appended to the input, and the main looper's clock is pushed past the time limit. The
 * test then reads the stored record from TableRecords and the intent that opens WinningScreen. The
 * worked numbers below show how the screen derives the words-per-minute value, typed words, errors
 * and accuracy from what was typed.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;
import com.symedor.typingchallenge.model.RecordData;
import com.symedor.typingchallenge.sqlite.TableRecords;
import com.symedor.typingchallenge.sqlite.TableWordsData;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GameScreenTest extends ScreenTest {

    private GameScreen open(int label) {
        // The test type is picked by which label string is used as the extra's key; the value "Id"
        // is the same for every type.
        Intent intent = new Intent(app(), GameScreen.class).putExtra(app().getString(label), "Id");
        return Robolectric.buildActivity(GameScreen.class, intent).setup().get();
    }

    private void enterName(GameScreen game, String name) {
        game.edtName.setText(name);
        game.tvDone.performClick();
        idle();
    }

    private void type(GameScreen game, String text) {
        // Appending, rather than replacing the text, feeds the input's text watcher one chunk at a
        // time, and the trailing space completes each word.
        game.edtType.append(text);
    }

    private String[] currentWords(GameScreen game) {
        return game.tvSentence.getText().toString().split(" ");
    }

    private void runOutOfTime(int minutes) {
        // The clock moves one second past the limit, for example 61 s for one minute, so the
        // timer's end runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(minutes * 60L + 1));
    }

    @Test
    public void wordsTestSavesRecordAndShowsResult() {
        GameScreen game = open(R.string.label_words);
        enterName(game, "Ann");
        assertEquals("Ann", game.tvName.getText().toString());
        assertEquals("01:00", game.tvTimer.getText().toString());

        // Each correct word is typed by copying the displayed word plus a space, so two correct
        // words and one wrong word are typed in all.
        type(game, game.tvSentence.getText() + " ");
        type(game, game.tvSentence.getText() + " ");
        type(game, "zzz ");
        runOutOfTime(1);

        List<RecordData> records = new TableRecords(app()).getAllRecordData();
        assertEquals(1, records.size());
        RecordData record = records.get(0);
        assertEquals("Ann", record.getName());
        assertEquals(app().getString(R.string.label_words), record.getTestName());
        // Two correct words in one minute give 2 words per minute. Three typed words with one
        // error give accuracy 2/3, stored as "66 %", so the value is cut rather than rounded.
        assertEquals("2", record.getWpm());
        assertEquals("3", record.getTypedWords());
        assertEquals("1", record.getError());
        assertEquals("66 %", record.getAccuracy());
        assertEquals(app().getString(R.string.one_min), record.getMinute());

        Intent result = nextStarted(game);
        assertEquals(WinningScreen.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra(app().getString(R.string.shared_wpm)));
        // The result intent carries accuracy as an int, while the record keeps the text "66 %".
        assertEquals(66, result.getIntExtra(app().getString(R.string.shared_accuracy), -1));
        assertEquals(app().getString(R.string.one_min), result.getStringExtra(app().getString(R.string.shared_minute)));
        assertTrue(result.hasExtra(app().getString(R.string.from_game)));
        assertTrue(game.isFinishing());

        WinningScreen winning = Robolectric.buildActivity(WinningScreen.class, result).setup().get();
        assertEquals("Ann", winning.tvName.getText().toString());
        assertEquals("66 %", winning.tvAccuracy.getText().toString());
        assertEquals(app().getString(R.string.word_per_minute), winning.tvWpmLabel.getText().toString());
    }

    @Test
    public void chooseTestNeedsBothChoicesAndUsesThem() {
        GameScreen game = open(R.string.choose_test);
        assertEquals(View.VISIBLE, game.llChooseTest.getVisibility());
        // Pressing Done with nothing chosen asks for the time first; with a time but no type it
        // asks for the type.
        game.tvChooseTestDone.performClick();
        idle();
        assertEquals(app().getString(R.string.choose_time_first), ShadowToast.getTextOfLatestToast());

        game.cvBeforeTimeChoose.performClick();
        idle();
        // Time row 2 is three minutes, which shows up later as the "03:00" timer.
        game.llListTimes.getChildAt(2).performClick();
        assertEquals(app().getString(R.string.three_min), game.tvAnsTime.getText().toString());
        game.tvChooseTestDone.performClick();
        idle();
        assertEquals(app().getString(R.string.choose_type_first), ShadowToast.getTextOfLatestToast());

        game.cvBeforeTypeChoose.performClick();
        idle();
        game.llListTypes.getChildAt(3).performClick();
        game.tvChooseTestDone.performClick();
        idle();
        assertEquals(View.GONE, game.llChooseTest.getVisibility());
        enterName(game, "Bo");

        assertEquals("03:00", game.tvTimer.getText().toString());
        // Type row 3 is checked against the birds column: both the current word and the next word
        // must come from that list.
        List<String> birds = new TableWordsData(app()).getCurrentList(TableWordsData.CLM_BIRDS);
        assertTrue(birds.contains(game.tvSentence.getText().toString()));
        assertTrue(birds.contains(game.tvNextWord.getText().toString()));
    }

    @Test
    public void emptyNameIsRefused() {
        GameScreen game = open(R.string.label_words);
        // A name made only of spaces is refused, so the name is checked after trimming, and the
        // test area stays hidden.
        enterName(game, "  ");
        assertEquals(app().getString(R.string.name_required), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, game.llTest.getVisibility());
    }

    @Test
    public void resetStartsTheTestOver() {
        GameScreen game = open(R.string.label_words);
        enterName(game, "Ed");
        type(game, "zzz ");
        // After 30 s of running and one wrong word, reset puts the timer back to one minute and
        // clears the counts. The later result then shows 1 typed word and 0 errors.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        game.ivReset.performClick();
        idle();
        assertEquals("01:00", game.tvTimer.getText().toString());
        type(game, game.tvSentence.getText() + " ");
        runOutOfTime(1);
        Intent result = nextStarted(game);
        assertEquals("1", result.getStringExtra(app().getString(R.string.shared_total_typed_words)));
        assertEquals("0", result.getStringExtra(app().getString(R.string.shared_error)));
    }

    @Test
    public void nothingTypedGivesZeroAccuracy() {
        GameScreen game = open(R.string.label_paragraph);
        enterName(game, "Cy");
        runOutOfTime(1);
        Intent result = nextStarted(game);
        // With nothing typed, accuracy comes out as 0 in both the intent and the stored "0 %".
        assertEquals(0, result.getIntExtra(app().getString(R.string.shared_accuracy), -1));
        assertEquals("0 %", new TableRecords(app()).getAllRecordData().get(0).getAccuracy());
    }

    @Test
    public void sentenceWordsAreComparedInPlace() {
        GameScreen game = open(R.string.label_sentence);
        enterName(game, "Di");
        String sentence = game.tvSentence.getText().toString();
        String[] words = currentWords(game);
        // Swapping the first two words gives 2 errors even though both words belong to the
        // sentence, because each typed word is compared with the word at the same position.
        type(game, words[1] + " " + words[0] + " ");
        for (int i = 2; i < words.length; i++) {
            type(game, words[i] + " ");
        }
        assertEquals(sentence, game.tvPreviousWord.getText().toString());
        runOutOfTime(1);
        Intent result = nextStarted(game);
        assertEquals(String.valueOf(words.length), result.getStringExtra(app().getString(R.string.shared_total_typed_words)));
        assertEquals("2", result.getStringExtra(app().getString(R.string.shared_error)));
    }
}
