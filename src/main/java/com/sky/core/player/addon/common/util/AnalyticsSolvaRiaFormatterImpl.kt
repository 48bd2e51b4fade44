/*
 * Builds a space-separated analytics stream variant string from playout traits. The provider token
 * always comes first, then a DVR window token only for Harmonic and IStreamPlanet, then an HEVC
 * color-space token only for H265. format runs the private StringBuilder extensions in that fixed
 * order inside one buildString, and each later step uses appendSpaceIfNeeded so tokens get exactly
 * one separator. For example Harmonic, TwoHours, a finite window, H265 and HDR10 give "HARMONIC 2H
 * HEVC_HDR10", while EncodingCom with a non-H265 codec gives just "ENCODING.COM".
 */
package com.sky.core.player.addon.common.util

import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration

internal class AnalyticsSolvaRiaFormatterImpl : AnalyticsSolvaRiaFormatter {

    /**
     * Writes a separator only when something has already been written, so the result never starts
     * with a space.
     */
    private fun StringBuilder.appendSpaceIfNeeded() {
        if (this.isNotEmpty()) {
            append(" ")
        }
    }

    /**
     * Emits a single token: the HEVC_ prefix joined directly to the color space name, e.g. H265
     * with DolbyVision gives HEVC_DOLBYVISION. Color spaces outside the four listed map to
     * UNKNOWN.
     */
    private fun StringBuilder.formatCodecAndColorSpace(codec: CommonPlayoutResponseData.VideoCodec, space: CommonPlayoutResponseData.ColorSpace) {
        // The color space is only appended for H265 (HEVC) streams; other codecs add nothing.
        if (codec == CommonPlayoutResponseData.VideoCodec.H265) {
            appendSpaceIfNeeded()
            append(FMT_CODEC_PREFIX_HEVC)
            append(
                when (space) {
                    CommonPlayoutResponseData.ColorSpace.HDR10 -> FMT_COLOR_SPACE_HDR10
                    CommonPlayoutResponseData.ColorSpace.HDR10Plus -> FMT_COLOR_SPACE_HDR10_PLUS
                    CommonPlayoutResponseData.ColorSpace.DolbyVision -> FMT_COLOR_SPACE_DOLBY_VISION
                    CommonPlayoutResponseData.ColorSpace.SDR -> FMT_COLOR_SPACE_SDR
                    else -> FMT_COLOR_SPACE_UNKNOWN
                },
            )
        }
    }

    /**
     * Only reached from formatWindowDuration for Harmonic or IStreamPlanet, so the error branch
     * for FullEvent with another provider is not hit through format.
     */
    private fun StringBuilder.formatFiniteLiveWindowDuration(
        provider: StreamingProvider,
        duration: WindowDuration,
    ) {
        val token = when (duration) {
            WindowDuration.Unknown -> FMT_WND_UNKNOWN
            WindowDuration.TwoMinutes -> FMT_WND_TWO_MINUTE
            WindowDuration.TwoHours -> FMT_WND_TWO_HOUR
            WindowDuration.FourHours -> FMT_WND_FOUR_HOUR
            // FullEvent is the one duration whose token depends on the provider: ENCODER START for
            // Harmonic, EVENT for IStreamPlanet.
            WindowDuration.FullEvent -> when (provider) {
                StreamingProvider.Harmonic -> FMT_WND_FULL_HARMONICS
                StreamingProvider.IStreamPlanet -> FMT_WND_FULL_ISTREAMPLANET
                else -> error("Unable to format stream variant (this is definitely a bug)")
            }
        }
        appendSpaceIfNeeded()
        append(token)
    }

    /**
     * Adds no separator because it runs first on an empty builder, and every provider value maps
     * to a non-empty token.
     */
    private fun StringBuilder.formatStreamingProvider(provider: StreamingProvider) {
        val token = when (provider) {
            StreamingProvider.Harmonic -> FMT_PROVIDER_HARMONICS
            StreamingProvider.IStreamPlanet -> FMT_PROVIDER_ISTREAMPLANET
            StreamingProvider.EncodingCom -> FMT_PROVIDER_ENCODING_COM
            StreamingProvider.Unknown -> FMT_PROVIDER_UNKNOWN
        }
        append(token)
    }

    /**
     * The infinite-DVR flag overrides the duration entirely, so Harmonic with FourHours and the
     * flag set gives EVENT_CLIENT_DIFF, not 4H. EncodingCom and Unknown write no window token.
     */
    private fun StringBuilder.formatWindowDuration(
        provider: StreamingProvider,
        duration: WindowDuration,
        isInfiniteDvrWindow: Boolean,
    ) {
        // Special analytics token when infinite DVR window is enabled.
        when (provider) {
            StreamingProvider.Harmonic,
            StreamingProvider.IStreamPlanet,
            -> if (isInfiniteDvrWindow) {
                appendSpaceIfNeeded()
                append(FMT_WND_INFINITE)
            } else {
                formatFiniteLiveWindowDuration(provider, duration)
            }

            // Other providers: nothing to do here.
            else -> Unit
        }
    }

    override fun format(
        streamingProvider: StreamingProvider,
        windowDuration: WindowDuration,
        isInfiniteDvrWindow: Boolean,
        colorSpace: CommonPlayoutResponseData.ColorSpace,
        codec: CommonPlayoutResponseData.VideoCodec,
    ) = buildString {
        // Provider must go first because it is the only step that does not add a leading
        // separator.
        formatStreamingProvider(streamingProvider)
        formatWindowDuration(streamingProvider, windowDuration, isInfiniteDvrWindow)
        formatCodecAndColorSpace(codec, colorSpace)
    }

    private companion object {
        private const val FMT_PROVIDER_HARMONICS = "HARMONIC"
        private const val FMT_PROVIDER_ISTREAMPLANET = "ISTREAMPLANET"
        private const val FMT_PROVIDER_ENCODING_COM = "ENCODING.COM"
        private const val FMT_PROVIDER_UNKNOWN = "UNKNOWN"

        private const val FMT_WND_UNKNOWN = "UNKNOWN"
        private const val FMT_WND_TWO_MINUTE = "2M"
        private const val FMT_WND_TWO_HOUR = "2H"
        private const val FMT_WND_FOUR_HOUR = "4H"
        private const val FMT_WND_INFINITE = "EVENT_CLIENT_DIFF"

        // <Harmonics>
        private const val FMT_WND_FULL_HARMONICS = "ENCODER START"

        // <IStreamPlanet>
        private const val FMT_WND_FULL_ISTREAMPLANET = "EVENT"

        // <Common>
        private const val FMT_CODEC_PREFIX_HEVC = "HEVC_"
        private const val FMT_COLOR_SPACE_HDR10 = "HDR10"
        private const val FMT_COLOR_SPACE_HDR10_PLUS = "HDR10+"
        private const val FMT_COLOR_SPACE_DOLBY_VISION = "DOLBYVISION"
        private const val FMT_COLOR_SPACE_SDR = "SDR"
        private const val FMT_COLOR_SPACE_UNKNOWN = "UNKNOWN"
    }
}
