package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.AdBreakResponse
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.addon.common.videoAdsConfiguration.SessionData

interface AdvertisingAddon {
    /**
     * Defaults to an empty holder, so implementers that don't fetch from a configuration response
     * needn't override this.
     */
    suspend fun fetchAds(vac: VideoAdsConfigurationResponse): AdBreakDataHolder = AdBreakDataHolder.empty()

    /**
     * Defaulted parameters sit among required ones, so a caller that omits isPrefetch must pass
     * the parameters after it by name. The add-on manager passes what it has: the user and session
     * data are absent when a server-side add-on fetches, the tracks and territory when unknown.
     */
    suspend fun fetchAds(
        userMetadata: UserMetadata?,
        sessionData: SessionData?,
        assetMetadata: AssetMetadata?,
        playoutResponse: CommonPlayoutResponseData,
        assetId: String,
        isPrefetch: Boolean = false,
        selectedAudio: String?,
        selectedSubtitle: String?,
        territory: String?,
        usesManifestManipulator: Boolean = false
    ): AdBreakResponse
}
