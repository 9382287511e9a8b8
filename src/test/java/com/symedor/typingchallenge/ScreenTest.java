/*
 * Provides the base for the screen tests. Before each test it starts a backend on the temporary
 * folder, points AppConfig at it, clears the cached config and marks billing as unpaid. It stops
 * the server after each test. Subclasses feed the server by writing files with serve(), then drive
 * screens through the click, idle and waitUntil helpers, which run queued main-looper work. They
 * read outcomes through the preference and started-intent helpers.
 */
package com.symedor.typingchallenge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.symedor.typingchallenge.datawrapper.storage.AppPref;
import com.symedor.typingchallenge.utils.AppConfig;

import backend.BackendServer;
import billing.BillingService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets the stand-in server on a free port, serving an empty folder until a test puts
 * files in it, and the app's static state as at a fresh start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected BackendServer server;

    @Before
    public void startServer() throws IOException {
        // The server reads from the same folder that serve() writes into, so a file written
        // mid-test is visible to the next request.
        server = new BackendServer(0, folder.getRoot());
        AppConfig.serverUrl = server.getUrl();
        // Clearing the static config makes the app fetch config.json again instead of reusing a
        // copy left by an earlier test in the same JVM.
        AppConfig.config = null;
        BillingService.setPaid(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The file name is the path the app requests, for example "ads.json"; the JSON is written as
     * UTF-8 and replaces any earlier content.
     */
    protected void serve(String file, String json) throws IOException {
        Files.write(new File(folder.getRoot(), file).toPath(), json.getBytes("UTF-8"));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void setPref(String key, boolean value) {
        AppPref.getInstance(app()).setValue(key, value);
    }

    protected static boolean pref(String key) {
        // A key that was never stored reads as false.
        return AppPref.getInstance(app()).getValue(key, false);
    }

    protected static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app's connectivity checks see the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap; the looper then runs, as ButterKnife's clicks and dialog buttons need.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Runs the main looper until the server's answer has been handled.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds of 20 ms (about 4 s) and then fails through the assert, so a
        // condition that never comes true fails the test instead of hanging it.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static Intent nextStarted(Activity activity) {
        // Robolectric pops the intent from its queue, so a second call returns the next one, or
        // null when nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
