/*
 * Holds the optional button text of a notification as a Serializable value.
 */
package app.notification

import java.io.Serializable

data class CallToAction
constructor(val text: String?) : Serializable
