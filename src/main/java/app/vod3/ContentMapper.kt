/*
 * Converts a Playable and its MediaMetadata2 source into CloudPath VideoPlayerData records used
 * for playback and analytics. toCloudPathRecord is the only public entry. It picks an episode,
 * sports-event or plain VOD record by the item's type, and for each builds an AnalyticsData bundle
 * from the same source through the four private model builders plus source.toPlaybackInfo(). The
 * builders share no state and pass fields positionally, so argument order must match the target
 * constructors.
 */
package app.vod3

import app.vod.Playable
import app.vod.PlaylistPlayable
import app.vod.SportsItem
import com.cylara.cloudpathwrapper.AnalyticsData
import com.cylara.cloudpathwrapper.ComscoreVodAnalytics
import com.cylara.cloudpathwrapper.ConvivaVodAnalytics
import com.cylara.cloudpathwrapper.NielsenVodAnalytics
import com.cylara.cloudpathwrapper.SessionEvent
import com.cylara.cloudpathwrapper.TriggerType
import com.cylara.cloudpathwrapper.VideoPlayerData
import com.cylara.cloudpathwrapper.VideoPlayerDataEpisode
import com.cylara.cloudpathwrapper.VideoPlayerDataSle
import com.cylara.cloudpathwrapper.VideoPlayerDataVod
import app.video.analytics.VideoPrineNixSleImpl
import app.video.analytics.VideoPrineNixVodImpl
import app.video.analytics.VodRecordImpl
import media.metadata.MediaMetadata2
import strings.StringUtils

// Placeholder call signs such as "n/a" or "none" are reported as empty.
private fun getCallSign(playable: Playable): String =
    ((playable as? VodRecordImpl)
        ?.source
        ?.callSign)
        .takeUnless { it != null && StringUtils.equalsIgnoreCase(it, "n/a", true)
            || it != null && StringUtils.equalsIgnoreCase(it, "none", true) }
        ?: ""

/**
 * Turns the zero-based playlist position into a one-based sequence number: playingIndex 0 gives 1
 * and 4 gives 5. Items that are not PlaylistPlayable, or whose playingIndex is -1, give -1.
 */
private fun getEpisodeSequence(vod: Playable): Int =
    (vod as? PlaylistPlayable)
        ?.takeIf { it.playingIndex != -1 }
        ?.playingIndex
        ?.inc()
        ?: -1

/**
 * Arguments are positional, so this order is the contract with SessionEvent. The show name falls
 * back from series to movie to programTitle, and is null only when all three are null.
 */
private fun toMetadataModel(mediaMetadata: MediaMetadata2): SessionEvent =
    SessionEvent(
        mediaMetadata.adobeContentType,
        mediaMetadata.mpxGuid,
        mediaMetadata.durationInMilliseconds,
        mediaMetadata.airDate,
        mediaMetadata.clipCategory,
        mediaMetadata.dayPart,
        mediaMetadata.format,
        mediaMetadata.episodeNumber,
        mediaMetadata.brandTitle,
        mediaMetadata.adobeVideoPlatform,
        mediaMetadata.audience,
        mediaMetadata.series ?: mediaMetadata.movie ?: mediaMetadata.programTitle,
        mediaMetadata.seasonNumber,
        mediaMetadata.genre,
        mediaMetadata.secondaryGenre,
        mediaMetadata.title,
        mediaMetadata.tmsId,
        mediaMetadata.owner,
        mediaMetadata.league,
        mediaMetadata.network,
        mediaMetadata.sport,
        mediaMetadata.locked)

/**
 * Duration is widened to Long, and a null duration stays null. Unlike toMetadataModel, the show
 * name falls back only from series to movie, with no programTitle step. The ninth argument is
 * always null, and brandTitle and airDate each fill more than one slot.
 */
private fun toSummaryModel(mediaMetadata: MediaMetadata2): ComscoreVodAnalytics =
    ComscoreVodAnalytics(
        (mediaMetadata.durationInMilliseconds)?.toLong(),
        mediaMetadata.brandTitle,
        mediaMetadata.genre,
        mediaMetadata.airDate,
        mediaMetadata.episodeNumber,
        mediaMetadata.seasonNumber,
        mediaMetadata.title,
        mediaMetadata.isAvailable,
        null,
        mediaMetadata.series ?: mediaMetadata.movie,
        mediaMetadata.brandTitle,
        mediaMetadata.brandTitle,
        mediaMetadata.airDate,
        mediaMetadata.tmsId)

/**
 * Uses the same series-then-movie fallback and nullable Long duration as the other builders.
 * callSign is read straight from the metadata, without the placeholder blanking done by
 * getCallSign.
 */
private fun toDetailModel(mediaMetadata: MediaMetadata2): ConvivaVodAnalytics =
    ConvivaVodAnalytics(
        mediaMetadata.brandTitle,
        mediaMetadata.assetId,
        mediaMetadata.episodeNumber,
        mediaMetadata.title,
        mediaMetadata.callSign,
        mediaMetadata.seasonNumber,
        mediaMetadata.series ?: mediaMetadata.movie,
        mediaMetadata.titleTmsId,
        mediaMetadata.mpxGuid,
        mediaMetadata.thumbnailUrl,
        mediaMetadata.copyright,
        mediaMetadata.durationInMilliseconds?.toLong(),
        mediaMetadata.genre,
        mediaMetadata.airDate,
        mediaMetadata.rating,
        mediaMetadata.dayPart,
        mediaMetadata.sport,
        mediaMetadata.league,
        mediaMetadata.isPremium)

