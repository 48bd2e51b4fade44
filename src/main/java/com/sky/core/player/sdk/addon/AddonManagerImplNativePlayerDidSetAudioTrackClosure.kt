/*
 * Captures the audio track metadata once, so each addon it is invoked with receives the same value
 * through nativePlayerDidSetAudioTrack.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.data.track.CommonAudioTrackMetadata

internal class AddonManagerImplNativePlayerDidSetAudioTrackClosure(private val audioTrack: CommonAudioTrackMetadata) :
    (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerDidSetAudioTrack(audioTrack)
    }
}
