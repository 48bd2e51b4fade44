/*
 * Declares the UI-thread entry point for playback sessions. startSession builds a session and
 * returns its SessionPlayer handle, and endSession ends the session that is currently active.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.sky.core.player.sdk.playerController

import androidx.annotation.UiThread
import app.ads.AdEventListener
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.prefetch.PrefetchingController
import com.sky.core.player.sdk.sessionController.SessionEventListener
import com.sky.core.player.sdk.sessionController.SessionPlayer

interface PlayerController {

    @UiThread
    fun startSession(
        sessionItem: SessionItem,
        options: SessionOptions = SessionOptions(),
        sessionMetadata: SessionMetadata? = SessionMetadata()
    ): SessionPlayer

    /**
     * This extends the shorter overload with an optional event listener, a prefetching controller
     * and ad listeners. The shorter overload defaults these to null, null and an empty list.
     */
    @UiThread
    fun startSession(
        sessionItem: SessionItem,
        options: SessionOptions = SessionOptions(),
        sessionMetadata: SessionMetadata? = SessionMetadata(),
        sessionEventListener: SessionEventListener? = null,
        prefetchingController: PrefetchingController? = null,
        adEventListeners: List<AdEventListener> = emptyList(),
    ): SessionPlayer

    /**
     * This takes no handle, so it acts on whichever session the controller currently holds.
     */
    @UiThread
    fun endSession()

}
