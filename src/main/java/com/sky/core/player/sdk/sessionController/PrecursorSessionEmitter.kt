package com.sky.core.player.sdk.sessionController

import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse

import dz.w_2

/**
 * Emits precursor session responses.
 */
internal interface PrecursorSessionEmitter {
    fun responses(): w_2<PrecursorSessionResponse>
    /**
     * Suspends until the response is emitted into responses().
     */
    suspend fun emit(precursorSessionResponse: PrecursorSessionResponse)
}
