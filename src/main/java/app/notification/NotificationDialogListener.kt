/*
 * A single-method callback that receives notification dialog data.
 */
package app.notification

fun interface NotificationDialogListener {
  fun onNotificationData(data: PeacockNotificationDialogFragmentData)
}
