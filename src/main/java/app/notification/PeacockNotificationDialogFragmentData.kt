package app.notification

import java.io.Serializable

/** The same notification data under the name the screens use. */
typealias PeacockNotificationDialogFragmentData = NotificationDialogData

data class NotificationDialogData
constructor(
  val inputData: PeacockNotificationInputData?,
  val inputAnalytics: PeacockNotificationInputAnalytics?,
) : Serializable {

  // Read-only alias of inputAnalytics; both always give the same value.
  val analytics: PeacockNotificationInputAnalytics?
    get() = inputAnalytics
}
