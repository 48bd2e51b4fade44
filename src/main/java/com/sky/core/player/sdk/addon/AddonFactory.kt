package com.sky.core.player.sdk.addon

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.session.CommonSessionOptions

/**
 * Makes the add-ons of a session, as the add-on manager asks for them: the session's own add-ons when it is
 * initialised, the advertising add-ons once the advertising configuration is known.
 */
interface AddonFactory {
    fun getAddons(assetType: CommonPlaybackType, sessionOptions: CommonSessionOptions): List<Addon>

    fun getAdvertisingAddOns(
        assetType: CommonPlaybackType,
        sessionOptions: CommonSessionOptions,
        advertisingConfiguration: AdvertisingConfiguration,
    ): List<Addon>
}
