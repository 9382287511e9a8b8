/*
 * Checks the screens that depend on the backend's ads.json, config.json and version.json. Each
 * test writes the JSON it needs into the served folder before building an activity, or leaves it
 * out to simulate a missing answer. It then waits on the main looper until the answer shows up in
 * views, preferences, dialogs or started intents. Some tests skip the server and put ads JSON
 * straight into StorageHelper's cache, which the exit and app-centre screens read.
 */
package com.symedor.typingchallenge.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.ScreenTest;
import com.symedor.typingchallenge.utils.StorageHelper;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BackendTest extends ScreenTest {

    /**
     * The %s fills statusChanged with true or false. The four apps sit in one category, and each
     * store link ends in "test." plus the lower-cased app name.
     */
    static final String ADS = "{\"privacyUrl\": \"https://maker.test/privacy\", \"statusChanged\": %s, \"data\": [{\"adsOfThisCategory\": ["
            + "{\"appName\": \"Alpha\", \"appLogo\": \"a.png\", \"playStoreUrl\": \"market://details?id=test.alpha\"},"
            + "{\"appName\": \"Beta\", \"appLogo\": \"b.png\", \"playStoreUrl\": \"market://details?id=test.beta\"},"
            + "{\"appName\": \"Gamma\", \"appLogo\": \"c.png\", \"playStoreUrl\": \"market://details?id=test.gamma\"},"
            + "{\"appName\": \"Delta\", \"appLogo\": \"d.png\", \"playStoreUrl\": \"market://details?id=test.delta\"}]}]}";

    /**
     * The %s fills eeaUser, which picks between the consent-form and no-form paths.
     */
    static final String CONFIG = "{\"data\": {\"eeaUser\": %s, \"account\": {\"urlPp\": \"https://maker.test/config-privacy\"}}}";

    private String dialogTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogTitle)).getText().toString();
    }

    private static void storeInstall() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
    }

    @Test
    public void adDataArrivesAndTilesOpenStoreLinks() throws Exception {
        serve("ads.json", String.format(ADS, false));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> start.rlAdLayout.getVisibility() == View.VISIBLE);
        // The titles are compared as sets, so the test holds whatever tile each app lands in.
        assertEquals(new HashSet<>(Arrays.asList("Alpha", "Beta", "Gamma", "Delta")), new HashSet<>(Arrays.asList(
                start.tvAds1.getText().toString(), start.tvAds2.getText().toString(),
                start.tvAds3.getText().toString(), start.tvAds4.getText().toString())));
        // The fetched JSON is also cached through StorageHelper, which is what the exit and
        // app-centre screens later read.
        assertTrue(StorageHelper.readFromFile(app()).contains("Alpha"));

        click(start.llAds3);
        String name = start.tvAds3.getText().toString();
        assertEquals(name, dialogTitle());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogAction));
        assertEquals("market://details?id=test." + name.toLowerCase(), nextStarted(start).getDataString());

        // The privacy link comes from privacyUrl in the ads JSON, not from the config.
        click(start.rlPolicy);
        Intent privacy = nextStarted(start);
        assertEquals(PrivacyPolicyScreen.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://maker.test/privacy", privacy.getStringExtra("url"));
    }

    @Test
    public void serverDownAsksOnceAndLeavesNoTiles() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // For the first ~300 ms no ads.json exists. The file then appears and the looper runs
        // another ~300 ms. The tiles must still be gone, which shows the screen does not request
        // the file again.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
        serve("ads.json", String.format(ADS, false));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            idle();
        }
        assertEquals(View.GONE, start.rlAdLayout.getVisibility());
        assertEquals("", StorageHelper.readFromFile(app()));
        // With no ads data there is no privacy URL, so tapping the policy row starts nothing.
        click(start.rlPolicy);
        assertNull(nextStarted(start));
    }

    @Test
    public void exitScreenShowsTilesAndYesClosesTheApp() {
        // The exit screen reads the cached JSON rather than the server; here tile 1 holds the
        // first app in the list.
        StorageHelper.saveToFile(app(), String.format(ADS, false));
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        assertEquals(View.VISIBLE, exit.rlAdLayout.getVisibility());
        assertEquals("Alpha", exit.tvAds1.getText().toString());
        click(exit.llAds4);
        assertEquals("Delta", dialogTitle());
        click(exit.btnYes);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void appCentreListsEveryApp() {
        StorageHelper.saveToFile(app(), String.format(ADS, false));
        AdvertisementScreen centre = Robolectric.buildActivity(AdvertisementScreen.class).setup().get();
        LinearLayout apps = centre.llApps;
        // The app centre adds one row per listed app, in JSON order, so row 1 is "Beta".
        assertEquals(4, apps.getChildCount());
        assertEquals("Beta", ((TextView) apps.getChildAt(1).findViewById(R.id.tvAppName)).getText().toString());
        click(apps.getChildAt(1));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogAction));
        assertEquals("market://details?id=test.beta", nextStarted(centre).getDataString());
    }

    @Test
    public void statusFlagOpensDemoScreenFromHome() throws Exception {
        serve("ads.json", String.format(ADS, true));
        // The home screen is opened first. The start screen then fetches ads.json with
        // statusChanged true, which sets the isStatusChanged preference and makes the home screen
        // open the demo screen and finish.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        Robolectric.buildActivity(StartActivity.class).setup();
        waitUntil(home::isFinishing);
        assertTrue(pref("isStatusChanged"));
        assertEquals(DemoScreen.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void privacyFromSettingsOpensTheConfigUrl() throws Exception {
        serve("config.json", String.format(CONFIG, false));
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        click(settings.llPrivacy);
        // The config is fetched after the tap, so the test waits for the started intent instead of
        // reading it at once.
        waitUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent intent = nextStarted(settings);
        assertEquals(PrivacyPolicyScreen.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://maker.test/config-privacy", intent.getStringExtra("url"));

        // Building the privacy screen from that intent loads the URL extra into its web view.
        PrivacyPolicyScreen privacy = Robolectric.buildActivity(PrivacyPolicyScreen.class, intent).setup().get();
        assertEquals("https://maker.test/config-privacy", shadowOf(privacy.wvAll).getLastLoadedUrl());
    }

    @Test
    public void consentFormSetsConsentForEeaUser() throws Exception {
        storeInstall();
        serve("config.json", String.format(CONFIG, true));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // For an EEA user the consent AlertDialog appears, and consent stays unset until its
        // positive button is tapped.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(pref("EEA_USER"));
        assertFalse(pref("ADS_CONSENT_SET_KEY"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(pref("ADS_CONSENT_SET_KEY"));
        assertEquals(View.VISIBLE, start.flNativeAd.getVisibility());
    }

    @Test
    public void outsideTheEeaConsentIsSetWithoutForm() throws Exception {
        storeInstall();
        serve("config.json", String.format(CONFIG, false));
        Robolectric.buildActivity(StartActivity.class).setup();
        // Outside the EEA, consent is stored without any dialog being shown.
        waitUntil(() -> pref("ADS_CONSENT_SET_KEY"));
        assertFalse(pref("EEA_USER"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerPublishedVersionShowsUpdateDialog() throws Exception {
        // The served version "1.1" differs from the installed name, so VersionChecker's equality
        // check posts onVersionFound to the main thread.
        serve("version.json", "{\"appName\": \"Typing Challenge\", \"version\": \"1.1\", \"date\": \"2026-12-01\", \"publish\": true}");
        Robolectric.buildActivity(HomeScreen.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(app().getString(R.string.update_available), dialogTitle());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMessage);
        assertTrue(message.getText().toString().contains("1.1"));
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        serve("version.json", "{\"appName\": \"Typing Challenge\", \"version\": \"1.0\", \"date\": \"2026-12-01\", \"publish\": true}");
        Robolectric.buildActivity(HomeScreen.class).setup();
        // Nothing signals that the check has finished, so the test runs a fixed ~300 ms of looper
        // rounds before asserting that no dialog appeared.
        for (int i = 0; i < 15; i++) {
            Thread.sleep(20);
            idle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog);
    }
}
