/*
 * Derives end-card text from player metadata and page analytics, picking title and subtitle by the
 * metadata's programming type. The constructor id must be non-null and is the only input to
 * equality, hashing and toString, so cards with the same id but different metadata compare equal.
 * Type flags and the air-date text are computed once at construction, while the display getters
 * re-evaluate on each read.
 */
package app.resources15

import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import app.player3.PlayerData2 as PlayerData
import app.player3.PlayerData2.ContentType
import java.io.Serializable
import java.util.Date

sealed class EndCardParent(
    val analytics: PageAnalytics?,
    val pageData: PageData?,
    playerGuid: String?,
    val metadata: PlayerData?
) : Serializable {

    private val guid = playerGuid

    /**
     * Throws IllegalStateException on a null id, so no card exists without one.
     */
    val mpxGuid: String = checkNotNull(playerGuid) { "PlayerData.mpxGuid must not be null" }

    private val shortTitle: String = metadata?.seriesShortTitle.orEmpty()
    val title: String = metadata?.title.orEmpty()

    /**
     * Live is decided by the metadata's own mpxGuid, not the constructor id.
     */
    val isLive = metadata?.mpxGuid == "Live"
    private val isFullEpisode =
        metadata?.programmingType == ContentType.FULL_EPISODE.type
    private val isMovie = metadata?.programmingType == ContentType.MOVIE.type
    val isSfvod = metadata?.programmingType == ContentType.SFVOD.type
    private val isSle = metadata?.programmingType == ContentType.SLE.type

    // Any known programming type other than full episode, movie or SFVOD
    val isOtherType = metadata?.programmingType != null &&
            (!isFullEpisode && !isMovie && !isSfvod)

    val image: String = metadata?.image.orEmpty()
    private val airDate: Date? = metadata?.airDate?.let { parseAirDate(it) }
    /**
     * Blank when the air date is missing or fails to parse.
     */
    private val formattedAirDateText: String = metadata?.airDate?.let { formatAirDate(it) }.orEmpty()
    val formattedAirDate get() = formattedAirDateText

    val displayTitle: String
        get() = when {
            isOtherType || isFullEpisode -> metadata?.title.orEmpty()
            isMovie -> formattedAirDateText
            isSfvod -> metadata?.title.orEmpty()
            else -> ""
        }

    val seriesDisplayName: String
        get() = metadata?.seriesShortTitle ?: metadata?.title.orEmpty()

    val subtitle: String
        get() = when {
            // Checked before isOtherType, which is also true for SLE items, so league wins, then
            // sport.
            isSle -> metadata?.league ?: metadata?.sport.orEmpty()
            isFullEpisode -> metadata?.secondaryTitle.orEmpty()
            isMovie -> metadata?.title.orEmpty()
            isSfvod -> metadata?.secondaryTitle.orEmpty()
            isOtherType -> analytics?.series.orEmpty()
            else -> ""
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison keeps an EndCardByGuid and an EndCardByPid with the same id
        // unequal.
        if (javaClass != other?.javaClass) return false

        other as EndCardParent

        if (mpxGuid != other.mpxGuid) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes mpxGuid, the same id that equality compares.
        return mpxGuid.hashCode()
    }

    override fun toString(): String {
        return javaClass.simpleName +
                "(mpxGuid=$mpxGuid)"
    }
}
