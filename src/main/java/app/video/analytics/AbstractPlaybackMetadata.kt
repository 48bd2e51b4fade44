/*
 * Builds the playback and analytics view of one page's video from its page data, player data,
 * analytics and end card, as the sealed base for playable types. Properties with an initializer
 * are captured once at construction. Properties with a getter read the player data, page data or
 * the selected provider on every access. Content-type flags come from comparing programmingType
 * with the PlayerData2 content types, and the season and episode label is formatted once and
 * served through network.
 */
package app.video.analytics

import app.player3.PlayerData2
import app.resources10.StringResources
import app.vod.Playable
import app.vod.VodPlayableAnalytics
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.BffEndCard
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PageData
import media.metadata.MediaMetadata2

sealed class AbstractPlaybackMetadata(
    val page: Page,
    val metadata: PageData?,
    val pageAnalytics: PageAnalytics,
    val playerData: PlayerData2,
    private val endCardData: BffEndCard,
    vodPlayableAnalytics: VodPlayableAnalytics? = null
) : Playable {
    /**
     * Null when the page has no player section.
     */
    val shelfAnalytics = page.getPlayerSection()?.getShelfAnalytics()
    /**
     * Missing season or episode numbers become empty strings, which the init block below reads;
     * they must stay declared above it, since Kotlin runs property initializers and init blocks in
     * order.
     */
    private val seasonNumber = playerData.seasonNumber ?: ""
    private val episodeNumberText = playerData.episodeNumber ?: ""
    private val episodeLabel: String

    init {
        // Example: season "2" and episode "5" use the combined format; season "2" with episode
        // "null" uses the season-only format; both empty or both "null" give an empty label.
        this.episodeLabel =
            if (seasonNumber.isNotEmpty() || episodeNumberText.isNotEmpty())
                if (seasonNumber.isValidText() && episodeNumberText.isValidText())
                    String.format(StringResources.search_season_episode.getLocalizedString(), seasonNumber, episodeNumberText)
                else if (seasonNumber.isValidText())
                    String.format(StringResources.season_string_format.getLocalizedString(), seasonNumber)
                else if (episodeNumberText.isValidText())
                    String.format(StringResources.episode_string_format.getLocalizedString(), episodeNumberText)
                else ""
            else ""
    }

    /**
     * ----------------------------------------------------------------------
     * Analytics
     * ----------------------------------------------------------------------
     */

    private val movieName = pageAnalytics.movie ?: ""
    private val airDate = playerData.airDate?.toPageDate()
    override val rating = playerData.rating ?: ""

    override val isFullEpisode = playerData.programmingType == PlayerData2.ContentType.FULL_EPISODE.type
    override val isAdRequired = playerData.programmingType == PlayerData2.ContentType.MOVIE.type
    /**
     * True only for a non-null programmingType that matches none of the five types tested here, so
     * a preview is never also full-episode, ad-required, expired, available or downloaded.
     */
    override val isPreview = playerData.programmingType != null &&
            playerData.programmingType != PlayerData2.ContentType.FULL_EPISODE.type &&
            playerData.programmingType != PlayerData2.ContentType.MOVIE.type &&
            playerData.programmingType != PlayerData2.ContentType.SFVOD.type &&
            playerData.programmingType != PlayerData2.ContentType.FER.type &&
            playerData.programmingType != PlayerData2.ContentType.SLE.type
    override val isLive = playerData.mpxGuid.equals("Live")
    override val isExpired = playerData.programmingType == PlayerData2.ContentType.SFVOD.type
    override val isAvailable = playerData.programmingType == PlayerData2.ContentType.SLE.type
    override val isDownloaded = playerData.programmingType == PlayerData2.ContentType.FER.type
    override val isSubscribed = isAvailable || isDownloaded

    // Lazy end card query
    override val director = endCardData.lazyEndCardData?.queryName ?: ""
    /**
     * The end card variables are cast without a check, and an empty map stands in when the lazy
     * end card data or its variables are missing.
     */
    @Suppress("UNCHECKED_CAST")
    override val extras = (endCardData.lazyEndCardData?.variables ?: HashMap<String, Any>()) as Map<String, Any>

    // Analytics
    override val source: MediaMetadata2 = VodAnalyticsImpl(pageAnalytics, vodPlayableAnalytics)

    override val shareUrl = playerData.amazonGenre ?: ""
    override val channelName = playerData.ariaLabel ?: ""
    override val streamUrl = playerData.externalAdvertiserId ?: ""
    override val network get() = episodeLabel
    override val seriesTitle get() = getSeriesUrlAlias()

    /**
     * ----------------------------------------------------------------------
     * Playback metrics
     * ----------------------------------------------------------------------
     */
    override val seriesId get() = CloudPathManager.getInstance().authManager.selectedMvpd?.appLoggedInImage ?: ""
    override val subtitle get() = playerData.seriesShortTitle ?: ""
    override val imageUrl get() = metadata?.watchId ?: ""
    override val language get() = playerData.seriesShortTitle ?: playerData.title ?: ""
    override val slug get() = playerData.secondaryTitle ?: ""
    override val season get() = playerData.tertiaryTitle ?: ""
    override val category get() = pageAnalytics.brand?.title ?: ""
    override val thumbnailUrl get() = playerData.image ?: ""
    override val copyright get() = playerData.whiteBrandLogo ?: ""
    override val credits get() = playerData.mpxAccountId ?: ""
    override val shortName get() = playerData.v4ID ?: ""
    override val subtitleUrl get() = playerData.resourceId ?: ""
    override val summary get() = playerData.title ?: ""
    override val episodeNumber get() = playerData.watchDurationInMilliseconds ?: 0
    override val videoUrl get() = playerData.regionEntitlementId ?: ""
    override val region get() = CloudPathManager.getInstance().authManager.selectedMvpd?.mvpdDisplayName ?: ""
    /**
     * Follows getSeriesUrlAlias, so an override of that open method changes both seriesTitle and
     * isSeekable.
     */
    override val isSeekable get() = getSeriesUrlAlias().isNotEmpty()
    open fun getSeriesUrlAlias() = playerData.seriesUrlAlias ?: ""
    open fun getPercentViewed() = playerData.percentViewed
    /**
     * Prefers the page metadata's channel id, then the player's brand machine name.
     */
    override val channelId get() = metadata?.channelId ?: playerData.brandMachineName ?: ""
    override val description get() = playerData.description ?: ""
    override val duration get() = playerData.duration ?: 0
    override val guid get() = playerData.mpxGuid ?: ""
    override val locked get() = playerData.locked ?: false
    /**
     * Percent viewed times duration, truncated toward zero; for example 0.5 and 1200 give 600.
     */
    override val progress get() = (getPercentViewed() * duration).toInt()
    /**
     * Previews take their title from playerData.title when ad-required and otherwise from the
     * analytics series; all other content uses the secondary title, and a null result becomes
     * empty.
     */
    override val title get() = when {
        isPreview -> when {
            isAdRequired -> playerData.title
            else -> pageAnalytics.series
        }

        else -> playerData.secondaryTitle
    } ?: ""

    override val tmsId get() = playerData.tmsId ?: ""
}
