/*
 * Owns one ExternalDisplayCheck at a time and drives it from coroutines on the scope injected as
 * MAIN_THREAD_COROUTINE_SCOPE. start replaces any existing check with a new
 * ExternalDisplayCheckImpl, sets it up with the callback and starts listening.
 * checkForExternalDisplay waits for the shared initialized deferred before querying the current
 * check. Every check created receives that same deferred. shutdown stops and tears down the check,
 * then cancels both pending jobs.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import android.content.Context

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl
import com.sky.core.player.addon.common.internal.util.NativeLogger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.kodein.di.DI
import org.kodein.di.instance

public class ExternalDisplayWrapperImpl(private val kodein: DI, private val logger: NativeLogger) : ExternalDisplayWrapper {

    private val deviceContext: DeviceContext by kodein.instance()

    private val uiScope: CoroutineScope by kodein.instance("MAIN_THREAD_COROUTINE_SCOPE")

    private val initialized: CompletableDeferred<Unit> = CompletableDeferred()

    private var externalDisplayCheck: ExternalDisplayCheck? = null

    private var checkForExternalDisplayJob: Job? = null

    private var startJob: Job? = null

    private fun createExternalDisplay(context: Context): ExternalDisplayCheck =
        ExternalDisplayListenerImpl(context).let {
            ExternalDisplayCheckImpl(context, it, initialized, logger)
        }

    override fun checkForExternalDisplay() {
        checkForExternalDisplayJob = uiScope.launch {
            // The query runs only after initialized completes, and this class never completes it
            // itself. It is handed to each check for its HDMI receiver.
            if (!initialized.isCompleted) {
                initialized.await()
            }
            // Skips the query if the job was cancelled, as shutdown does.
            if (isActive) {
                externalDisplayCheck?.checkForExternalDisplay()
            }
        }
    }

    override fun shutdown() {
        // onStop comes before tearDown because tearDown drops the listener that onStop needs.
        externalDisplayCheck?.onStop()
        externalDisplayCheck?.tearDown()
        externalDisplayCheck = null
        checkForExternalDisplayJob?.cancel()
        startJob?.cancel()
    }

    override fun start(callback: ExternalDisplayCallback) {
        startJob = uiScope.launch {
            // A check left by an earlier start is stopped and torn down before it is replaced.
            externalDisplayCheck?.onStop()
            externalDisplayCheck?.tearDown()
            // The cast throws ClassCastException if the injected DeviceContext is another
            // implementation.
            externalDisplayCheck = createExternalDisplay((deviceContext as DeviceContextImpl).context)
            externalDisplayCheck?.also {
                it.setup(callback)
                it.onStart()
            }
        }
    }
}
