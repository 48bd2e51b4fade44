package ovp.service

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.atomic.AtomicReference

// Runs once the debounce wait has passed without a newer element: forwards the latest element
// and, if the input allows, receives the next one.
internal class DebounceSendContinuation<T>(
    private val output: Channel<T>,
    private val latest: AtomicReference<T?>,
    private val input: ReceiveChannel<T>,
) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        // The unchecked cast assumes an element has already been received into latest.
        output.trySend(latest.get() as T)
        // Reads the next element only if input is not closed; otherwise latest keeps its last
        // value. Returning true always asks the caller to continue.
        if (!input.isClosedForReceive) {
            latest.set(input.receive())
        }
        return true
    }
}
