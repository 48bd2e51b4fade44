package com.cylara.cloudpathwrapper

/**
 * Value holder for three optional user fields. Any of them may be null, and two nulls compare as
 * equal.
 */
internal class MParticleLiveAnalyticsVideoPlayer(
    val userEmail: String?,
    val nbcAuthed: Boolean?,
    val peacockAccountTier: String?
) : MParticleAnalyticsBase() {
    /**
     * Field-by-field equality over all three values. Any field added later must also be added here
     * and in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MParticleLiveAnalyticsVideoPlayer) return false
        if (userEmail != other.userEmail) return false
        if (nbcAuthed != other.nbcAuthed) return false
        if (peacockAccountTier != other.peacockAccountTier) return false
        return true
    }

    override fun hashCode(): Int {
        var result = userEmail?.hashCode() ?: 0
        result = 31 * result + (nbcAuthed?.hashCode() ?: 0)
        result = 31 * result + (peacockAccountTier?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MParticleLiveAnalyticsVideoPlayer(userEmail=$userEmail, nbcAuthed=$nbcAuthed, peacockAccountTier=$peacockAccountTier)"
    }
}
