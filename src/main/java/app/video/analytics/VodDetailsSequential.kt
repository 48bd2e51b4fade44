/*
 * Describes a sequential playlist VOD entry. It is built like VodDetails on
 * AbstractPlaybackMetadata but acts as a NamedVodSource, labelled by the playlist machine name.
 * The playlist title is read from the page metadata. The playing position is the first available
 * item, and equality rests on guid.
 */
package app.video.analytics

import app.player3.PlayerData2
import app.vod.NamedVodSource
import app.vod.VodItem
import app.vod.VodPlayableAnalytics
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData

internal class VodDetailsSequential(
    private val playlistMachineName: String,
    page: Page,
    metadata: PageData?,
    analytics: PageAnalytics,
    playerData: PlayerData2,
    endCardData: BffEndCard,
    override val items: List<VodItem>,
    private val inputAnalytics: VodPlayableAnalytics,
    private val sectionItems: List<List<VodItem>>,
    private val primarySectionTitle: String,
    private val secondarySectionTitle: String
) :
    AbstractPlaybackMetadata(
        page,
        metadata,
        analytics,
        playerData,
        endCardData,
        inputAnalytics
    ),
    NamedVodSource {

    /**
     * The label is the machine name passed in, not the displayed playlist title.
     */
    override fun getLabel(): String = playlistMachineName

    /**
     * Evaluated once at construction; -1 when no item is available or the list is empty.
     */
    override val playingIndex = items.indexOfFirst { it.isAvailable }

    override fun getSource2(): VodPlayableAnalytics = inputAnalytics

    override val posterUrl: String? = playerData.programmingType

    override val genre: String? = playerData.genre

    /**
     * Falls back to an empty string when either metadata or its playlistTitle is null, so callers
     * always get a non-null title.
     */
    override val playlistTitle: String
        get() = metadata?.playlistTitle ?: ""

    /**
     * Matches any NamedVodSource with the same guid, whatever its class, in line with the
     * guid-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NamedVodSource) {
            return this.guid == other.guid
        } else {
            return false
        }
    }

    override fun hashCode(): Int = guid.hashCode()
    override fun toString(): String = "VodDetailsSequential(guid=$guid, items[${items.size}], locked=$locked, watched[$progress-$duration])"
}
