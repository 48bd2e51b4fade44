/*
 * Contract for a session's ad handling. configure receives the item, options and metadata,
 * resolveSessionState classifies a playout, and two suspend functions fetch ad breaks.
 * fetchAdBreaks returns a PlayoutResponse paired with an AdBreakDataHolder and takes a callback
 * that is meant for when the ad fetch begins.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.addon.common.ads.AdBreakData
import com.sky.core.player.addon.common.ads.AdBreakDataHolder
import com.sky.core.player.addon.common.ads.NonLinearAdData
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata
import com.sky.core.player.sdk.common.SessionStateCode
import com.sky.core.player.sdk.common.ovp.PlayoutResponse
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionOptions

internal interface SessionAdManager {
    fun configure(
        sessionItem: SessionItem,
        sessionOptions: SessionOptions,
        userMetadata: UserMetadata?,
        sessionMetadata: SessionMetadata
    )

    /**
     * Derives the session state code of the playout; null when neither SSAI nor FreeWheel applies.
     */
    fun resolveSessionState(
        playoutResponse: PlayoutResponse,
        sessionOptions: SessionOptions
    ): SessionStateCode?

    suspend fun fetchAdBreaks(
        playoutResponse: PlayoutResponse,
        sessionItem: SessionItem,
        isPrefetch: Boolean,
        onStartedFetchingAds: () -> Unit
    ): Pair<PlayoutResponse, AdBreakDataHolder>

    /**
     * scte35Signal pairs a Long with a String. nonLinearAds is a MutableList, so an implementation
     * can add to the caller's own list besides returning the breaks.
     */
    suspend fun fetchScte35AdBreaks(
        scte35Signal: Pair<Long, String>,
        fetchVACData: Boolean,
        nonLinearAds: MutableList<NonLinearAdData>
    ): List<AdBreakData>
}
