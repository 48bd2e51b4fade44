/*
 * Routes precursor session responses either straight to the wrapped emitter or into an injected
 * queue, depending on the enabled flag. While the flag is set, responses and prefetch stages are
 * held. flushPending replays held responses in arrival order and records state updates in a local
 * stage queue. A mutex gates direct emissions: it is locked when the flag turns off and released
 * by flushPending or clear, so later direct dispatches wait for the replay.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package app.player.session

import com.sky.core.player.addon.common.session.PrefetchStage
import com.sky.core.player.sdk.prefetch.PrecursorSessionResponse
import com.sky.core.player.sdk.sessionController.PrecursorResponseDispatcher
import com.sky.core.player.sdk.sessionController.PrecursorSessionEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.kodein.di.DIAware
import org.kodein.di.instance
import playerutil.exceptionHandler
import playerutil.unlockSafely
import java.util.Deque
import java.util.LinkedList
import java.util.Queue

class PrecursorResponseDispatcherImpl(
    private val precursorSessionEmitter: PrecursorSessionEmitter,
    private val asyncCoroutineScope: CoroutineScope,
    private val coreInjector: DIAware,
    private val emitterMutex: Mutex = Mutex()
) : PrecursorResponseDispatcher, PrecursorSessionEmitter by precursorSessionEmitter {

    private val analyticsPrefetchStageQueue: Deque<PrefetchStage> by coreInjector.instance()

    private val precursorResponseQueue: Queue<PrecursorSessionResponse> by coreInjector.instance()

    private var enabled = false

    private val stateQueue: Queue<SessionStartupStage> = LinkedList()

    override fun startupStages(): Queue<SessionStartupStage> =
        stateQueue

    override fun setPaused(enabled: Boolean) {
        // Only the true-to-false change locks; tryLock does not suspend and does nothing if the
        // mutex is already held.
        if (this.enabled && !enabled) {
            // Holds back direct emissions until the cached responses are replayed or cleared.
            emitterMutex.tryLock()
        }

        this.enabled = enabled
    }

    override fun pendingStages(): Deque<PrefetchStage> = analyticsPrefetchStageQueue

    override fun enqueueStage(stage: PrefetchStage) {
        // Stages arriving while the flag is off are dropped.
        if (enabled) {
            analyticsPrefetchStageQueue.offer(stage)
        }
    }

    override fun clear() {
        precursorResponseQueue.clear()
        emitterMutex.unlockSafely()
    }

    override fun hasPendingResponses(): Boolean =
        precursorResponseQueue.isNotEmpty()

    override suspend fun flushPending() {
        // Each state update's state is also queued for startupStages.
        while (precursorResponseQueue.isNotEmpty()) {
            val response = precursorResponseQueue.remove()
            emit(response)
            if (response is PrecursorSessionResponse.PrecursorSessionStateUpdate) {
                stateQueue.offer(response.state)
            }
        }

        // Releasing here lets waiting direct emissions run after the cached ones.
        emitterMutex.unlockSafely()
    }

    override fun dispatch(precursorSessionResponse: PrecursorSessionResponse) {
        when {
            // UNDISPATCHED starts the coroutine on the caller's thread right away, so the lock
            // attempt begins before dispatch returns.
            !enabled -> asyncCoroutineScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                context = exceptionHandler,
            ) {
                // Suspends while the mutex is held, for example after the flag was turned off and
                // before a flush or clear.
                emitterMutex.lock(this)
                emit(precursorSessionResponse)
                emitterMutex.unlockSafely(this)
            }

            enabled -> precursorResponseQueue.offer(precursorSessionResponse)
        }
    }
}
