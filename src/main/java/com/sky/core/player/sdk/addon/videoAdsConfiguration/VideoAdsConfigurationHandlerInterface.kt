/*
 * Declares the contract for turning user, session and asset state into ad configuration: a
 * suspending call that yields a VideoAdsConfigurationResponse, and a plain call that yields only
 * the VAMParameters built from the same inputs.
 */
package com.sky.core.player.sdk.addon.videoAdsConfiguration

import com.sky.core.player.addon.common.data.VACVariant
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData
import com.sky.core.player.sdk.addon.videoAdsConfiguration.nbcu.VAMParameters

@Suppress("LongParameterList")
interface VideoAdsConfigurationHandlerInterface {
    /**
     * Suspends while the configuration is produced, so callers must invoke it from a coroutine;
     * nullable parameters cover data that may be absent at request time.
     */
    suspend fun getConfiguration(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        assetMetadata: AssetMetadata?,
        vacVariant: VACVariant?,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VideoAdsConfigurationResponse

    /**
     * Takes the same parameter list as getConfiguration but returns the request parameters
     * synchronously, without producing a response.
     */
    fun getVamParams(
        userMetadata: UserMetadata,
        sessionData: SessionData,
        isPrefetch: Boolean,
        livePrerollEnabled: Boolean,
        isFrameAdsEnabled: Boolean,
        assetMetadata: AssetMetadata?,
        vacVariant: VACVariant?,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
    ): VAMParameters
}
