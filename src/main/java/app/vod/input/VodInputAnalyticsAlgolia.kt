/*
 * Parcelable analytics holding a nullable Algolia query id and hit object id.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputAnalyticsAlgolia(
    val algoliaQueryId: String?,
    val algoliaHitObjectId: String?
) : VodInputAnalytics()
