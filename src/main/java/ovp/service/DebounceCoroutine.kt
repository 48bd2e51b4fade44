/*
 * Debounces a receive channel. After a first value arrives, a select loop waits up to delayMillis
 * for the next one, stores each arrival in a shared holder and restarts the wait. On timeout,
 * DebounceSendContinuation gets the send channel, the holder and the source, and its Boolean
 * decides whether the loop goes on. sendChannel is closed however the loop ends.
 */
package ovp.service

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

class DebounceCoroutine<T>(private val channel: ReceiveChannel<T>, private val delayMillis: Long, private val sendChannel: Channel<T>) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val lastValue = AtomicReference<T?>()
        try {
            // This call suspends until the first value arrives; if the source is closed, it
            // throws, and sendChannel is still closed.
            lastValue.set(channel.receive())

            while (select<Boolean> {
                    onTimeout(delayMillis, DebounceSendContinuation(sendChannel, lastValue, channel))

                    channel.onReceive { value ->
                        // Capture the latest value
                        lastValue.set(value)
                        // Continue the loop
                        true
                    }
                }) {
                // Reset the timer by continuing the loop
            }
        } finally {
            sendChannel.close()
        }
    }
}
