/*
 * Describes a playable VOD entry. Page, metadata, analytics, player data, end card and input
 * analytics go up to AbstractPlaybackMetadata, and this class adds the item list and the playing
 * position. Poster and genre come from the player data. Identity rests only on guid.
 */
package app.video.analytics

import app.player3.PlayerData2
import app.vod.VodItem
import app.vod.VodPlayableAnalytics
import app.vod.VodSourceAlt
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData

internal class VodDetails(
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
    ), VodSourceAlt {
    /**
     * Computed once at construction; indexOfFirst gives -1 when the list is empty or no item is
     * available, so playingIndex can be -1.
     */
    private val startIndex = items.indexOfFirst { it.isAvailable }

    override val playingIndex: Int
        get() = startIndex

    override val genre: String? = playerData.genre

    override fun getSource2(): VodPlayableAnalytics = inputAnalytics

    override val posterUrl: String? = playerData.programmingType

    /**
     * Any VodSourceAlt with the same guid counts as equal, even another class, which keeps equals
     * consistent with the guid-based hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is VodSourceAlt) {
            return this.guid == other.guid
        } else {
            return false
        }
    }

    override fun hashCode(): Int = guid.hashCode()
    override fun toString(): String = "VodDetails(guid=$guid, items[${items.size}], locked=$locked, watched[$progress-$duration])"
}
