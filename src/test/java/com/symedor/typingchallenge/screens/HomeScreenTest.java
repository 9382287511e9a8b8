/*
 * Checks the home screen's navigation: each card starts GameScreen with its test label as the
 * extra key, or opens the record, settings or app-centre screen. Offline, the app centre is
 * replaced by a no-internet dialog. The tests also check the title animation, what the back key
 * does with and without the ad-free purchase, and the practice reminder the screen starts through
 * NotificationService.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;
import com.symedor.typingchallenge.notification.service.NotificationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeScreenTest extends ScreenTest {

    private HomeScreen open() {
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    /**
     * Unlike the base click(View), this returns the intent the tap started, or null when the tap
     * started nothing.
     */
    private Intent click(HomeScreen home, int id) {
        home.findViewById(id).performClick();
        idle();
        return nextStarted(home);
    }

    @Test
    public void everyCardOpensItsScreen() {
        HomeScreen home = open();
        // Each card id is paired with the label whose text is the extra key; the "BeforeAdFree"
        // cards open the same tests as their ad-free twins.
        int[][] gameCards = {{R.id.cvWords, R.string.label_words}, {R.id.cvSentences, R.string.label_sentence},
                {R.id.cvSentencesBeforeAdFree, R.string.label_sentence}, {R.id.cvParagraph, R.string.label_paragraph},
                {R.id.cvParagraphBeforeAdFree, R.string.label_paragraph}, {R.id.cvChooseTest, R.string.choose_test},
                {R.id.cvChooseTestBeforeAdFree, R.string.choose_test}};
        for (int[] card : gameCards) {
            Intent intent = click(home, card[0]);
            assertEquals(GameScreen.class.getName(), intent.getComponent().getClassName());
            assertEquals("Id", intent.getStringExtra(app().getString(card[1])));
        }
        assertEquals(RecordScreen.class.getName(), click(home, R.id.cvTestReport).getComponent().getClassName());
        assertEquals(RecordScreen.class.getName(), click(home, R.id.cvTestReportBeforeAdFree).getComponent().getClassName());
        assertEquals(SettingScreen.class.getName(), click(home, R.id.ivSettings).getComponent().getClassName());
        assertEquals(AdvertisementScreen.class.getName(), click(home, R.id.ivAppCenter).getComponent().getClassName());

        // Once offline, the app-centre tap starts no activity and shows the no-internet dialog
        // instead.
        goOffline();
        assertNull(click(home, R.id.ivAppCenter));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle);
        assertEquals(app().getString(R.string.no_internet), title.getText().toString());
    }

    @Test
    public void titlesTypeAndBackLeaves() {
        HomeScreen home = open();
        // Five seconds of clock time let the title text finish before the two words are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("typing", home.tvTyping.getText().toString());
        assertEquals("challenge", home.tvChallenge.getText().toString());
        // Without the ad-free purchase, back finishes the screen; with REMOVE_ADS_KEY set, back
        // opens ExitScreen instead.
        home.onBackPressed();
        assertTrue(home.isFinishing());

        setPref("REMOVE_ADS_KEY", true);
        HomeScreen adFree = open();
        adFree.onBackPressed();
        assertEquals(ExitScreen.class.getName(), nextStarted(adFree).getComponent().getClassName());
    }

    @Test
    public void homePostsThePracticeReminderOnce() {
        open();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        // Opening home starts the reminder service exactly once, since the started-service queue
        // is empty afterwards.
        assertNull(shadowOf(app()).getNextStartedService());

        // The service is run by hand with start id 1. It posts one notification titled with the
        // app name, whose tap opens StartActivity.
        Robolectric.buildService(NotificationService.class, service).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), shadowOf(notification).getContentTitle().toString());
        assertEquals(StartActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
