/*
 * Keeps one notification in memory, keyed by an id. Setting replaces both the id and the data, and
 * getting returns the data only when the requested id matches the last stored one.
 */
package app.notification

object NotificationHolder {

  private var v4Id = ""
  private var notification: PeacockNotificationDialogFragmentData? = null

  @JvmStatic
  fun getNotification(v4ID: String): PeacockNotificationDialogFragmentData? {
    return if (v4ID == this.v4Id) {
      notification
    } else {
      null
    }
  }

  @JvmStatic
  fun setNotification(v4ID: String, notification: PeacockNotificationDialogFragmentData) {
    this.v4Id = v4ID
    this.notification = notification
  }
}
