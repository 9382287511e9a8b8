/*
 * Drives the settings screen under Robolectric by clicking its rows and checking the intents it
 * starts and the dialogs it shows. The helpers open a fully set-up activity, click a view by id
 * and let queued work run, and read the title of the latest dialog or press its action button.
 * Each dialog check therefore applies to whatever dialog the previous click opened. The base class
 * supplies the app context, the next started intent and the offline switch.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SettingScreenTest extends ScreenTest {

    private SettingScreen open() {
        return Robolectric.buildActivity(SettingScreen.class).setup().get();
    }

    private void click(SettingScreen screen, int id) {
        // The click is followed by idle() so that work posted by the click runs before the caller
        // inspects dialogs or started intents.
        screen.findViewById(id).performClick();
        idle();
    }

    private String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle)).getText().toString();
    }

    private void dialogAction() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogAction).performClick();
    }

    @Test
    public void shareRateAndUpdateRowsReachTheStore() {
        SettingScreen screen = open();
        click(screen, R.id.llShareApp);
        Intent chooser = nextStarted(screen);
        // Sharing goes through a chooser, so the real send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("com.symedor.typingchallenge"));

        // Rate and update first show a dialog, and only pressing its action starts the store link,
        // so the intent is read after dialogAction().
        click(screen, R.id.llRateApp);
        assertEquals(app().getString(R.string.rate_app), dialogTitle());
        dialogAction();
        assertEquals("market://details?id=com.symedor.typingchallenge", nextStarted(screen).getDataString());

        click(screen, R.id.llCheckUpdate);
        assertEquals(app().getString(R.string.check_update), dialogTitle());
        dialogAction();
        assertEquals("market://details?id=com.symedor.typingchallenge", nextStarted(screen).getDataString());
    }

    @Test
    public void licencesRowShowsTheLicenceAsset() throws Exception {
        SettingScreen screen = open();
        click(screen, R.id.llLicenses);
        Intent intent = nextStarted(screen);
        assertEquals(LicenseDetailScreen.class.getName(), intent.getComponent().getClassName());

        // The licence screen is built from the captured intent so that it receives the same extras
        // the settings screen sent.
        LicenseDetailScreen licences = Robolectric.buildActivity(LicenseDetailScreen.class, intent).setup().get();
        assertEquals("file:///android_asset/license/licenses.html", shadowOf(licences.wvAll).getLastLoadedUrl());
        // The webview shadow records the URL without loading it, so this check confirms separately
        // that the asset exists and is not empty.
        assertTrue(app().getAssets().open("license/licenses.html").available() > 0);
        assertEquals(app().getString(R.string.license_detail), licences.tvToolbarTitle.getText().toString());
    }

    @Test
    public void privacyOfflineShowsNoInternet() {
        SettingScreen screen = open();
        // Going offline happens after the screen opens, so the connectivity check on the click is
        // what gets tested.
        goOffline();
        click(screen, R.id.llPrivacy);
        assertEquals(app().getString(R.string.no_internet), dialogTitle());
        // A null result means the privacy row started no activity while offline.
        assertEquals(null, nextStarted(screen));
    }
}
