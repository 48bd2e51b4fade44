/*
 * Sorts a legacy stream URL into a provider type with a time-window length, and rewrites that URL
 * to ask for another window. fromURL reads the playback type and the encoded path of the URL and
 * builds one of the sealed subtypes. convertTo then swaps the window marker in the URL string, and
 * toStreamingProvider maps the subtype to its StreamingProvider. Detection looks only at the path,
 * but every rewrite applies String.replace to the whole URL, so each match anywhere in it is
 * swapped.
 */
package com.sky.core.player.addon.common

import app.solvaria.StreamingProvider
import app.solvaria.WindowDuration
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import io.ktor.http.Url

/**
 * A sealed class keeps the when in toStreamingProvider exhaustive with no else branch.
 */
internal sealed class LegacySolvaRiaData {
    abstract val url: String
    abstract val windowDuration: WindowDuration

    data class Harmonic(override val url: String, override val windowDuration: WindowDuration) :
        LegacySolvaRiaData() {
        /**
         * The outer branch picks the marker now in the URL and the inner one picks the new marker.
         * For example, ".../master_2min.m3u8" held as TwoMinutes, converted to FourHours, gives
         * ".../master_4hr.m3u8". Asking for the current window or Unknown returns the URL as it
         * is.
         */
        override fun convertTo(convertToDuration: WindowDuration): String = with(windowDuration) {
            when (this) {
                WindowDuration.TwoMinutes -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes, WindowDuration.Unknown -> url
                        WindowDuration.TwoHours -> url.replace(HARMONIC_V2_2M, HARMONIC_V2_2H)
                        WindowDuration.FourHours -> url.replace(HARMONIC_V2_2M, HARMONIC_V2_4H)
                        WindowDuration.FullEvent -> url.replace(HARMONIC_V2_2M, HARMONIC_V2_ENCODER_START)
                    }
                }
                // A URL whose window is Unknown has no known marker to replace, so it is always
                // returned unchanged.
                WindowDuration.Unknown -> url
                WindowDuration.TwoHours -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes -> url.replace(HARMONIC_V2_2H, HARMONIC_V2_2M)
                        WindowDuration.TwoHours, WindowDuration.Unknown -> url
                        WindowDuration.FourHours -> url.replace(HARMONIC_V2_2H, HARMONIC_V2_4H)
                        WindowDuration.FullEvent -> url.replace(HARMONIC_V2_2H, HARMONIC_V2_ENCODER_START)
                    }
                }
                WindowDuration.FourHours -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes -> url.replace(HARMONIC_V2_4H, HARMONIC_V2_2M)
                        WindowDuration.Unknown, WindowDuration.FourHours -> url
                        WindowDuration.TwoHours -> url.replace(HARMONIC_V2_4H, HARMONIC_V2_2H)
                        WindowDuration.FullEvent -> url.replace(HARMONIC_V2_4H, HARMONIC_V2_ENCODER_START)
                    }
                }
                WindowDuration.FullEvent -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes -> url.replace(HARMONIC_V2_ENCODER_START, HARMONIC_V2_2M)
                        WindowDuration.Unknown, WindowDuration.FullEvent -> url
                        WindowDuration.TwoHours -> url.replace(HARMONIC_V2_ENCODER_START, HARMONIC_V2_2H)
                        WindowDuration.FourHours -> url.replace(HARMONIC_V2_ENCODER_START, HARMONIC_V2_4H)
                    }
                }
            }
        }
    }

    data class IStreamPlanet(override val url: String, override val windowDuration: WindowDuration) :
        LegacySolvaRiaData() {
        /**
         * This provider has no four-hour marker. Asking for FourHours from a two-minute URL writes
         * "/2h/", and a two-hour or full-event URL stays unchanged.
         */
        override fun convertTo(convertToDuration: WindowDuration): String = with(windowDuration) {
            when (this) {
                WindowDuration.TwoMinutes -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes, WindowDuration.Unknown -> url
                        WindowDuration.TwoHours, WindowDuration.FourHours -> url.replace(I_STREAM_PLANET_2M, I_STREAM_PLANET_2H)
                        WindowDuration.FullEvent -> url.replace(I_STREAM_PLANET_2M, I_STREAM_PLANET_FULL_EVENT)
                    }
                }
                WindowDuration.Unknown -> url
                WindowDuration.TwoHours -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes -> url.replace(I_STREAM_PLANET_2H, I_STREAM_PLANET_2M)
                        WindowDuration.TwoHours, WindowDuration.Unknown, WindowDuration.FourHours -> url
                        WindowDuration.FullEvent -> url.replace(I_STREAM_PLANET_2H, I_STREAM_PLANET_FULL_EVENT)
                    }
                }
                WindowDuration.FourHours -> {
                    when (convertToDuration) {
                        // A FourHours instance returns its URL unchanged whatever window is asked
                        // for.
                        WindowDuration.TwoMinutes, WindowDuration.Unknown, WindowDuration.TwoHours,
                        WindowDuration.FourHours, WindowDuration.FullEvent,
                        -> url
                    }
                }
                WindowDuration.FullEvent -> {
                    when (convertToDuration) {
                        WindowDuration.TwoMinutes -> url.replace(I_STREAM_PLANET_FULL_EVENT, I_STREAM_PLANET_2M)
                        WindowDuration.Unknown, WindowDuration.FourHours, WindowDuration.FullEvent -> url
                        WindowDuration.TwoHours -> url.replace(I_STREAM_PLANET_FULL_EVENT, I_STREAM_PLANET_2H)
                    }
                }
            }
        }
    }

    /**
     * Every on-demand playback type comes here, always as FullEvent, and its URL is never
     * rewritten.
     */
    data class EncodingCom(override val url: String) : LegacySolvaRiaData() {
        override val windowDuration = WindowDuration.FullEvent
        override fun convertTo(convertToDuration: WindowDuration) = url
    }

    /**
     * Used when no marker is recognised; convertTo returns the URL unchanged.
     */
    data class Unknown(override val url: String) : LegacySolvaRiaData() {
        override val windowDuration = WindowDuration.Unknown
        override fun convertTo(convertToDuration: WindowDuration) = url
    }

    abstract fun convertTo(convertToDuration: WindowDuration): String

    fun toStreamingProvider() = when (this) {
        is EncodingCom -> StreamingProvider.EncodingCom
        is IStreamPlanet -> StreamingProvider.IStreamPlanet
        is Harmonic -> StreamingProvider.Harmonic
        is Unknown -> StreamingProvider.Unknown
    }

    companion object {
        private const val HARMONIC_V2_2M = "master_2min."
        private const val HARMONIC_V2_4H = "master_4hr."
        private const val HARMONIC_V2_2H = "master_2hr."
        private const val HARMONIC_V2_ENCODER_START = "master."
        private const val HARMONIC_V1 = "-4s"
        private const val HARMONIC_V2 = "-4s-v2"
        private const val I_STREAM_PLANET_2M = "/2m/"
        private const val I_STREAM_PLANET_2H = "/2h/"
        private const val I_STREAM_PLANET_FULL_EVENT = "/event/"

        /**
         * Sorts a Harmonic v2 path by its window marker. If none matches, the result is Unknown,
         * not Harmonic.
         */
        private fun harmonicv2FromUrl(path: String, url: String) = when {
            path.contains(HARMONIC_V2_2M) -> Harmonic(url, WindowDuration.TwoMinutes)
            path.contains(HARMONIC_V2_2H) -> Harmonic(url, WindowDuration.TwoHours)
            path.contains(HARMONIC_V2_4H) -> Harmonic(url, WindowDuration.FourHours)
            path.contains(HARMONIC_V2_ENCODER_START) -> Harmonic(url, WindowDuration.FullEvent)
            else -> Unknown(url)
        }

        /**
         * Only the playback type decides between the on-demand branch and the live branch; the URL
         * is parsed only in the live branch.
         */
        fun fromURL(
            url: String,
            playbackType: CommonPlaybackType,
        ): LegacySolvaRiaData = when (playbackType) {
            CommonPlaybackType.Vod,
            CommonPlaybackType.VodStb,
            CommonPlaybackType.Preview,
            CommonPlaybackType.Download,
            CommonPlaybackType.Clip,
            -> {
                EncodingCom(url)
            }
            CommonPlaybackType.FullEventReplay,
            CommonPlaybackType.SingleLiveEvent,
            CommonPlaybackType.Linear,
            CommonPlaybackType.LiveStb,
            -> {
                // Url parsing from Ktor gives the encoded path. The checks below run in order, and
                // the first match wins.
                with(Url(url).encodedPath) {
                    when {
                        contains(I_STREAM_PLANET_2M) -> IStreamPlanet(
                            url,
                            WindowDuration.TwoMinutes
                        )
                        contains(I_STREAM_PLANET_2H) -> IStreamPlanet(
                            url,
                            WindowDuration.TwoHours
                        )
                        contains(I_STREAM_PLANET_FULL_EVENT) -> IStreamPlanet(
                            url,
                            WindowDuration.FullEvent
                        )
                        // The v2 check must come before the v1 check, because HARMONIC_V2 contains
                        // HARMONIC_V1. Without this order, a v2 path would be rewritten as v1.
                        contains(HARMONIC_V2) -> harmonicv2FromUrl(this, url)
                        // A v1 URL is upgraded to v2 and pointed at the two-minute window. For
                        // example, ".../x-4s/master.m3u8" becomes ".../x-4s-v2/master_2min.m3u8"
                        // and is held as TwoMinutes.
                        contains(HARMONIC_V1) -> {
                            Harmonic(
                                url.replace(HARMONIC_V1, HARMONIC_V2)
                                    .replace(HARMONIC_V2_ENCODER_START, HARMONIC_V2_2M),
                                WindowDuration.TwoMinutes
                            )
                        }
                        else -> Unknown(url)
                    }
                }
            }
        }
    }
}
