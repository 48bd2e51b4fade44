/*
 * Parcelable analytics grouping other analytics values, which may themselves be collections.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputAnalyticsCollection(
    val collection: List<VodInputAnalytics>
) : VodInputAnalytics()
