/*
 * Captures the text track metadata once, so each addon it is invoked with receives the same value
 * through nativePlayerDidSetTextTrack.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.data.track.CommonTextTrackMetadata

internal class AddonManagerImplNativePlayerDidSetTextTrackClosure(private val textTrack: CommonTextTrackMetadata) :
    (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerDidSetTextTrack(textTrack)
    }
}
