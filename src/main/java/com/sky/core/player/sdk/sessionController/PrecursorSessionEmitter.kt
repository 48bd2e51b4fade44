/*
 * Contract pairing a flow of precursor session responses with a suspending emit that takes one
 * response.
 */
package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse

import kotlinx.coroutines.flow.Flow

/**
 * Emits precursor session responses.
 */
internal interface PrecursorSessionEmitter {
    fun responses(): Flow<PrecursorSessionResponse>
    suspend fun emit(precursorSessionResponse: PrecursorSessionResponse)
}
