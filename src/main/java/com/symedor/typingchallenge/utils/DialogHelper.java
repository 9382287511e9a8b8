/*
 * Every dialog is built by show(), which fills dialog_common with a title, a message and an action
 * label, wires both buttons and displays the dialog at once. The public methods differ only in
 * their strings, whether cancel appears, and what runs after the action. showAdDialog further
 * fills the icon of the dialog returned. Cancel only dismisses. Each needs a live Activity on the
 * main thread, since show() displays immediately.
 */
package com.symedor.typingchallenge.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.datawrapper.model.AdsOfThisCategory;

/**
 * The app's dialogs, all on layout dialog_common. Each action dismisses the dialog and then calls
 * its listener.
 */
public class DialogHelper {

    public static void showRemoveAdsDialog(Activity activity, View.OnClickListener listener) {
        show(activity, activity.getString(R.string.remove_ads), activity.getString(R.string.remove_ads_message),
                R.string.buy, true, listener);
    }

    public static void showNoInternetDialog(Activity activity) {
        // No cancel button and a null listener, so OK only closes it.
        show(activity, activity.getString(R.string.no_internet), activity.getString(R.string.no_internet_message),
                R.string.ok, false, null);
    }

    public static void showRateDialog(Activity activity, View.OnClickListener listener) {
        show(activity, activity.getString(R.string.rate_app), activity.getString(R.string.rate_message),
                R.string.rate_now, true, listener);
    }

    /**
     * Shows the app's logo and name; the action is to open it on the store.
     */
    public static void showAdDialog(Activity activity, AdsOfThisCategory ad, View.OnClickListener listener) {
        // show() returns the dialog already on screen, so the logo is filled in after it appears.
        Dialog dialog = show(activity, ad.getAppName(), activity.getString(R.string.ad_dialog_message),
                R.string.open, true, listener);
        ImageView ivIcon = dialog.findViewById(R.id.ivDialogIcon);
        // The title view is passed along with the logo and the name, which show() has already set
        // as its text.
        StorageHelper.setImageWithCaption(ivIcon, ad.getAppLogo(), ad.getAppName(),
                dialog.findViewById(R.id.tvDialogTitle), activity);
    }

    public static void showUpdateDialog(Activity activity, String version, View.OnClickListener listener) {
        // version fills the placeholder in update_message, e.g. "2.1" puts 2.1 into the message.
        show(activity, activity.getString(R.string.update_available),
                activity.getString(R.string.update_message, version), R.string.update, true, listener);
    }

    /**
     * Offers the app's store page, where the newest version is.
     */
    public static void showUpdateDialog(Activity activity) {
        // Unlike the overload above, the action is fixed: it opens this app's store page.
        show(activity, activity.getString(R.string.check_update), activity.getString(R.string.update_check_message),
                R.string.open, true, view -> AppUtils.openPlayStore(activity));
    }

    /**
     * action is a string resource id, not text; cancel decides whether the cancel button is shown.
     */
    private static Dialog show(Activity activity, String title, String message, int action, boolean cancel,
                               View.OnClickListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_common);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((TextView) dialog.findViewById(R.id.tvDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.tvDialogMessage)).setText(message);
        TextView tvAction = dialog.findViewById(R.id.tvDialogAction);
        tvAction.setText(action);
        tvAction.setOnClickListener(view -> {
            // Dismissing first means the listener runs with the dialog closed, so it can open
            // another dialog or leave the screen.
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(view);
            }
        });
        TextView tvCancel = dialog.findViewById(R.id.tvDialogCancel);
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
        tvCancel.setVisibility(cancel ? View.VISIBLE : View.GONE);
        tvCancel.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
