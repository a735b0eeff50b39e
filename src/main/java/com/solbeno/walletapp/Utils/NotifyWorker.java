/*
 * Runs as a one-shot WorkManager job that builds and posts a single notification, then reports
 * success. doWork reads the stored title and text, makes sure the channel exists, wraps a launch
 * intent in a PendingIntent and posts the result under a fixed id.
 */
package com.solbeno.walletapp.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbeno.walletapp.Activities.LauncherActivity;
import com.solbeno.walletapp.R;

/**
 * Posts the premium reminder scheduled by Util.startNotifyWorker. Title and text are the remote
 * config values LauncherActivity stored in SharePrefs. A tap opens LauncherActivity. Without the
 * POST_NOTIFICATIONS grant (API 33+) the system drops the notification silently.
 */
public class NotifyWorker extends Worker {

    /**
     * The builder must name this same id. On API 26+ a notification whose channel was never
     * created is not shown.
     */
    static final String CHANNEL_ID = "premium_reminder";
    /**
     * The id is fixed, so a new reminder replaces one still in the shade instead of stacking
     * beside it.
     */
    static final int NOTIFICATION_ID = 1;

    public NotifyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharePrefs prefs = SharePrefs.getInstance(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating an existing channel again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Premium reminder",
                    NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(context, LauncherActivity.class);
        // NEW_TASK is required because the start comes from outside an activity. CLEAR_TOP reuses
        // an existing LauncherActivity and drops any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with UPDATE_CURRENT reuses one PendingIntent and refreshes its contents.
        // Apps targeting API 31+ must state mutability, hence FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Unset keys come back from SharePrefs as empty strings, so the notification then has a
        // blank title and text rather than failing.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(prefs.getString("notification_title"))
                .setContentText(prefs.getString("notification_content"))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        manager.notify(NOTIFICATION_ID, builder.build());
        // notify returns nothing, so success is reported even when the system drops the
        // notification, and WorkManager does not retry.
        return Result.success();
    }
}
