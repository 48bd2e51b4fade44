/*
 * Serializable display content of a notification, from headline and images to dismiss text and
 * call to action; every field defaults to null.
 */
package app.notification

import java.io.Serializable

data class PeacockNotificationInputData
constructor(
  val headline: String? = null,
  val message: String? = null,
  val logo: String? = null,
  val logoAltText: String? = null,
  val portraitImage: String? = null,
  val landscapeImage: String? = null,
  val dismissText: String? = null,
  val callToAction: CallToAction? = null
) : Serializable
