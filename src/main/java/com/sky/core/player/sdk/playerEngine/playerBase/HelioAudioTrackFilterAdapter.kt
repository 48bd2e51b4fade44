/*
 * Adapts an SDK AudioTrackFilter to helio's track filter interface. Each helio AudioTrack is
 * wrapped so the SDK filter can inspect its codec, its language, its role flags as media
 * characteristics and its channel type. The filter's result is then mapped back to the wrapped
 * helio tracks.
 */
package com.sky.core.player.sdk.playerEngine.playerBase

import androidx.media3.common.util.UnstableApi
import com.comcast.helio.api.player.trackselection.HelioAudioTrackFilter
import com.comcast.helio.track.AudioTrack
import com.sky.core.player.sdk.common.AudioChannelType
import com.sky.core.player.sdk.common.AudioTrackFilter
import com.sky.core.player.sdk.common.MediaCharacteristic
import com.sky.core.player.sdk.common.toMediaCharacteristics
import com.sky.core.player.sdk.util.Capabilities
import java.util.EnumSet

@OptIn(UnstableApi::class)
internal class HelioAudioTrackFilterAdapter(
    private val audioTrackFilter: AudioTrackFilter,
    private val capabilities: Capabilities
) : HelioAudioTrackFilter {

    override fun filterTracks(audioTracks: List<AudioTrack>): List<AudioTrack> {
        // Any element the filter returns that is not one of these wrappers is dropped, so the
        // result holds only tracks from the input, in the order the filter returned them.
        return audioTrackFilter.filterTracks(
            audioTracks.map { FilterableAudioTrackWrapper(it, capabilities) }
        )
            .mapNotNull { (it as? FilterableAudioTrackWrapper)?.helioAudioTrack }
    }

    @OptIn(UnstableApi::class)
    private class FilterableAudioTrackWrapper(
        val helioAudioTrack: AudioTrack,
        val capabilities: Capabilities
    ) : AudioTrackFilter.FilterableAudioTrack {
        override val codec: String
            get() = helioAudioTrack.codec
        override val mediaCharacteristics: EnumSet<MediaCharacteristic>
            get() = helioAudioTrack.roleFlags.toMediaCharacteristics()
        override val language: String?
            get() = helioAudioTrack.language
        /**
         * Computed on every read from the channel count, the track and the device capabilities.
         */
        override val audioChannelType: AudioChannelType
            get() = PlayerEngineTrackUtils.getAudioChannelType(
                helioAudioTrack.channelCount,
                helioAudioTrack,
                capabilities
            )
    }
}
