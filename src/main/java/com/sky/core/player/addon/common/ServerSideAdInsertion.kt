/*
 * Contract for server-side ad insertion: it starts a session to get a new playout CDN and receives
 * the ads found in the manifest.
 */
package com.sky.core.player.addon.common

import kotlinx.coroutines.Deferred
import com.sky.core.player.addon.common.ads.ManifestAdData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData

interface ServerSideAdInsertion : AdvertisingAddon {

    fun startSessionAndGetSSAIStreamCdnAsync(playoutResponseData: CommonPlayoutResponseData): Deferred<CommonPlayoutResponseData?>

    /**
     * The default body does nothing, so implementers override it only if needed.
     */
    fun handleManifestAds(manifestAds: List<ManifestAdData>) {}
}
