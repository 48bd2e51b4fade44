/*
 * Publishes each precursor response on a shared flow after logging it. The flow replays the last
 * 10 responses to new collectors, and emit can suspend while slow collectors leave no room.
 */
package app.player.session

import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import com.sky.core.player.sdk.sessionController.PrecursorSessionEmitter
import com.sky.core.player.sdk.sessionController.SessionPrecursor
import kotlinx.coroutines.flow.MutableSharedFlow
import logging.Logger

class PrecursorSessionEmitterImpl : PrecursorSessionEmitter {
    private val tag = SessionPrecursor::class.java.simpleName
    private val responseFlow = MutableSharedFlow<PrecursorSessionResponse>(10)

    override fun responses(): MutableSharedFlow<PrecursorSessionResponse> = responseFlow

    override suspend fun emit(precursorSessionResponse: PrecursorSessionResponse) {
        Logger.debug(tag) { "emit $precursorSessionResponse" }
        responseFlow.emit(precursorSessionResponse)
    }

    companion object
}
