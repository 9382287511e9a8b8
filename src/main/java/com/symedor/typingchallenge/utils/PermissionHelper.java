/*
 * Checks and requests runtime permissions and shows a custom explanation dialog. The dialog is
 * held in one static field, so only the most recently shown dialog is tracked.
 * showPermissionDialog builds a non-cancelable dialog whose Allow and Skip buttons each dismiss it
 * and then call the caller's listener. dismissPermissionDialog closes and forgets whatever is
 * tracked. shouldShowRationale bases its answer on the first permission still not granted.
 */
package com.symedor.typingchallenge.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.utils.log.DebugLog;

public class PermissionHelper {

    /**
     * Stops at the first permission that is not granted, and returns true for an empty array.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissionsList, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissionsList, requestCode);
    }

    /**
     * Replaced by each call to showPermissionDialog; an older dialog that is still showing is no
     * longer referenced here.
     */
    private static Dialog permissionDialog;

    public static void showPermissionDialog(Activity activity, String msg, String purposeOfPermission, final View.OnClickListener listener, final View.OnClickListener onSkipButtonClick) {
        permissionDialog = new Dialog(activity);
        permissionDialog.setContentView(R.layout.dialog_for_request_permisions);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = permissionDialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // This overrides the MATCH_PARENT width with 90% of the screen width using integer
            // division, for example 1080 - 108 = 972 pixels.
            lp.width = Constants.screenWidth - Constants.screenWidth / 10;
            window.setAttributes(lp);
        }

        TextView btnAllow = permissionDialog.findViewById(R.id.tvAllow);
        TextView btnSkip = permissionDialog.findViewById(R.id.tvSkip);
        TextView tvPermissionMsg = permissionDialog.findViewById(R.id.tvPermissionMsg);
        TextView tvPurposePermissionMsg = permissionDialog.findViewById(R.id.tvPurposePermissionMsg);
        tvPermissionMsg.setText(msg);
        tvPurposePermissionMsg.setText(purposeOfPermission);
        // Back presses and outside touches cannot close it, so one of the two buttons or
        // dismissPermissionDialog must close it.
        permissionDialog.setCancelable(false);
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is gone before the caller's listener runs with the clicked view. The
                // listener must be non-null, and the same holds for the skip listener below.
                permissionDialog.dismiss();
                listener.onClick(v);
            }
        });

        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                onSkipButtonClick.onClick(v);
            }
        });

        permissionDialog.show();

    }

    /**
     * Can be called when no dialog is showing, and the field is cleared in every case that reaches
     * it.
     */
    public static void dismissPermissionDialog() {
        try {
            if (permissionDialog != null && permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }

            DebugLog.log("hideDialogWhenDeniedPermission", "dismiss");

            permissionDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty string when every listed permission is granted or the array is empty.
     */
    private static String firstDeniedPermission(Context context, String[] deniedPermissions) {
        for (String deniedPermission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(context, deniedPermission) !=
                    PackageManager.PERMISSION_GRANTED) {
                return deniedPermission;
            }
        }

        return "";
    }

    /**
     * Always false below Android M (API 23). It is also false when nothing is denied, because the
     * empty result is skipped. Otherwise the platform decides for the first denied permission
     * only.
     */
    public static boolean shouldShowRationale(Activity activity, String[] deniedPermissions) {

        boolean shouldShowRationale = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permission = firstDeniedPermission(activity, deniedPermissions);
            if (!TextUtils.isEmpty(permission)) {
                shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
            }
        }

        return shouldShowRationale;

    }


}
