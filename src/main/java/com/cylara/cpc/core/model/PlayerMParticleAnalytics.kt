/*
 * Sealed base whose subtypes must each supply these three nullable user attributes.
 */
package com.cylara.cpc.core.model

sealed class PlayerMParticleAnalytics {
    abstract val userEmail: String?
    abstract val nbcAuthed: Boolean?
    abstract val peacockAccountTier: String?
}
