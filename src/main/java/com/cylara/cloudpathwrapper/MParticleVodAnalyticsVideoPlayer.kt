package com.cylara.cloudpathwrapper

/**
 * Value holder for optional user and shelf fields. Every field is nullable, so an instance with
 * all fields null is valid and equals any other all-null instance.
 */
internal class MParticleVodAnalyticsVideoPlayer(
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
    val secondaryGenre: String?
) : MParticleAnalyticsBase() {
    /**
     * All fifteen fields take part in equality. Adding a constructor value means updating equals,
     * hashCode and toString together, or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MParticleVodAnalyticsVideoPlayer) return false
        if (userEmail != other.userEmail) return false
        if (nbcAuthed != other.nbcAuthed) return false
        if (peacockAccountTier != other.peacockAccountTier) return false
        if (userEpisodeCreditsLeft != other.userEpisodeCreditsLeft) return false
        if (vodSponsor != other.vodSponsor) return false
        if (contentPosition != other.contentPosition) return false
        if (customShelfPosition != other.customShelfPosition) return false
        if (customShelfTitle != other.customShelfTitle) return false
        if (customShelfType != other.customShelfType) return false
        if (smartTileLogic != other.smartTileLogic) return false
        if (smartTileTitle != other.smartTileTitle) return false
        if (smartTileScenario != other.smartTileScenario) return false
        if (smartTileVideoId != other.smartTileVideoId) return false
        if (smartTileEpisodeTitle != other.smartTileEpisodeTitle) return false
        if (secondaryGenre != other.secondaryGenre) return false
        return true
    }

    /**
     * Mirrors equals field for field and in the same order. Null fields contribute 0, so
     * reordering fields here would change the hash values.
     */
    override fun hashCode(): Int {
        var result = userEmail?.hashCode() ?: 0
        result = 31 * result + (nbcAuthed?.hashCode() ?: 0)
        result = 31 * result + (peacockAccountTier?.hashCode() ?: 0)
        result = 31 * result + (userEpisodeCreditsLeft?.hashCode() ?: 0)
        result = 31 * result + (vodSponsor?.hashCode() ?: 0)
        result = 31 * result + (contentPosition?.hashCode() ?: 0)
        result = 31 * result + (customShelfPosition?.hashCode() ?: 0)
        result = 31 * result + (customShelfTitle?.hashCode() ?: 0)
        result = 31 * result + (customShelfType?.hashCode() ?: 0)
        result = 31 * result + (smartTileLogic?.hashCode() ?: 0)
        result = 31 * result + (smartTileTitle?.hashCode() ?: 0)
        result = 31 * result + (smartTileScenario?.hashCode() ?: 0)
        result = 31 * result + (smartTileVideoId?.hashCode() ?: 0)
        result = 31 * result + (smartTileEpisodeTitle?.hashCode() ?: 0)
        result = 31 * result + (secondaryGenre?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MParticleVodAnalyticsVideoPlayer(userEmail=$userEmail, nbcAuthed=$nbcAuthed, peacockAccountTier=$peacockAccountTier, userEpisodeCreditsLeft=$userEpisodeCreditsLeft, vodSponsor=$vodSponsor, contentPosition=$contentPosition, customShelfPosition=$customShelfPosition, customShelfTitle=$customShelfTitle, customShelfType=$customShelfType, smartTileLogic=$smartTileLogic, smartTileTitle=$smartTileTitle, smartTileScenario=$smartTileScenario, smartTileVideoId=$smartTileVideoId, smartTileEpisodeTitle=$smartTileEpisodeTitle, secondaryGenre=$secondaryGenre)"
    }
}
