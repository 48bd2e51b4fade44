/*
 * Serializable analytics fields of a notification, each optional, carried with the dialog data.
 */
package app.notification

import java.io.Serializable

data class PeacockNotificationInputAnalytics
constructor(
  val brand: String?,
  val title: String?,
  val seasonNumber: String?,
  val entityTitle: String?,
  val destination: String?,
  val destinationType: String?,
  val position: String?,
  val customShelfTitle: String?
) : Serializable
