/*
 * Posts push messages as system notifications that open PushIntentActivity when tapped. A single
 * shared instance holds the NotificationManager set by init; until init runs, posting does
 * nothing. showPush and showPushWithData build the tap Intent and derive one id from the current
 * time, and postNotification wraps that Intent in a PendingIntent and posts the notification that
 * buildNotification returns. On Android O and above the builder is bound to channel "1", created
 * as high importance.
 */
package com.seldania.pi.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.seldania.pi.R;
import com.seldania.pi.app.App;
import com.seldania.pi.data.model.PushRespEntity;

public class PushNotifier {

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * then, and class loading makes that creation happen once.
     */
    private static class InstanceHolder {
        private final static PushNotifier instance = new PushNotifier();
    }

    public static PushNotifier getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A fixed id; no push is posted under it, each takes its own notifyId.
     */
    private int notificationId = 2018102712;
    /**
     * Null until init is called; postNotification checks it and returns without posting while it
     * is null.
     */
    private NotificationManager notificationManager;

    public void init(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showPush(Context context, PushRespEntity push) {
        // The activity name is built from the application's package name, but the component's
        // package comes from the passed context.
        String mainActivityName = App.getInstance().getPackageName() + ".ui.activity.PushIntentActivity";
        ComponentName componentName = new ComponentName(context.getPackageName(), mainActivityName);

        Intent intent = new Intent();
        intent.putExtra("type", push.getType());
        // Casting the millisecond clock to int keeps its low 32 bits, so the id can be negative;
        // for example 4294967297 becomes 1.
        int notifyId = (int) System.currentTimeMillis();
        intent.putExtra("notifyType", notifyId);
        // The extra keeps the key "notifyType" even though it carries the numeric notification id.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        postNotification(context, String.valueOf(notifyId), push.getTitle(), push.getContent(),
                R.mipmap.app_icon, intent, notifyId, context);
    }

    public void showPushWithData(Context context, PushRespEntity push) {
        String mainActivityName = App.getInstance().getPackageName() + ".ui.activity.PushIntentActivity";
        ComponentName componentName = new ComponentName(context.getPackageName(), mainActivityName);

        Intent intent = new Intent();
        intent.putExtra("type", push.getType());
        // Matches showPush except for this extra, which carries the push data to
        // PushIntentActivity.
        intent.putExtra("data", push.getData());
        int notifyId = (int) System.currentTimeMillis();
        intent.putExtra("notifyType", notifyId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(componentName);
        // Tag, id and request code all come from notifyId, so each push keeps its own PendingIntent
        // and its own data.
        postNotification(context, String.valueOf(notifyId), push.getTitle(), push.getContent(),
                R.mipmap.app_icon, intent, notifyId, context);
    }

    /**
     * The first context builds the notification and appContext creates the PendingIntent; both
     * callers in this class pass the same context for each.
     */
    protected void postNotification(Context context, String tag,
                                            String title, String content,
                                            int iconResId, Intent intent, int id, Context appContext) {
        if (notificationManager == null) {
            return;
        }

        // The VdsAgent calls around getActivity and after notify receive the same arguments as the
        // calls they surround.
        VdsAgent.onPendingIntentGetActivityShortBefore(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that matches on
        // request code and Intent, so a repeated id would overwrite older data.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        NotificationCompat.Builder nb = buildNotification(context, notificationManager, title, content, pendingIntent);

        // Only the default sound is requested; vibration and lights keep whatever the builder or
        // channel sets.
        nb.setDefaults(Notification.DEFAULT_SOUND);

        Notification notification = nb.build();
        // The notification is keyed by both tag and id, so posting again with the same pair
        // replaces it.
        notificationManager.notify(tag, id, notification);
        VdsAgent.onNotify(notificationManager, tag, id, notification);
    }

    public NotificationCompat.Builder buildNotification(Context context,
                                                        NotificationManager notificationManager, String title,
                                                        String content, PendingIntent pendingIntent) {
        // Lets callers pass a null manager; it is then looked up from the context.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // The builder starts with a null channel id, which the O-and-above branch below replaces.
        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, null);
        nb.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon)).setSmallIcon(R.mipmap.push_notification_icon)
                .setContentTitle(title).setContentText(content)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true).setOngoing(false);
        if (pendingIntent != null)
            nb.setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every notification from this method uses channel "1"; its display name is the simple
            // class name of whichever context is passed.
            String id = "1";
            String notificationName = context.getClass().getSimpleName();
            NotificationChannel mChannel = new NotificationChannel(id, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(mChannel);
            nb.setChannelId(id);

        }

        return nb;
    }
}
