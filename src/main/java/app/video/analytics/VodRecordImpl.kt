/*
 * Builds a playable VOD record from page data, player data and item lists. The init block copies
 * most constructor arguments into fields once and derives a few more values from playerData.
 * AbstractPlaybackMetadata receives the page-level arguments, while this class adds the VodSource
 * and SportsItem views over the same data. Several interface properties are served from fields
 * with different names, such as videoUrl from regionEntitlementId, stadium from brandV4ID and
 * posterUrl from programmingType. Identity rests on guid alone.
 */
package app.video.analytics

import app.player3.PlayerData2
import app.vod.SportsItem
import app.vod.VodItem
import app.vod.VodPlayableAnalytics
import app.vod.VodSource
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import java.util.Date
import media.metadata.MediaMetadata2

class VodRecordImpl(
    page: Page,
    metadata: PageData?,
    analytics: PageAnalytics,
    playerData: PlayerData2,
    endCardData: BffEndCard,
    items: List<VodItem>,
    inputAnalytics: VodPlayableAnalytics,
    sectionItems: List<List<VodItem>>,
    primarySectionTitle: String,
    secondarySectionTitle: String,
    thirdSectionTitle: String,
    pid: String,
    startTime: Date?,
    endTime: Date?,
    brandV4ID: String,
    shelfMachineName: String,
    location: String,
    contentType: SportsItem.ContentType
) : AbstractPlaybackMetadata(page, metadata, analytics, playerData, endCardData, inputAnalytics),
    VodSource,
    SportsItem {

    override val items: List<VodItem>

    private val inputAnalytics: VodPlayableAnalytics

    private val sectionItems: List<List<VodItem>>

    private val thirdSectionTitle: String

    override val pid: String

    override val startTime: Date?

    override val endTime: Date?

    private val brandV4ID: String

    private val shelfMachineName: String

    override val location: String

    private val contentType: SportsItem.ContentType

    private val firstFreeIndex: Int

    private val primarySectionTitle: String

    private val secondarySectionTitle: String

    override val league: String?

    override val sport: String?

    private val offerType: String?

    override val channelId: String

    private val regionEntitlementId: String

    private val programmingType: String?

    private val recordAnalytics: MediaMetadata2

    override val genre: String?


    init {
        this.items = items
        this.inputAnalytics = inputAnalytics
        this.sectionItems = sectionItems
        this.thirdSectionTitle = thirdSectionTitle
        this.pid = pid
        this.startTime = startTime
        this.endTime = endTime
        this.brandV4ID = brandV4ID
        this.shelfMachineName = shelfMachineName
        this.location = location
        this.contentType = contentType
        // Index of the first available item, or -1 when there is none
        firstFreeIndex = items.indexOfFirst { it.isAvailable }
        this.primarySectionTitle = primarySectionTitle
        this.secondarySectionTitle = secondarySectionTitle
        league = playerData.league
        sport = playerData.sport
        offerType = playerData.offerType
        // Both fields are non-null, so a missing channelId or regionEntitlementId becomes an empty
        // string; videoUrl therefore returns empty text rather than null.
        channelId = playerData.channelId ?: ""
        regionEntitlementId = playerData.regionEntitlementId ?: ""
        programmingType = playerData.programmingType
        // The page's analytics, with a null vodAnalytics, so every collection-based lookup
        // returns null here (the player section carries no item analytics).
        recordAnalytics = VodAnalyticsImpl(pageAnalytics, null)
        genre = playerData.genre
    }

    /**
     * Exposes firstFreeIndex as-is, so a caller that indexes items with it must guard against -1.
     */
    override val playingIndex: Int
        get() = firstFreeIndex

    override val source: MediaMetadata2 get() = recordAnalytics

    override val videoUrl: String get() = regionEntitlementId

    fun getOfferType(): String? = offerType

    override val matchName: String? get() = shelfMachineName

    /**
     * Returns the raw analytics passed to the constructor, whereas source returns the wrapper
     * built in init.
     */
    override fun getSource2(): VodPlayableAnalytics = inputAnalytics

    /**
     * Matches any VodSource, not only a VodRecordImpl, by guid alone; items, times and analytics
     * play no part. hashCode uses the same guid, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodSource) return false
        if (guid != other.guid) return false
        return true
    }

    /**
     * The comparison ignores case, so an offerType of "FREE" or "Free" counts as ongoing. A null
     * offerType gives false, because Kotlin's nullable String equals returns false when only the
     * receiver is null.
     */
    override val isOngoing: Boolean get() = getOfferType().equals("free", ignoreCase = true)

    override fun getContentType(): SportsItem.ContentType = contentType

    override fun hashCode(): Int = guid.hashCode()

    override val stadium: String get() = brandV4ID

    override val posterUrl: String? get() = programmingType

    /**
     * Summarises only pid, the item count, the locked flag and the progress-duration pair; locked,
     * progress and duration come from the supertypes.
     */
    override fun toString(): String =
        "VodRecordImpl(pid=$pid, items[${items.size}], locked=$locked, watched[$progress-$duration])"
}
