/*
 * Carries the nullable user fields PlayerMParticleAnalytics declares, for live playback.
 */
package com.cylara.cpc.core.model

data class PlayerMParticleLiveAnalytics(
    override val userEmail: String?,
    override val nbcAuthed: Boolean?,
    override val peacockAccountTier: String?,
) : PlayerMParticleAnalytics()
