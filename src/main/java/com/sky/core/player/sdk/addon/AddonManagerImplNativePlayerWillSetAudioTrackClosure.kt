/*
 * Stateless singleton that calls nativePlayerWillSetAudioTrack on the given addon, with no track
 * argument.
 */
package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon

internal object AddonManagerImplNativePlayerWillSetAudioTrackClosure : (Addon) -> Unit {
    override fun invoke(addon: Addon) {
        addon.nativePlayerWillSetAudioTrack()
    }
}
