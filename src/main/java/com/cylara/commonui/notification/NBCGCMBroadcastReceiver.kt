/*
 * Turns incoming push message intents into a system notification. onReceive passes only intents
 * with the C2DM receive action to showNotification. showNotification asks extractNotificationData
 * for the title, message, target intent and color read from the mp_ extras, and stops there when
 * no message is present. Otherwise it wraps the target in a PendingIntent, has buildNotification
 * assemble the notification and posts it through the notification manager.
 */
package com.cylara.commonui.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.notification2.NotificationContent
import resources.DrawableIds

/**
 * BroadcastReceiver that shows a notification for received C2DM messages.
 */
class NBCGCMBroadcastReceiver : BroadcastReceiver() {

    private fun createViewIntent(uriString: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
    }

    private fun showNotification(context: Context, intent: Intent) {
        val notificationData = extractNotificationData(context, intent)

        if (notificationData != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and swaps in the
            // newest target intent; FLAG_IMMUTABLE is required when targeting Android 12 or later.
            val activity = PendingIntent.getActivity(
                context, 0, notificationData.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = buildNotification(context, activity, notificationData)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting always uses id 0, so a newer message replaces the one already shown instead
            // of stacking.
            notificationManager.notify(0, notification)
        }
    }

    private fun buildNotification(
        context: Context,
        intent: PendingIntent,
        notificationData: NotificationContent
    ): Notification {
        val builder = NotificationCompat.Builder(context, "channelId")
            .setTicker(notificationData.message)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(notificationData.title)
            .setContentText(notificationData.message)
            .addAction(DrawableIds.ic_notification, notificationData.title, intent)
            .setSmallIcon(DrawableIds.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(context.resources, DrawableIds.ic_notification)
            )

        // A white color becomes 0, leaving the system default accent; for example a missing or
        // unparseable mp_color falls back to WHITE and so ends up as 0.
        builder.setColor(if (notificationData.color != Color.WHITE) notificationData.color else 0)
        return builder.build().apply {
            // Auto-cancel removes the notification once the user taps it.
            flags = flags or Notification.FLAG_AUTO_CANCEL
        }
    }

    private fun extractNotificationData(
        context: Context,
        inboundIntent: Intent
    ): NotificationContent? {
        val packageManager = context.packageManager
        val message = inboundIntent.getStringExtra("mp_message")
        val cta = inboundIntent.getStringExtra("mp_cta")
        var title: CharSequence? = inboundIntent.getStringExtra("mp_title")
        // Parsing failures fall back to WHITE rather than throwing, so a bad color string never
        // blocks the notification.
        val color: Int = inboundIntent.getStringExtra("mp_color")?.let {
            try {
                Color.parseColor(it)

            } catch (e: IllegalArgumentException) {
                Color.WHITE
            }
        } ?: Color.WHITE

        // Without a message nothing is shown, even if a title or link is present.
        if (message == null) {
            return null
        }

        var applicationInfo: ApplicationInfo? = null
        // A missing package record only means the app label cannot serve as the title.
        try {
            applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        if (title == null && applicationInfo != null) {
            title = packageManager.getApplicationLabel(applicationInfo)
        }

        // The title comes from mp_title first, then the app label, then this fixed text.
        title = title ?: "A message for you"

        // A missing mp_cta opens the app's launch intent, or an empty URI when the app has none.
        val viewIntent = cta?.let { createViewIntent(it) }
            ?: packageManager.getLaunchIntentForPackage(context.packageName)
            ?: createViewIntent("")

        return NotificationContent(title, message, viewIntent, color)
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if ("com.google.android.c2dm.intent.RECEIVE" == intent.action) {
            showNotification(context, intent)
        }
    }
}
