/*
 * Launches the start screen against a local backend that serves files from a data folder. It waits
 * until the ad tiles are filled in and lets pending work settle, then stops the server. It then
 * walks the window's view tree to print every visible, non-empty text and draws the window into a
 * PNG under target. The server has to be up and its URL placed in AppConfig before the activity is
 * built, because the screen starts its requests during setup.
 */
package com.symedor.typingchallenge;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symedor.typingchallenge.screens.StartActivity;
import com.symedor.typingchallenge.utils.AppConfig;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app on the Robolectric host as a launcher would, against the stand-in server, prints
 * the texts of the start screen and saves a screenshot of it. Not part of the test run:
 * mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Port 0 leaves the port choice to the server, and the data folder is resolved against the
        // working directory.
        BackendServer server = new BackendServer(0, new File("stubs/backend/data").getAbsoluteFile());
        AppConfig.serverUrl = server.getUrl();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        View ads = activity.findViewById(R.id.rlAdLayout);
        // The ad data arrives on another thread, so the test polls up to 100 times at 50 ms (about
        // 5 s) and runs queued main-thread work between polls. The loop ends silently if the tiles
        // never appear, so the screenshot may then show the screen without them.
        for (int i = 0; i < 100 && ads.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Advancing the looper's clock by 2 s runs delayed posts, such as animations, so the
        // picture shows their end state.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        server.stop();

        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private void printTexts(View view) {
        // A view that is INVISIBLE or GONE ends the walk for its whole subtree, so texts inside
        // hidden containers are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
