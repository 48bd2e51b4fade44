/*
 * Parcelable details pairing a required videoId with its analytics value.
 */
package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputDetailsDefault(
    val videoId: String,
    override val analytics: VodInputAnalytics
) : VodInputDetailsBase()
