package player.track

import text.StringUtils

/**
 * Model representing a track (audio or captions) in the player.
 *
 * @property rendererIndex Index of the renderer.
 * @property groupIndex Index of the group within the renderer.
 * @property trackIndex Index of the track within the group.
 * @property trackType Type of the track.
 * @property trackName Name of the track.
 * @property trackLanguage Language of the track.
 * @property normalizedName Normalized version of [trackName] using [StringUtils.normalize].
 */
data class PlayerTrackModel(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val trackType: Int,
    val trackName: String,
    val trackLanguage: String
) {
    /**
     * This is computed once at construction. Because it is declared in the body, it is not part of
     * equals, hashCode or copy.
     */
    val normalizedName = StringUtils.normalize(trackName)
}
