/*
 * Runs the start activity under Robolectric and follows its exits in one sequence. The boost row
 * leads to the home screen. The word row leads to the game screen, carrying a word-category extra
 * and a from-start flag. Back press leads to the exit screen. After each click the main looper is
 * idled so that posted navigation finishes before the next started intent is read.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.symedor.typingchallenge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startScreenOpensHomeGameAndExit() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(activity.getString(R.string.start), activity.tvStartButton.getText().toString());
        // A non-null drawable shows that the battery gif resource was set on the view.
        assertTrue(activity.gif_Battery.getDrawable() != null);

        activity.llBoostNow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.llWord).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameScreen.class.getName(), game.getComponent().getClassName());
        // The extra's key is the label_words string resource, not a literal.
        assertEquals("Id", game.getStringExtra(activity.getString(R.string.label_words)));
        assertTrue(game.getBooleanExtra("isFromStart", false));

        // The exit intent is read without idling the looper, so back press must start it directly.
        activity.onBackPressed();
        assertEquals(ExitScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
