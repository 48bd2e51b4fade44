package app.notification

import java.io.Serializable

data class PeacockNotificationDialogFragmentData
constructor(
  val inputData: PeacockNotificationInputData?,
  val inputAnalytics: PeacockNotificationInputAnalytics?,
) : Serializable {

  // Read-only alias of inputAnalytics; both always give the same value.
  val analytics: PeacockNotificationInputAnalytics?
    get() = inputAnalytics
}
