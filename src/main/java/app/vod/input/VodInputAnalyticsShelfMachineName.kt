/*
 * Parcelable analytics carrying one optional machineName string, possibly null.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputAnalyticsShelfMachineName(
    val machineName: String?
) : VodInputAnalytics()
