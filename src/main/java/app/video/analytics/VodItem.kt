/*
 * Adapts one BFF video item into the app's VOD item, copying its video tile fields into properties
 * at construction with empty, false or zero fallbacks. Identity rests on the tile's mpxGuid: guid
 * reads it on each access, and id, hashCode, equals and toString all build on it.
 */
package app.video.analytics

import app.config5.StringUtils
import com.cylara.data.model.api.bff.VideoItem
import com.cylara.logic.model.Video

class VodItem(val videoItem: VideoItem, private val video: Video) :
    app.vod.VodItem {

    override val isLive = false
    /**
     * Set in init from the guid's hash code, so building an item whose tile lacks an mpxGuid
     * throws at that point.
     */
    override val id: Long

    override val payload: Any
        get() = videoItem

    override val guid: String
        get() {
            videoItem.videoTile?.mpxGuid?.let {
                return it
            }
            // error throws IllegalStateException; there is no fallback guid.
            error("videoTile has no mpxGuid: ${videoItem.videoTile}")
        }

    override fun hashCode() = guid.hashCode()

    /**
     * Matches any app.vod.VodItem with the same guid and availability; since hashCode uses guid
     * alone, equal items always share a hash.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is app.vod.VodItem -> return false
            guid != other.guid -> return false
            isAvailable != other.isAvailable -> return false
        }
        return true
    }

    override fun toString() = "VodItem(guid=$guid)"

    override val summary: String // imageURL
    override val title: String
    private val secondaryTitle: String
    private val tertiaryTitle: String
    private val durationBadge: String
    private val description: String
    private val gradientColor: Int
    private val percentViewed: Float
    override val author: String // labelBadge
    override val thumbnail: String //infoLine
    val rating: String
    override val label: String
    override val isAvailable: Boolean
    override val isStarred: Boolean // locked
    private val fullEpisode: Boolean
    private val movie: Boolean
    /**
     * Read from the tile on each access rather than copied in init.
     */
    override val url: String // brand
        get() = videoItem.videoTile?.brand ?: ""
    override val isPlayed: Boolean // clip
    private val sportVod: Boolean
    override val isDownloadable: Boolean // inWatchedState
    override val isCompleted: Boolean // shouldShowBrandLogo
    override val status: String // whiteBranded Logo
    private val ariaLabel: String

    init {
        val videoTile = videoItem.videoTile
        summary = videoTile?.image?.imageUrl ?: ""
        title = videoTile?.title ?: ""
        secondaryTitle = videoTile?.secondaryTitle ?: ""
        tertiaryTitle = videoTile?.tertiaryTitle ?: ""
        durationBadge = videoTile?.durationBadge ?: ""
        description = videoTile?.description ?: ""
        // Without a gradient start color, the fixed fallback color value is used.
        gradientColor = videoTile?.gradientStart?.color ?: 0xFFCCCCCC.toInt()
        percentViewed = videoTile?.percentViewed ?: 0f
        author = videoTile?.labelBadge ?: ""
        thumbnail = videoTile?.infoLine ?: ""
        rating = videoTile?.rating ?: ""
        // Relies on rating being assigned just above; for example infoLine "S1 E2" with rating
        // "TV-14" gives "S1 E2 | TV-14", and with no rating the label is the info line alone.
        label = if (StringUtils.isNullOrEmpty(rating)) thumbnail else "$thumbnail | $rating"
        status = videoTile?.whiteBrandLogo ?: ""
        // Available only when the item carries the "current" treatment; this flag also takes part
        // in equals.
        isAvailable = videoItem.hasTreatment("current")
        isStarred = videoTile?.isLocked ?: false
        fullEpisode = videoTile?.isFullEpisode ?: false
        movie = videoTile?.isMovie ?: false
        isPlayed = videoTile?.isClip ?: false
        sportVod = videoTile?.isSportVOD ?: false
        isDownloadable = videoTile?.isInWatchedState ?: false
        isCompleted = videoTile?.shouldShowBrandLogo() ?: false
        ariaLabel = videoTile?.ariaLabel ?: ""
        id = guid.hashCode().toLong()
    }
}
