/*
 * Extends the shared playback metadata with an ordered list of VOD items, so a page's video can
 * play as a loop. The playing position is fixed at construction, and identity follows the guid
 * from the player data.
 */
package app.video.analytics

import app.player3.PlayerData2
import app.vod.LoopPlayable
import app.vod.VodItem
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData

class VodPlaylist(
    page: Page,
    metadata: PageData?,
    analytics: PageAnalytics,
    playerData: PlayerData2,
    endCardData: BffEndCard,
    override val items: List<VodItem>,
    private val sectionItems: List<List<VodItem>>,
    private val primarySectionTitle: String,
    private val secondarySectionTitle: String
) : AbstractPlaybackMetadata(
    page,
    metadata,
    analytics,
    playerData,
    endCardData
), LoopPlayable {

    override val playlistId: String get() {
        return page.name ?: ""
    }

    override val playlistTitle: String get() {
        return metadata?.playlistTitle ?: ""
    }

    /**
     * Returns the programming type captured below; as a getter it is read only after construction
     * has finished.
     */
    override val posterUrl: String? get() {
        return programmingType
    }

    private val programmingType = playerData.programmingType
    override val playingIndex: Int

    init {
        // currently playing index: the first available item, or -1 if there is none
        playingIndex = items.indexOfFirst { it.isAvailable }
    }

    override val genre = playerData.genre

    override fun hashCode(): Int {
        return guid.hashCode()
    }

    /**
     * Equal to any LoopPlayable with the same guid, whatever its items; hashCode also depends on
     * guid alone.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is LoopPlayable -> return false
            guid != other.guid -> return false
        }
        return true
    }

    /**
     * The watched range prints progress and duration from the base metadata, for example
     * watched[600-1200].
     */
    override fun toString() =
        "VodPlaylist(guid=${guid}, items[${items.size}], locked=${locked}, watched[${progress}-${duration}])"
}
