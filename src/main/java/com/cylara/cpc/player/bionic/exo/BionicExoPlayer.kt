package com.cylara.cpc.player.bionic.exo

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * The live player's ExoPlayer: an [ExoPlayer] (all calls go to [delegate]) that plays a live HLS
 * stream by its URL and tells which playback errors a restart recovers from.
 */
class BionicExoPlayer private constructor(
    private val context: Context,
    private val userAgent: String,
    val delegate: ExoPlayer
) : ExoPlayer by delegate {

    /**
     * Prepares the HLS stream at [url] (chunkless preparation, as the playlists name their codecs)
     * and starts it when ready.
     */
    fun play(url: String) {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        delegate.setMediaSource(mediaSource)
        delegate.prepare()
        delegate.playWhenReady = true
    }

    /** The playhead fell behind the live window: playing again from the live edge recovers. */
    fun isBehindLiveWindow(error: PlaybackException): Boolean =
        error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW ||
            error.cause.causes().any { it is BehindLiveWindowException }

    /**
     * A source error while a new period is spliced in (the stream's segments answered 404/410 at
     * a discontinuity): playing again from the live edge recovers.
     */
    fun isShouldSpliceInError(error: PlaybackException): Boolean {
        if ((error as? ExoPlaybackException)?.type != ExoPlaybackException.TYPE_SOURCE) return false
        val responseCode = error.cause.causes()
            .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
            .firstOrNull()?.responseCode
        return responseCode == 404 || responseCode == 410
    }

    private fun Throwable?.causes(): Sequence<Throwable> = generateSequence(this) { it.cause }

    companion object {
        fun newInstance(
            context: Context,
            userAgent: String,
            trackSelector: DefaultTrackSelector?,
            bandwidthMeter: DefaultBandwidthMeter?
        ): BionicExoPlayer {
            val builder = ExoPlayer.Builder(context, renderersFactory(context))
            trackSelector?.let { builder.setTrackSelector(it) }
            bandwidthMeter?.let { builder.setBandwidthMeter(it) }
            return BionicExoPlayer(context, userAgent, builder.build())
        }
    }
}
