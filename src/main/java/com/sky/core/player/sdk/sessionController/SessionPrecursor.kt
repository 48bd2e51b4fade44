/*
 * Contract for the stage that prepares a session before playback. It exposes the content, ad and
 * addon managers together with a queue of startup stages, and it can prefetch items ahead of time
 * for later reuse. The precursor response comes from either a suspending request call or a call
 * that returns a Flow. pause, resume and close control the precursor's lifecycle.
 */
package com.sky.core.player.sdk.sessionController

import app.player.session.OvpRequestParams
import app.player.session.SessionStartupStage
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.sdk.addon.AddonManager
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import com.sky.core.player.sdk.prefetch.PrefetchEventListener
import com.sky.core.player.sdk.prefetch.PrefetchState
import com.sky.core.player.sdk.prefetch.PrefetchedItem
import kotlinx.coroutines.flow.Flow
import java.util.Queue

internal interface SessionPrecursor {

    val eventQueue: Queue<SessionStartupStage>
    val contentManager: SessionContentManager
    val adManager: SessionAdManager
    val addonManager: AddonManager

    fun configure(options: SessionOptions)

    fun setPrefetchState(state: PrefetchState)

    /**
     * A caller can check canPrefetch and then reuse a prefetched item; getPrefetchedItem returns
     * null when no item is available.
     */
    fun canPrefetch(sessionItem: SessionItem): Boolean

    fun getPrefetchedItem(sessionItem: SessionItem): PrefetchedItem?

    fun addPrefetchListener(listener: PrefetchEventListener?)

    /**
     * Every parameter has a default. A bare call therefore passes no item and no delegate, uses
     * default OvpRequestParams, is not a prefetch, initialises the addon manager and does not
     * retry.
     */
    suspend fun requestPrecursorResponse(
        sessionItem: SessionItem? = null,
        addonManagerDelegate: AddonManagerDelegate? = null,
        ovpRequestParams: OvpRequestParams = OvpRequestParams(),
        isPrefetchSession: Boolean = false,
        initialiseAddOnManager: Boolean = true,
        retry: Boolean = false,
    )

    /**
     * Returns the precursor response as a flow rather than delivering it through a listener.
     */
    suspend fun fetchPrecursorResponse(): Flow<PrecursorSessionResponse>

    fun pause()

    fun resume()

    fun close()
}
