/*
 * Contract for client-side ad insertion: it fetches in-stream ad breaks for given live request
 * parameters.
 */
package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.LiveAdRequestParameters

interface ClientSideAdInsertion : AdvertisingAddon {
    suspend fun getInstreamCSAIAds(params: LiveAdRequestParameters): AdBreakDataHolder
}
