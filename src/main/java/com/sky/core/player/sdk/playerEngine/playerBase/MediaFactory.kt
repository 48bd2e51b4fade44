/*
 * Builds helio Media objects from a playout response, picking the media class by asset type and
 * transport string, and keeps a queue of fallback CDNs. fromPlayoutResponse must run first: it
 * stores the response and fills the queue. getMediaFromAvailableCdn and hasAvailableCdns read that
 * state later, and the former rebuilds media for the stored response with the next CDN's URL.
 * Downloads read from downloadCache with stream keys, fromPrefetchCache reads from prefetchCache,
 * and every other case streams straight from the URL. A missing or unknown transport throws
 * IllegalArgumentException.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.common.StreamKey
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import com.comcast.helio.api.player.PlayerComponentFactory
import com.comcast.helio.player.media.Media
import com.comcast.helio.source.dash.DashCachedMedia
import com.comcast.helio.source.dash.DashOfflineMedia
import com.comcast.helio.source.dash.DashUrlMedia
import com.comcast.helio.source.hls.HlsCachedMedia
import com.comcast.helio.source.hls.HlsOfflineMedia
import com.comcast.helio.source.hls.HlsUrlMedia
import com.comcast.helio.source.progressive.ProgressiveUrlMedia
import com.comcast.helio.source.smoothstreaming.SsCachedMedia
import com.comcast.helio.source.smoothstreaming.SsOfflineMedia
import com.comcast.helio.source.smoothstreaming.SsUrlMedia
import com.sky.core.player.sdk.common.ovp.DownloadResponse
import com.sky.core.player.sdk.common.ovp.OVP
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.common.ovp.PlayoutResponse

@OptIn(UnstableApi::class)
internal class MediaFactory(
    private val downloadCache: CacheDataSource.Factory,
    private val prefetchCache: CacheDataSource.Factory,
) {
    /**
     * Set by fromPlayoutResponse and read by every later getMediaFromAvailableCdn call; while it
     * is null, building media throws IllegalArgumentException.
     */
    private var currentPlayoutResponse: PlayoutResponse? = null
    /**
     * Fallback endpoints in ascending priority order, consumed from the head.
     */
    private val availableCdnUrls = mutableListOf<OVP.Cdn>()

    private fun getMediaFromPlayoutResponse(
        playerComponentFactory: PlayerComponentFactory,
        streamUrl: String,
    ): Media =
        when (currentPlayoutResponse?.assetType) {
            PlaybackType.Download -> currentPlayoutResponse.let {
                // Download assets must be DownloadResponse instances or this cast throws
                // ClassCastException. Offline stream keys such as "0.1.2,0.1.3" become
                // StreamKey(0,1,2) and StreamKey(0,1,3). An absent entry gives an empty list, and
                // an entry without three numeric parts throws.
                it as DownloadResponse
                // Stream keys are stored as "period.group.track" entries separated by commas
                val streamKeys = it.offlineData?.get("stream-keys")?.split(",")?.map { key ->
                    key.split(".").let { keys ->
                        StreamKey(keys[0].toInt(), keys[1].toInt(), keys[2].toInt())
                    }
                } ?: emptyList()
                // Only DASH, HSS and HLS are handled for downloads; a missing or other transport
                // throws.
                when (
                    it.asset?.format?.transport ?: throw IllegalArgumentException(
                        "No transport specified for asset $it"
                    )
                ) {
                    "DASH" -> {
                        DashOfflineMedia(
                            playerComponentFactory,
                            downloadCache,
                            streamKeys,
                            streamUrl
                        )
                    }

                    "HSS" -> {
                        SsOfflineMedia(
                            playerComponentFactory,
                            downloadCache,
                            streamKeys,
                            streamUrl
                        )
                    }

                    "HLS" -> {
                        HlsOfflineMedia(
                            playerComponentFactory,
                            downloadCache,
                            streamKeys,
                            streamUrl,
                        )
                    }

                    else -> {
                        throw IllegalArgumentException("No transport specified for asset $it")
                    }
                }
            }

            else -> when (
                currentPlayoutResponse?.asset?.format?.transport
                    ?: throw IllegalArgumentException(
                        "No transport specified for asset $currentPlayoutResponse"
                    )
            ) {
                "MP4" -> {
                    // MP4 and PDL both map to progressive playback.
                    ProgressiveUrlMedia(streamUrl)
                }

                "DASH" -> {
                    DashUrlMedia(streamUrl)
                }

                "HSS" -> {
                    SsUrlMedia(streamUrl)
                }

                "HLS" -> {
                    HlsUrlMedia(streamUrl)
                }

                "PDL" -> {
                    ProgressiveUrlMedia(streamUrl)
                }

                else -> {
                    throw IllegalArgumentException("No transport specified for asset $currentPlayoutResponse")
                }
            }
        }

    /**
     * urlTransformer receives the session stream URL and the first endpoint's URL, or null when
     * there are no endpoints; by default it returns the stream URL unchanged.
     */
    fun fromPlayoutResponse(
        playerComponentFactory: PlayerComponentFactory,
        response: PlayoutResponse,
        urlTransformer: (String, String?) -> String = { s: String, _: String? -> s }
    ): Media = response.run {
        currentPlayoutResponse = response
        // The first endpoint is used as is, whatever its priority: with endpoints [A p5, B p3, C
        // p1], A is used now and the queue becomes [C, B].
        val firstCdnUrl = asset?.endpoints?.firstOrNull()?.url
        val allRemainingCdns =
            asset?.endpoints?.drop(1)?.sortedBy { e -> e.priority }
        // When the asset or its endpoints are null, the queue is not cleared and keeps the entries
        // from the previous response.
        allRemainingCdns?.let { mutableList -> availableCdnUrls.apply { clear(); addAll(mutableList) } }
        getMediaFromPlayoutResponse(
            playerComponentFactory,
            urlTransformer(response.session.streamUrl, firstCdnUrl),
        )

    }

    /**
     * Builds cached media over prefetchCache with no stream keys; it neither stores the response
     * nor touches the CDN queue.
     */
    fun fromPrefetchCache(
        playerComponentFactory: PlayerComponentFactory,
        response: PlayoutResponse,
        streamUrl: String
    ): Media = when (response.asset?.format?.transport ?: throw IllegalArgumentException(
        "No transport specified for asset $response"
    )) {
        "DASH" -> {
            DashCachedMedia(
                playerComponentFactory,
                prefetchCache,
                emptyList(),
                streamUrl
            )
        }

        "HSS" -> {
            SsCachedMedia(
                playerComponentFactory,
                prefetchCache,
                emptyList(),
                streamUrl
            )
        }

        "HLS" -> {
            HlsCachedMedia(
                playerComponentFactory,
                prefetchCache,
                emptyList(),
                streamUrl,
            )
        }

        else -> {
            throw IllegalArgumentException("No transport specified for asset $response")
        }
    }

    /**
     * Returns a copy, so callers cannot change the queue.
     */
    fun getAvailableCdnUrls(): List<OVP.Cdn> = availableCdnUrls.toList()

    /**
     * Removes the head CDN before building media, so each call tries the next endpoint and that
     * CDN is consumed even if building throws; returns null once the queue is empty.
     */
    fun getMediaFromAvailableCdn(playerComponentFactory: PlayerComponentFactory): Pair<OVP.Cdn, Media>? {
        return if (availableCdnUrls.isNotEmpty()) {
            val availableCdn = availableCdnUrls.removeAt(0)
            val media = getMediaFromPlayoutResponse(playerComponentFactory, availableCdn.url)
            Pair(availableCdn, media)
        } else null
    }

    fun hasAvailableCdns(): Boolean {
        return availableCdnUrls.isNotEmpty()
    }
}
