/*
 * Moves caller work between a main and a background coroutine dispatcher. Main-thread helpers
 * check isMainThread and run the block inline when already there, otherwise they dispatch to
 * mainCoroutineDispatcher; background helpers launch on the async dispatcher. The fire-and-forget
 * forms return nothing, runCancellable returns a Job, and the blocking forms wrap runBlocking so
 * the calling thread waits for the value.
 */
package com.sky.core.player.sdk.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.sky.core.player.sdk.exception.WrongThreadException
import logging.Logger
import playerutil.isMainThread

internal class ThreadScope(
    internal val mainCoroutineDispatcher: CoroutineDispatcher,
    private val asyncCoroutineDispatcher: CoroutineDispatcher
) {

    internal fun <T> postInMainThreadIfNeeded(
        quiet: Boolean = false,
        something: () -> T
    ) {
        // Only a warning is logged; the block still runs, posted to the main thread without
        // waiting for it, and quiet suppresses the warning.
        if (!isMainThread() && !quiet) {
            Logger.warn(
                tag = "core-video-sdk",
                throwable = WrongThreadException("Player accessed on the wrong thread"),
                message = WrongThreadMessage
            )
        }

        // Off the main thread the launched result is discarded, so T is never returned to the
        // caller.
        if (isMainThread()) something.invoke() else CoroutineScope(mainCoroutineDispatcher).launch { something.invoke() }
    }

    fun runCancellable(something: suspend () -> Unit): Job {
        // A fresh Job per call means cancelling the returned Job stops only this block.
        return CoroutineScope(asyncCoroutineDispatcher + Job()).launch { something.invoke() }
    }

    fun runInBackground(something: () -> Unit) {
        CoroutineScope(asyncCoroutineDispatcher).launch { something.invoke() }
    }

    internal fun <T> runInBackgroundBlocking(something: () -> T): T {
        var result: T? = null

        // runBlocking holds the caller until join reports that the background coroutine has
        // completed, so result is written before it is read.
        runBlocking { CoroutineScope(asyncCoroutineDispatcher).launch { result = something.invoke() }.join() }

        return result as T
    }

    fun <T> runInForeground(something: () -> T): T {
        // On the main thread the block runs inline, which avoids blocking that thread while
        // waiting for work queued to it.
        return if (isMainThread()) {
            something.invoke()
        } else {
            runInForegroundBlocking(something = something)
        }
    }

    internal fun <T> runInForegroundBlocking(something: () -> T): T {
        return runBlocking(block = {
            withContext(mainCoroutineDispatcher) { something.invoke() }
        })
    }

    private object WrongThreadMessage : () -> String {
        override fun invoke() = ("WARNING! Player is accessed on the wrong thread. " +
                "Your code will be posted to main thread, but you should consider change your call to be performed in the right " +
                "in order to not obtain undesired results. " +
                "Check provided stacktrace for more information about offender code.")
    }
}
