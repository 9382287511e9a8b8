/*
 * Posts one practice reminder each time it is started, then stops itself; a tap on the reminder
 * opens StartActivity and dismisses it. On Android 8 and later the channel is created first, since
 * a notification posted there without one is not shown.
 */
package com.symedor.typingchallenge.notification.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.symedor.typingchallenge.R;
import com.symedor.typingchallenge.screens.StartActivity;

/**
 * Posts the practice reminder when started; tapping it opens StartActivity.
 */
public class NotificationService extends Service {

    static final String CHANNEL_ID = "practice_reminder";

    /**
     * A fixed id, so a new reminder replaces one still showing instead of stacking.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists changes nothing, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        int pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from Android 6; older devices get FLAG_UPDATE_CURRENT
            // alone.
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, StartActivity.class), pendingFlags);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_rate_us_main)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_message))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
        // With this startId the service stops only if no later start has come; START_NOT_STICKY
        // keeps the system from restarting it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding; the service is only started.
        return null;
    }
}