/**
 * region appears only in this model.
 */
private fun toStatsModel(mediaMetadata: MediaMetadata2): NielsenVodAnalytics =
    NielsenVodAnalytics(
        mediaMetadata.mpxGuid,
        mediaMetadata.series ?: mediaMetadata.movie,
        mediaMetadata.title,
        mediaMetadata.durationInMilliseconds?.toLong(),
        mediaMetadata.airDate,
        mediaMetadata.isAvailable,
        mediaMetadata.tmsId,
        mediaMetadata.brandTitle,
        mediaMetadata.region)

/**
 * Dispatches on the runtime type: a SportsItem becomes an episode or sports-event record chosen by
 * getContentType(), and anything else becomes VideoPlayerDataVod. All three paths build the same
 * AnalyticsData set from source, so a change to the analytics inputs must be made in each. These
 * whens have no else branch, so a new ContentType value needs an arm in every one of them before
 * this compiles.
 */
fun Playable.toCloudPathRecord(): VideoPlayerData =
    if (this is SportsItem) {
        // getContentType() is called again below, for the inner analytics choice and for the
        // record's type name. The branch taken and the values written rely on it returning the
        // same value each time.
        when (getContentType()) {
            SportsItem.ContentType.FER -> {
                // An ongoing item is labeled "FreeRecord", otherwise "Record". The last argument
                // is duration, where the SLE record gets genre instead.
                VideoPlayerDataEpisode(
                    channelId.orEmpty(),
                    subtitleUrl,
                    if (isOngoing) "FreeRecord" else "Record",
                    tmsId.orEmpty(),
                    isFullEpisode,
                    locked,
                    AnalyticsData(
                        when (getContentType()) {
                            // A blank thumbnail URL is passed as null. The episode-sequence slot
                            // is null here, whereas the plain VOD branch passes
                            // getEpisodeSequence.
                            SportsItem.ContentType.FER -> {
                                VideoPrineNixVodImpl(
                                    thumbnailUrl?.takeUnless { it.isEmpty() },
                                    source,
                                    null)
                            }

                            SportsItem.ContentType.SLE -> {
                                // The SLE analytics object also takes streamUrl and rating, which
                                // the VOD-style one does not.
                                VideoPrineNixSleImpl(
                                    thumbnailUrl?.takeUnless { it.isEmpty() },
                                    source,
                                    streamUrl,
                                    rating)
                            }
                        },
                        toMetadataModel(source),
                        toSummaryModel(source),
                        toDetailModel(source),
                        toStatsModel(source),
                        source.toPlaybackInfo()),
                    videoUrl,
                    location,
                    false,
                    channelId.orEmpty(),
                    source.airDate,
                    startTime,
                    "",
                    "",
                    stadium,
                    matchName,
                    getCallSign(this),
                    false,
                    TriggerType.USER,
                    shareUrl,
                    pid,
                    getContentType().name,
                    posterUrl,
                    duration)
            }

            SportsItem.ContentType.SLE -> {
                // Built with the same arguments as the FER record except the last one, which is
                // genre rather than duration. Empty strings fill the same two slots in both
                // records.
                VideoPlayerDataSle(
                    channelId.orEmpty(),
                    subtitleUrl,
                    if (isOngoing) "FreeRecord" else "Record",
                    tmsId.orEmpty(),
                    isFullEpisode,
                    locked,
                    AnalyticsData(
                        when (getContentType()) {
                            SportsItem.ContentType.FER -> {
                                VideoPrineNixVodImpl(
                                    thumbnailUrl?.takeUnless { it.isEmpty() },
                                    source,
                                    null)
                            }

                            SportsItem.ContentType.SLE -> {
                                VideoPrineNixSleImpl(
                                    thumbnailUrl?.takeUnless { it.isEmpty() },
                                    source,
                                    streamUrl,
                                    rating)
                            }
                        },
                        toMetadataModel(source),
                        toSummaryModel(source),
                        toDetailModel(source),
                        toStatsModel(source),
                        source.toPlaybackInfo()),
                    videoUrl,
                    location,
                    false,
                    channelId.orEmpty(),
                    source.airDate,
                    startTime,
                    "",
                    "",
                    stadium,
                    matchName,
                    getCallSign(this),
                    false,
                    TriggerType.USER,
                    shareUrl,
                    pid,
                    getContentType().name,
                    posterUrl,
                    genre)
            }
        }
    } else {
        // The content type is fixed as "VOD". Nullable strings such as channelId, guid, tmsId,
        // credits and streamUrl are sent as empty strings rather than null.
        VideoPlayerDataVod(
            channelId.orEmpty(),
            subtitleUrl,
            videoUrl,
            guid.orEmpty(),
            tmsId.orEmpty(),
            isFullEpisode,
            locked,
            isAdRequired,
            isPreview,
            shareUrl,
            AnalyticsData(
                VideoPrineNixVodImpl(
                    thumbnailUrl?.takeUnless { it.isEmpty() },
                    source,
                    getEpisodeSequence(this)),
                toMetadataModel(source),
                toSummaryModel(source),
                toDetailModel(source),
                toStatsModel(source),
                source.toPlaybackInfo()),
            "VOD",
            posterUrl,
            credits.orEmpty(),
            streamUrl.orEmpty(),
            progress,
            duration,
            source.keywords,
            episodeNumber)
    }
