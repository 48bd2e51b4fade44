package app.vod

import kotlinx.parcelize.Parcelize

/**
 * Several analytics records of one playable travelling together (shelf, mParticle, intent, ...);
 * readers pick the record of the kind they need. The list may be empty.
 */
@Parcelize
data class VodPlayableAnalyticsCollection(
    val collection: List<VodPlayableAnalytics>
) : VodPlayableAnalytics()
