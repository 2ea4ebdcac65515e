package com.wellalor.emisgh.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.wellalor.emisgh.R;
import com.wellalor.emisgh.application.KolektApplication;

/**
 * Foreground service AudioRecorderWidget runs while it records; it shows the widget's
 * "inputExtra" text as a notification until the widget stops it.
 */
public class RecorderService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means the system never restarts this service with a null intent, so the
        // extra can be read directly.
        Notification notification = new NotificationCompat.Builder(this, KolektApplication.NOTIFICATION_CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(intent.getStringExtra("inputExtra"))
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .build();
        // No service type: the manifest declares none (the app targets API 33, which needs none).
        startForeground(1, notification);
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
