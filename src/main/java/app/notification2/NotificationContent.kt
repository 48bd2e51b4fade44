/*
 * Holds a notification's title, message, Intent and color as read-only values.
 */
package app.notification2

import android.content.Intent

class NotificationContent(val title: CharSequence,
                          val message: String,
                          val intent: Intent,
                          val color: Int) { }
