package com.comcast.helio.subscription

import androidx.media3.exoplayer.audio.AudioCapabilities

/**
 * Occurs when the audio decoding capability of the device changes, or to signal that capabilities could have changed
 * for a manually set mimeType.
 *
 * @param newAudioCapabilties The new [AudioCapabilities].
 */
data class AudioCapabilitiesChangedEvent(
    val newAudioCapabilties: AudioCapabilities
) : Event()
