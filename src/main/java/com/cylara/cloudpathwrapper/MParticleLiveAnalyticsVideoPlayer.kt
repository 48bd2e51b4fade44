package com.cylara.cloudpathwrapper

/**
 * mParticle fields of a live item: only the user's fields.
 */
data class MParticleLiveAnalyticsVideoPlayer(
    val userEmail: String?,
    val nbcAuthed: Boolean?,
    val peacockAccountTier: String?,
) : MParticleAnalyticsBase()
