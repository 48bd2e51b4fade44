/*
 * Runs a fixed set of six audio tracks through HighQualityBiasAudioTrackFilter, once with a
 * Capabilities object that reports DRM support and once without. It compares the names of the kept
 * tracks as sets, so their order is not checked.
 */
package com.sky.core.player.sdk.common

import com.sky.core.player.sdk.util.Capabilities
import com.sky.core.player.sdk.util.HardwareCapabilities
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The audio tracks the SDK offers: one a language and role, the one with the most channels, then
 * the better codec; Dolby (ec-3) tracks only where the device plays protected content.
 */
class HighQualityBiasAudioTrackFilterTest {

    /**
     * Only the name is extra, so results can be told apart after filtering. Tracks are MAIN unless
     * a role is given.
     */
    private data class Track(
        val name: String,
        override val language: String?,
        override val codec: String?,
        override val audioChannelType: AudioChannelType,
        override val mediaCharacteristics: EnumSet<MediaCharacteristic> = EnumSet.of(MediaCharacteristic.MAIN),
    ) : AudioTrackFilter.FilterableAudioTrack

    /**
     * Only isDrmSupported varies. getHardwareCapabilities throws, so a filter that called it would
     * fail these tests.
     */
    private fun capabilities(drm: Boolean) = object : Capabilities {
        override fun isDrmSupported() = drm
        override fun isHdcpSupported() = false
        override fun isHdrSupported() = false
        override fun isSecureDecoderSupported() = false
        override fun getHardwareCapabilities(): HardwareCapabilities = throw UnsupportedOperationException()
        override fun isOfflineDrmSupported() = false
    }

    /**
     * English has three main tracks and a mono commentary, and Spanish has two main tracks. The
     * English stereo pair differs only in codec.
     */
    private val tracks = listOf(
        Track("en stereo aac", "en", "mp4a.40.2", AudioChannelType.STEREO),
        Track("en stereo he-aac", "en", "mp4a.40.5", AudioChannelType.STEREO),
        Track("en 5.1 ec-3", "en", "ec-3", AudioChannelType.SURROUND_5_1),
        Track("en commentary", "en", "mp4a.40.2", AudioChannelType.MONO, EnumSet.of(MediaCharacteristic.COMMENTARY)),
        Track("es stereo aac", "es", "mp4a.40.2", AudioChannelType.STEREO),
        Track("es 5.1 aac", "es", "mp4a.40.2", AudioChannelType.SURROUND_5_1),
    )

    /**
     * The filter returns FilterableAudioTrack, hence the cast back to Track to read the names.
     */
    private fun offered(drm: Boolean) =
        HighQualityBiasAudioTrackFilter(capabilities(drm)).filterTracks(tracks).map { (it as Track).name }.toSet()

    @Test
    fun eachLanguageAndRoleKeepsItsBestTrack() {
        // With DRM, English keeps the 5.1 ec-3 track for its channel count. The commentary
        // survives as the only track of its role, and Spanish keeps its 5.1 track.
        assertEquals(setOf("en 5.1 ec-3", "en commentary", "es 5.1 aac"), offered(drm = true))
    }

    @Test
    fun withoutProtectedPlaybackTheDolbyTracksAreDroppedAndTheBetterCodecWinsATie() {
        // Dropping ec-3 leaves two English stereo tracks tied on channels, and mp4a.40.5 is kept
        // over mp4a.40.2.
        assertEquals(setOf("en stereo he-aac", "en commentary", "es 5.1 aac"), offered(drm = false))
    }

    @Test
    fun aLanguageWithOnlyDolbyTracksIsLeftOutWithoutProtectedPlayback() {
        // French has only an ec-3 track, so without DRM no French track is offered at all.
        val withDolbyOnlyFrench = tracks + Track("fr 5.1 ec-3", "fr", "ec-3", AudioChannelType.SURROUND_5_1)
        assertEquals(
            setOf("en stereo he-aac", "en commentary", "es 5.1 aac"),
            HighQualityBiasAudioTrackFilter(capabilities(false)).filterTracks(withDolbyOnlyFrench).map { (it as Track).name }.toSet()
        )
    }
}
