/*
 * Turns incoming cloud-messaging push broadcasts into a system notification. onReceive filters for
 * the receive action, then showNotification asks parsePayload to read the message, title, color
 * and call-to-action extras into a NotificationPayload. It wraps the payload's intent in a
 * PendingIntent and builds the notification with a Lollipop-or-later builder or a legacy one. A
 * push without an "mp_message" extra produces no notification.
 */
package com.cylara.commonui.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import com.mixpanel.android.mpmetrics.t;
import com.cylara.commonui.DrawableResourceIds;

public class NBCGCMBroadcastReceiver extends BroadcastReceiver {
    /**
     * With a cta the intent views the parsed Uri; a null cta yields a VIEW intent with no data.
     */
    private Intent buildViewIntent(String cta) {
        Uri uri = null;
        if (cta != null) {
            uri = Uri.parse(cta);
        }

        return new Intent(Intent.ACTION_VIEW, uri);
    }

    private void showNotification(Context context, Intent intent) {
        NotificationPayload payload = parsePayload(context, intent, null);
        if (payload == null) {
            return;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with those of the newest payload's intent.
        PendingIntent pi = PendingIntent.getActivity(context, 0, payload.intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification;
        // Only the Lollipop-or-later builder can apply the payload color; older releases take the
        // legacy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification = buildNotification(context, pi, payload);
        }
        else {
            notification = buildLegacyNotification(context, pi, payload);
        }

        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 0 makes a new push replace the notification already on screen instead
            // of adding another.
            notificationManager.notify(0, notification);
        }
    }

    /**
     * Builds the notification without an accent color.
     */
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected Notification buildLegacyNotification(Context context, PendingIntent pi, NotificationPayload payload) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(DrawableResourceIds.ic_notification)
                .setTicker(payload.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(payload.title)
                .setContentText(payload.message)
                .setContentIntent(pi)
                .setStyle(new Notification.BigTextStyle().bigText(payload.message))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResourceIds.ic_notification))
                .build();

        // OR-ing keeps the flags set by the builder and adds auto-cancel, so tapping the
        // notification dismisses it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected Notification buildNotification(Context context, PendingIntent pi, NotificationPayload payload) {
        Notification.Builder builder = new Notification.Builder(context);
        builder
                .setTicker(payload.message)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(payload.title)
                .setContentText(payload.message)
                .setContentIntent(pi)
                .setStyle(new Notification.BigTextStyle().bigText(payload.message))
                .setSmallIcon(DrawableResourceIds.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableResourceIds.ic_notification));

        // -1 is the value parsePayload leaves when no usable color was given, so the system
        // default color stays in place.
        if(payload.color!=-1) {
            builder.setColor(payload.color);
        }

        Notification notification = builder.build();

        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    /**
     * Immutable bundle of the values parsePayload derives from one push intent.
     */
    static class NotificationPayload {
        public final CharSequence title;
        public final String message;
        public final Intent intent;
        public final int color;
        private NotificationPayload(CharSequence title, String message, Intent intent, int color) {
            this.title = title;
            this.message = message;
            this.intent = intent;
            this.color = color;
        }
    }

    /**
     * Returns null only when "mp_message" is absent. The title comes from "mp_title", else the app
     * label, else a fixed text. The target is the cta as a VIEW intent, or without a cta the app's
     * launch intent.
     */
    @SuppressWarnings("ConstantConditions")
    NotificationPayload parsePayload(Context context, Intent intent, t mixpanel) {
        PackageManager pm = context.getPackageManager();
        String message = intent.getStringExtra("mp_message");
        String cta = intent.getStringExtra("mp_cta");
        CharSequence appName = intent.getStringExtra("mp_title");
        String hexColor = intent.getStringExtra("mp_color");
        // A missing or malformed hex string, which makes Color.parseColor throw
        // IllegalArgumentException, leaves the -1 "no color" value.
        int color = -1;
        if(hexColor != null){
           try{
               color = Color.parseColor(hexColor);
           } catch (IllegalArgumentException iae){
               //default to no color
           }
        }

        if (message == null) {
            return null;
        }

        // If the package lookup fails, appInfo stays null and the title falls through to the fixed
        // text.
        ApplicationInfo appInfo = null;
        try {
            appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) { }


        if (appName == null && appInfo != null) {
            appName = pm.getApplicationLabel(appInfo);
        }

        if (appName == null) {
            appName = "A message for you";
        }

        // Example: with no cta the launch intent is used; if the package has no launch activity,
        // appIntent is still null and becomes a data-less VIEW intent.
        Intent appIntent = null;
        if (cta == null) {
            appIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        }
        if (appIntent == null) {
            appIntent = buildViewIntent(cta);
        }

        return new NotificationPayload(appName, message, appIntent, color);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            showNotification(context, intent);
        }
    }
}
