/*
 * Builds the app's service notifications on one shared channel and returns a
 * NotificationCompat.Builder that the caller can still adjust before posting. buildNotification
 * first makes sure the channel exists on API 26 and later. It then sets title, text, colour, icons
 * and a progress state chosen by progressSize. Finally it points the tap action at one of two
 * screens, depending on whether AppPreferences reports the app as active. getNotificationManager
 * fetches the system service once and caches it.
 */
package com.vallelia.loader.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vallelia.loader.R;
import com.vallelia.loader.view.activity.AppOpeningActivity;
import com.vallelia.loader.view.activity.NavTripListActivity;

import app.repository.AppPreferences;

import java.util.Date;

/**
 * Class responsible for generating notification builder used for show
 * notification when app service is running
 */
public class NotificationHelper extends ContextWrapper {

    /**
     * Notification manager.
     */
    public NotificationManager notificationManager;

    /**
     * Reference to Application context.
     */
    public final Context context;

    /**
     * Constructor
     *
     * @param base Context reference.
     */
    public NotificationHelper(Context base) {
        // The base context is wrapped for getString and getSystemService, and also kept in context
        // for resources and intents.
        super(base);
        this.context = base;
    }

    /**
     * Method to build notification and return its builder object
     * to allow set other properties like action channel etc.
     *
     * @param title        Notification tittle.
     * @param message      Notification message.
     * @param progressSize Progress size to be updated on notification
     */
    public NotificationCompat.Builder buildNotification(String title, String message, int progressSize) {
        String CHANNEL_NAME = getString(R.string.Label_service);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is looked up first, so an existing one is left untouched and
                // creation happens only when it is missing.
                NotificationChannel notificationChannel = getNotificationManager().getNotificationChannel("notification_loader_label_service");
                if (notificationChannel == null) {
                    int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    notificationChannel = new NotificationChannel("notification_loader_label_service", CHANNEL_NAME, importance);
                    notificationChannel.setDescription("");
                    notificationChannel.enableVibration(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    // A null sound makes the channel silent, while vibration stays enabled.
                    notificationChannel.setSound(null, null);
                    getNotificationManager().createNotificationChannel(notificationChannel);
                }
            }
        } catch (Exception ignored) {
        }
        // This channel id must match the one created above; on API 26 and later a notification
        // naming a channel that does not exist is not shown.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "notification_loader_label_service");
        NotificationCompat.Style bigTextStyle = new NotificationCompat.BigTextStyle();
        mBuilder.setTicker(title);
        long when = new Date().getTime();
        mBuilder.setWhen(when);
        // This auto-cancel setting is overridden by the progress branch below.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentTitle(title);
        mBuilder.setColor(
                context.getResources().getColor(R.color.colorPrimary));
        // Attach the style to the builder
        mBuilder.setStyle(bigTextStyle);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher_foreground);
        Bitmap bm =
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_foreground);
        // The large icon is shrunk to the compat size limits only before API 27; from API 27 on,
        // the bitmap is passed through unscaled.
        if (bm != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources resources = mBuilder.mContext.getResources();
            int maxWidth = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int maxHeight = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            if (bm.getWidth() > maxWidth || bm.getHeight() > maxHeight) {
                // Scaling by the smaller ratio makes both sides fit while keeping the aspect
                // ratio. For example, with limits of 64×64, a 128×96 bitmap gives min(0.5, 0.667)
                // = 0.5 and becomes 64×48. Math.max(1, …) avoids dividing by a zero side.
                double ratio = Math.min((double) maxWidth / Math.max(1, bm.getWidth()),
                        (double) maxHeight / Math.max(1, bm.getHeight()));
                bm = Bitmap.createScaledBitmap(bm, (int) Math.ceil(ratio * bm.getWidth()),
                        (int) Math.ceil(ratio * bm.getHeight()), true);
            }
        }
        mBuilder.setLargeIcon(bm);
        mBuilder.setContentText(
                message);
        // Only the first post under a given notification id alerts; later updates replace it
        // without sound or vibration.
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setCategory("service");
        mBuilder.setChannelId("notification_loader_label_service");

        // Progress: max, current value and indeterminate state
        if (progressSize != 100 && progressSize >= 0) {
            mBuilder.setOngoing(true);
            mBuilder.setAutoCancel(false);
            mBuilder.setProgress(100, progressSize, progressSize == 0);
        } else {
            mBuilder.setOngoing(false);
            mBuilder.setAutoCancel(true);
            mBuilder.setProgress(0, 0, false);
        }

        Intent intent;
        // Tapping opens the trip list when the app is marked active, and the opening screen
        // otherwise.
        if (AppPreferences.getInstance().isAppActive()) {
            intent = new Intent(context, NavTripListActivity.class);
        } else {
            intent = new Intent(context, AppOpeningActivity.class);
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, repeated calls for the same target activity
        // reuse one PendingIntent and update it instead of creating a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(pendingIntent);
        return mBuilder;
    }

    /**
     * Returns the {@link NotificationManager} instance, obtaining it using
     * {@link Context#getSystemService(String)} if not yet initialized.
     */
    public NotificationManager getNotificationManager() {
        // The manager is fetched on first use and cached, so later calls skip the system-service
        // lookup.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
