/*
 * These are stateless helpers used by the screens: a network check, opening the store page,
 * sharing the app or a result picture, custom toasts, and drawing a view into a bitmap. Each
 * method works on the Context or Activity passed in. shareImage depends on PermissionHelper: below
 * Android 10 it only asks for storage access when that is not yet granted, and the caller must
 * call it again after the grant. openPlayStore and shareApp build their links from the same store
 * prefixes plus the package name.
 */
package com.symedor.typingchallenge.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.symedor.typingchallenge.R;

import java.io.IOException;
import java.io.OutputStream;

public class AppUtils {

    static final String MARKET_URL = "market://details?id=";

    static final String WEB_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Request code that comes back in the activity's permission result for the storage request
     * made by shareImage.
     */
    static final int STORAGE_PERMISSION_REQUEST = 101;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false. A true result does
        // not mean any server is reachable.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens this app's page in the store app, or on the web store when no store app answers.
     */
    public static void openPlayStore(Activity activity) {
        try {
            // Only a store app handles market: links; without one, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE_URL + activity.getPackageName())));
        }
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // share_app_text is a format string whose argument is the web store link, so the shared
        // text opens even where no store app exists.
        intent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.share_app_text, WEB_STORE_URL + activity.getPackageName()));
        // createChooser makes the system show its picker every time, even if a default app is set
        // for plain text.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /**
     * A toast with the layout_custom_toast view: the icon tinted with iconTint in the given mode,
     * the text in textColor, over background.
     */
    public static Toast showCustomToast(Context context, int icon, String text, int duration, Drawable background,
                                        int textColor, int iconTint, PorterDuff.Mode mode) {
        // Inflated with no parent, so layout params on the XML root are not applied; the toast
        // sizes the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        view.setBackground(background);
        ImageView ivIcon = view.findViewById(R.id.ivToastIcon);
        ivIcon.setImageResource(icon);
        // Tints the icon using mode, e.g. SRC_IN paints every opaque pixel of the icon in
        // iconTint.
        ivIcon.setColorFilter(iconTint, mode);
        TextView tvText = view.findViewById(R.id.tvToastText);
        tvText.setText(text);
        tvText.setTextColor(textColor);
        Toast toast = new Toast(context);
        toast.setView(view);
        // The toast is returned unshown; the caller must call show() on it.
        toast.setDuration(duration);
        return toast;
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Renders the view and its children as they are now onto the bitmap.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Saves the picture to the gallery and shares it. Before Android 10 saving needs the storage
     * permission, which is asked for first; the user shares again once it is granted.
     */
    public static void shareImage(Bitmap bitmap, Activity activity) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // From Android 10 a MediaStore insert needs no storage permission, so only older versions
        // check it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !PermissionHelper.hasPermissions(activity, permissions)) {
            PermissionHelper.showPermissionDialog(activity, activity.getString(R.string.storage_permission),
                    activity.getString(R.string.storage_permission_purpose),
                    v -> PermissionHelper.requestPermissions(activity, permissions, STORAGE_PERMISSION_REQUEST),
                    v -> { });
            return;
        }
        ContentValues values = new ContentValues();
        // The current time in milliseconds keeps names apart between saves, giving names of the
        // form typing_result_<millis>.png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "typing_result_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns null when no row can be made; then nothing is saved or shared.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        // try-with-resources closes the stream before the share starts, so the file is complete
        // when the receiving app reads it.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write ends the method before sharing; the entry inserted above is left in
            // place.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The MediaStore content URI itself is shared as the stream.
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_result)));
    }
}
