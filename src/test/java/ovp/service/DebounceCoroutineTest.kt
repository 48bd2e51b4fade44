package ovp.service

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The OVP service's bookmark debounce: of the values sent within the wait of each other only the
 * latest is forwarded, once, and the next burst is forwarded in its turn.
 */
class DebounceCoroutineTest {

    @Test
    fun forwardsOnlyTheLatestValueOfEachBurstOnce() = runBlocking {
        val input = Channel<Int>(Channel.UNLIMITED)
        val output = Channel<Int>(Channel.CONFLATED)
        val job = launch { DebounceCoroutine(input, 200L, output).invoke(this) }

        listOf(1, 2, 3).forEach { input.send(it) }
        assertEquals(3, withTimeoutOrNull(2_000L) { output.receive() })
        // Nothing new arrived: the last value is not sent again.
        assertNull(withTimeoutOrNull(600L) { output.receive() })

        input.send(4)
        delay(50L)
        input.send(5)
        assertEquals(5, withTimeoutOrNull(2_000L) { output.receive() })
        job.cancel()
    }

    @Test
    fun closesTheOutputWhenTheInputIsCancelled() = runBlocking {
        val input = Channel<Int>(Channel.UNLIMITED)
        val output = Channel<Int>(Channel.CONFLATED)
        val job = launch { DebounceCoroutine(input, 200L, output).invoke(this) }

        input.send(1)
        assertEquals(1, withTimeoutOrNull(2_000L) { output.receive() })
        // A new session cancels the previous bookmark channel: the consumer's loop over the output ends.
        input.cancel()
        assertEquals(true, withTimeoutOrNull(2_000L) { output.receiveCatching().isClosed })
        job.cancel()
    }
}
