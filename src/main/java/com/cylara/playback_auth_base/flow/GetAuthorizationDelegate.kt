/*
 * Collects every callback waiting on one resource's authorization and hands them all a single
 * outcome. append stores a callback and, if no round is open, starts one by scheduling a timeout
 * on the UI scheduler. onAuthorized, onDenied or that timeout then ends the round. Each of them
 * clears the pending flag, cancels the timer, drops the stored callbacks and reports a
 * CompletionReason to onComplete.
 */
package com.cylara.playback_auth_base.flow

import app.logging.Log2
import com.cylara.lib.reactive.DisposableHolder
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.module.ModuleManagerException
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class GetAuthorizationDelegate(
    private val resourceHash: Int,
    private val uiScheduler: Scheduler,
    private val onComplete: (reason: CompletionReason) -> Unit
) : AuthenticationService.ResourceAuthCallback {

    companion object {
        /**
         * The timeout fires 60000 ms, or 60 seconds, after the append that opened the round.
         */
        const val TIMEOUT_IN_MS = 60000L
    }

    private val callbacks = mutableListOf<AuthenticationService.ResourceAuthCallback>()
    /**
     * This flag is true from the opening append until a completion. While it is set, later appends
     * only add callbacks, so each round has at most one timer.
     */
    private val pending = AtomicBoolean(false)
    private val disposables = DisposableHolder()

    init {
        Log2.verbose("GetAuthorizationDel", "<init> resHash: '%s'", resourceHash)
    }

    private fun onTimeout() {
        Log2.error("GetAuthorizationDel", "[onTimeout] resHash: '%s'", resourceHash)
        pending.set(false)
        disposables.clear()
        // On timeout the stored callbacks are dropped without being called back. Only onComplete
        // learns of the timeout.
        callbacks.clear()
        onComplete(CompletionReason.TIMEOUT)
    }

    @Throws(ModuleManagerException::class)
    override fun onAuthorized(token: String?, resource: String?) {
        Log2.debug("GetAuthorizationDel", "[onResourceAuthorizationSuccess] resHash: '%s', token: %s, resource: %s", resourceHash, token, resource)
        // Callbacks are told in the order they were appended, and this happens before the state is
        // reset.
        callbacks.forEach { it.onAuthorized(token, resource) }
        pending.set(false)
        disposables.clear()
        callbacks.clear()
        onComplete(CompletionReason.SUCCESS)
    }

    override fun onDenied(errorCode: String?, errorDescription: String?) {
        Log2.error("GetAuthorizationDel", "[onResourceAuthorizationSuccess] resHash: '%s', errorCode: %s, errorDescription: %s", resourceHash, errorCode, errorDescription)
        callbacks.forEach { it.onDenied(errorCode, errorDescription) }
        pending.set(false)
        disposables.clear()
        callbacks.clear()
        onComplete(CompletionReason.FAILURE)
    }

    fun append(callback: AuthenticationService.ResourceAuthCallback?) {
        Log2.debug("GetAuthorizationDel", "[append] resHash: '%s', callback: %s", resourceHash, callback)
        // A null callback is not stored, but it can still open a round and start the timeout
        // below.
        callback?.let(callbacks::add)
        // Only the first pending request schedules the timeout
        if (pending.compareAndSet(false, true)) {
            val subscription = uiScheduler.scheduleDirect({ onTimeout() }, TIMEOUT_IN_MS, TimeUnit.MILLISECONDS)
            disposables.replace(subscription)
            Log2.info("GetAuthorizationDel", "[append] timeout scheduled; resHash: '%s'", resourceHash)
        }
    }

    enum class CompletionReason {
        SUCCESS, FAILURE, TIMEOUT
    }
}
