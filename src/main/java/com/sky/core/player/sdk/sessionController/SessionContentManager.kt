/*
 * Contract for the part of a session that fetches and loads its content: configure takes the
 * session options, load takes an item, and the two playout requests ask for playout data for a
 * SessionItem. requestPlayoutData gives its result to one callback as a SessionResponse.
 * requestPlayout exposes only an onError callback and reads the retry count through a function
 * rather than a fixed value. Listeners for session events are attached through addListener.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.common.JourneyContext
import com.sky.core.player.sdk.data.SessionItem
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.exception.OvpException

internal interface SessionContentManager {

    val sessionId: String
    fun configure(options: SessionOptions)
    fun load(item: SessionItem)
    fun requestPlayoutData(
        sessionItem: SessionItem,
        retryCount: Int,
        journeyContext: JourneyContext,
        isLastPlayoutEnforced: Boolean,
        cdnIdentifier: String?,
        sessionResponseHandler: (SessionResponse) -> Unit,
    )

    fun requestPlayout(
        sessionItem: SessionItem,
        sessionMetadata: SessionMetadata,
        sessionRetryCount: () -> Int,
        onError: (error: OvpException) -> Unit,
    )

    fun addListener(sessionControllerListener: SessionEventListener)
}
