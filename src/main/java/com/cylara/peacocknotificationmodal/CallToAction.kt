package com.cylara.peacocknotificationmodal

import java.io.Serializable

/**
 * Data class representing the call-to-action element in the notification.
 *
 * @param text The text to display on the call-to-action button.
 */
data class CallToAction(
    val text: String?
) : Serializable
