/*
 * Parcelable analytics with a fromAlexa flag and an optional intent string.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputAnalyticsIntent(
    val fromAlexa: Boolean,
    val intent: String?
) : VodInputAnalytics()
