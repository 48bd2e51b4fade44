/*
 * Builds the ordered renderer array that a media3 ExoPlayer uses, with one metric-collecting video
 * renderer, one or more audio renderers, one text renderer, a configurable number of metadata
 * renderers and one camera-motion renderer. createRenderers is the entry point: it passes one list
 * to each build helper, so the call order sets the renderer order. The constructor options reach
 * every MediaCodec-based renderer. Each audio renderer gets its own sink from createAudioSink.
 * When more than one audio renderer is requested, all of them share a single SharedMediaClock.
 */
package com.comcast.helio.player.wrappers

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.audio.MediaCodecAudioRenderer
import androidx.media3.exoplayer.mediacodec.DefaultMediaCodecAdapterFactory
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.metadata.MetadataRenderer
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.CameraMotionRenderer
import com.comcast.helio.performance.MediaCodecMetricCollectorVideoRenderer
import com.comcast.helio.player.multiview.MediaCodecMultiAudioRenderer
import com.comcast.helio.player.multiview.SharedMediaClock
import com.comcast.helio.subscription.EventSubscriptionManager

/**
 * Every constructor argument except the context and subscription manager has a default, so callers
 * can pass only the options they change; the same selector, adapter factory and fallback flag go
 * to every MediaCodec renderer this factory builds.
 */
internal class HelioRenderersFactory(
    private val context: Context,
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val audioRenderers: Int = 1,
    private val metadataRenderers: Int = 1,
    private val mediaCodecSelector: MediaCodecSelector = MediaCodecSelector.DEFAULT,
    private val mediaCodecAdapterFactory: MediaCodecAdapter.Factory = DefaultMediaCodecAdapterFactory(),
    private val enableDecoderFallback: Boolean = false,
    private val allowedVideoJoiningTimeMs: Long = 5000L,
    private val enableFloatOutput: Boolean = false,
    private val enableAudioTrackPlaybackParams: Boolean = false,
    private val enableOffload: Boolean = false,
) : RenderersFactory {
    /**
     * Only counts above 1 take the multi-audio path; 0, 1 or a negative count all produce exactly
     * one default audio renderer, for example 1 gives one MediaCodecAudioRenderer while 3 gives
     * three MediaCodecMultiAudioRenderer instances.
     */
    private fun buildAudioRenderers(handler: Handler, audioRendererEventListener: AudioRendererEventListener, out: MutableList<Renderer>) {
        if (audioRenderers > 1) {
            buildMultiAudioRenderer(handler, audioRendererEventListener, out)
        } else {
            buildDefaultAudioRenderer(handler, audioRendererEventListener, out)
        }
    }

    private fun buildCameraMotionRenderers(out: MutableList<Renderer>) {
        out.add(CameraMotionRenderer())
    }

    private fun buildDefaultAudioRenderer(handler: Handler, audioRendererEventListener: AudioRendererEventListener, out: MutableList<Renderer>) {
        out.add(
            MediaCodecAudioRenderer(
                context,
                mediaCodecAdapterFactory,
                mediaCodecSelector,
                enableDecoderFallback,
                handler,
                audioRendererEventListener,
                createAudioSink(),
            ),
        )
    }

    /**
     * A count of 0 or below adds nothing, because repeat runs no iterations; otherwise every
     * renderer delivers to the same output on the given looper.
     */
    private fun buildMetadataRenderers(metadataOutput: MetadataOutput, topLooper: Looper, out: MutableList<Renderer>) {
        repeat(metadataRenderers) {
            out.add(MetadataRenderer(metadataOutput, topLooper))
        }
    }

    private fun buildMultiAudioRenderer(
        handler: Handler,
        audioRendererEventListener: AudioRendererEventListener,
        out: MutableList<Renderer>,
    ) {
        // One clock is created per call and handed to every renderer built in this loop, so
        // renderers from separate createRenderers calls never share a clock.
        val sharedMediaClock = SharedMediaClock()
        repeat(audioRenderers) {
            out.add(
                MediaCodecMultiAudioRenderer(
                    context,
                    mediaCodecAdapterFactory,
                    mediaCodecSelector,
                    enableDecoderFallback,
                    handler,
                    audioRendererEventListener,
                    createAudioSink(),
                    sharedMediaClock,
                ),
            )
        }
    }

    private fun buildTextRenderers(textOutput: TextOutput, topLooper: Looper, out: MutableList<Renderer>) {
        out.add(TextRenderer(textOutput, topLooper))
    }

    /**
     * The video renderer also receives the event subscription manager.
     */
    private fun buildVideoRenderer(handler: Handler, videoRendererEventListener: VideoRendererEventListener, out: MutableList<Renderer>) {
        out.add(
            MediaCodecMetricCollectorVideoRenderer(
                context,
                mediaCodecAdapterFactory,
                mediaCodecSelector,
                allowedVideoJoiningTimeMs,
                enableDecoderFallback,
                handler,
                videoRendererEventListener,
                50,
                eventSubscriptionManager,
            ),
        )
    }

    /**
     * Audio capabilities are read from the context each time a sink is built. Offload is either
     * off or required to be gapless, with no intermediate mode.
     */
    private fun createAudioSink(): DefaultAudioSink = DefaultAudioSink.Builder(context)
        .setAudioCapabilities(AudioCapabilities.getCapabilities(context))
        .setEnableFloatOutput(enableFloatOutput)
        .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
        .setOffloadMode(if (enableOffload) DefaultAudioSink.OFFLOAD_MODE_ENABLED_GAPLESS_REQUIRED else DefaultAudioSink.OFFLOAD_MODE_DISABLED)
        .build()

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> {
        // Renderers are appended in the order of the calls below; with audioRenderers = 2 and
        // metadataRenderers = 1 the result is video, audio, audio, text, metadata, camera motion,
        // six in all.
        val superRet = arrayListOf<Renderer>()

        buildVideoRenderer(eventHandler, videoRendererEventListener, superRet)
        buildAudioRenderers(eventHandler, audioRendererEventListener, superRet)
        // Text and metadata output are delivered on the event handler's looper, the same thread
        // the other renderer events use.
        buildTextRenderers(textRendererOutput, eventHandler.looper, superRet)
        buildMetadataRenderers(metadataRendererOutput, eventHandler.looper, superRet)

        buildCameraMotionRenderers(superRet)

        return superRet.toTypedArray()
    }
}
