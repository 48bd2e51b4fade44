/*
 * Contract for publishing precursor session responses as a flow while holding queues of prefetch
 * stages and startup stages.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse

import kotlinx.coroutines.flow.Flow

import app.player.session.SessionStartupStage

import java.util.Queue

/**
 * Dispatches precursor session responses and keeps the queued prefetch stages.
 */
internal interface PrecursorResponseDispatcher {
    fun responses(): Flow<PrecursorSessionResponse>
    fun dispatch(response: PrecursorSessionResponse)
    fun enqueueStage(stage: PrefetchStage)
    fun pendingStages(): Queue<PrefetchStage>
    fun startupStages(): Queue<SessionStartupStage>
    /**
     * Declared suspend, so unlike dispatch it can only be called from a coroutine or another
     * suspend function.
     */
    suspend fun flushPending()
    fun setPaused(paused: Boolean)
    fun clear()
    fun hasPendingResponses(): Boolean
}
