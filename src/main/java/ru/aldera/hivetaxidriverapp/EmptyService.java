/*
 * Foreground service that App.activate starts and App.deactivate stops, so the process keeps a
 * high priority while the driver is online. It does no work of its own; onStartCommand only posts
 * the ongoing notification that leads back to ActivityWork.
 */
package ru.aldera.hivetaxidriverapp;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public class EmptyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final Intent notificationIntent = new Intent(this, ActivityWork.class);
        // CLEAR_TOP reuses an existing ActivityWork instead of stacking a new one, and NEW_TASK is
        // needed to start it from outside an activity.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        // From Lollipop on, small icons are drawn as silhouettes, so a separate notification icon
        // is used there.
        final boolean shouldBeSimple = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        final Notification serviceNotification = new NotificationCompat.Builder(this)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(shouldBeSimple ? R.drawable.notification_icon : R.drawable.app_icon)
                .setContentIntent(pendingIntent)
                .build();
        // Keeps the notification from being swiped away or cleared in bulk.
        serviceNotification.flags |= Notification.FLAG_NO_CLEAR;
        startForeground(1, serviceNotification);
        // START_STICKY asks the system to recreate the service if it kills the process.
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
