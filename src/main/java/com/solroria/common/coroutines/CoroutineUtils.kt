package com.solroria.common.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * Execute the [block] in a dispatcher for CPU-bound work
 */
suspend fun <R> dispatchCpuBoundBlock(block: () -> R): R {
    return withContext(Dispatchers.Default) {
        // runInterruptible lets cancellation interrupt a blocking block; the block then throws
        // CancellationException.
        runInterruptible {
            block()
        }
    }
}

/**
 * Execute the [block] in a dispatcher for IO-bound work
 */
suspend fun <R> dispatchIoBoundBlock(block: () -> R): R {
    return withContext(Dispatchers.IO) {
        runInterruptible {
            block()
        }
    }
}

/**
 * Launch the [block] on the immediate main dispatcher
 */
fun CoroutineScope.launchMainImmediately(block: suspend () -> Unit) {
    // Main.immediate runs the block at once when the caller is already on the main thread, without
    // re-posting it.
    launch(Dispatchers.Main.immediate) {
        block()
    }
}
