package app.vod.input

import kotlinx.parcelize.Parcelize

@Parcelize
data class VodInputDetailsDefault(
    val videoId: String,
    val analytics: VodInputAnalytics
) : VodInputDetailsBase()
