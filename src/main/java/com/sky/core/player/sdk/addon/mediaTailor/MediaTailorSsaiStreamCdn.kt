package com.sky.core.player.sdk.addon.mediaTailor

import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import kotlin.coroutines.cancellation.CancellationException

/**
 * Starts the add-on's MediaTailor session on the bootstrap URL its service provider put in the
 * playout session (written from its caller): the session then plays the manifest MediaTailor
 * answers with. Null when the add-on made no session; a failed start is the add-on's ads service
 * failure.
 */
internal suspend fun fetchSsaiStreamCdn(
    playoutResponseData: CommonPlayoutResponseData,
    addon: MediaTailorAddon,
): CommonPlayoutResponseData? {
    val advertService = addon.advertService ?: return null
    val bootstrapUrl = playoutResponseData.session.adsUrl ?: return null
    return try {
        val manifestUrl = advertService.startSession(bootstrapUrl)
        playoutResponseData.session = playoutResponseData.session.makeSSAIModified(manifestUrl, bootstrapUrl)
        playoutResponseData
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        addon.handleAdsServiceFailure(e)
        null
    }
}
