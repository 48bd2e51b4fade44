package com.cylara.cloudpathwrapper

/**
 * mParticle fields of a VOD item: the user's fields plus the credits, sponsor, shelf and smart-tile
 * context the item was opened from.
 */
data class MParticleVodAnalyticsVideoPlayer(
    val userEmail: String?,
    val nbcAuthed: Boolean?,
    val peacockAccountTier: String?,
    val userEpisodeCreditsLeft: String?,
    val vodSponsor: String?,
    val contentPosition: Int?,
    val customShelfPosition: Int?,
    val customShelfTitle: String?,
    val customShelfType: String?,
    val smartTileLogic: String?,
    val smartTileTitle: String?,
    val smartTileScenario: String?,
    val smartTileVideoId: String?,
    val smartTileEpisodeTitle: String?,
) : MParticleAnalyticsBase()
