/*
 * Parcelable analytics carrying one optional videoInitiate string, possibly null.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputAnalyticsVideoInitiate(
    val videoInitiate: String?
) : VodInputAnalytics()
