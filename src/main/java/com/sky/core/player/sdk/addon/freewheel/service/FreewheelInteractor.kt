/*
 * Adds fetching the raw ad response for a request to the inherited tracking-event operations.
 */
package com.sky.core.player.sdk.addon.freewheel.service

import com.sky.core.player.sdk.addon.freewheel.data.FreewheelRequestParams

internal interface FreewheelInteractor : FreewheelTrackingInteractor {
    suspend fun getAds(freewheelRequestParams: FreewheelRequestParams): String
}
