package com.symedor.typingchallenge.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.symedor.typingchallenge.utils.AppConfig;
import com.google.gson.Gson;

/**
 * Reads the store version from the app maker's server and reports it when it is not the installed
 * one.
 */
public class VersionChecker {

    public interface VersionListener {
        void onVersionFound(String appName, String playStoreVersion, String playStoreDate, boolean isPublish);
    }

    static class StoreVersion {
        String appName;
        String version;
        String date;
        boolean publish;
    }

    private Context context;

    public VersionChecker(Context context) {
        this.context = context;
    }

    /**
     * Reads off the main thread and calls the listener on it; a failed read reports nothing.
     */
    public void checkForUpdate(PackageInfo packageInfo, VersionListener listener) {
        String installed = packageInfo == null ? null : packageInfo.versionName;
        new Thread(() -> {
            try {
                StoreVersion store = new Gson().fromJson(AppConfig.read("version.json"), StoreVersion.class);
                if (!store.version.equals(installed)) {
                    new Handler(Looper.getMainLooper()).post(() ->
                            listener.onVersionFound(store.appName, store.version, store.date, store.publish));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
