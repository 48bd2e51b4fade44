/*
 * Fans out one resource authorization outcome to every callback queued through addCallback, then
 * reports SUCCESS, FAILURE or TIMEOUT through onComplete. The scheduled flag and the timeouts
 * group are the state shared by all paths. The first addCallback in a round arms one 60-second
 * timer on uiScheduler, and every completion path resets the flag, cancels the timer and empties
 * the list. The next addCallback then starts a new round.
 */
package playback.auth.delivery

import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.AuthenticationService.ResourceAuthCallback
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.logging.Log2.debug
import app.logging.Log2.info
import app.logging.Log2.verbose
import app.logging.Log2.warn
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

// Delivers a resource authorization result to all added callbacks, or reports a timeout
class AuthorizationDelivery(
    resHash: Int,
    private val uiScheduler: Scheduler,
    private val onComplete: (AuthorizationResult) -> Unit,
) : AuthenticationService.ResourceAuthCallback {

    enum class AuthorizationResult {
        SUCCESS, FAILURE, TIMEOUT
    }

    private val resHash: Int
    private val callbacks = mutableListOf<ResourceAuthCallback>()
    /**
     * compareAndSet in addCallback flips this from false to true, so only the first add in a round
     * schedules a timeout. Later adds only queue their callback.
     */
    private val scheduled = AtomicBoolean(false)
    private val timeouts = DisposableGroup()

    /**
     * Pending callbacks are dropped without being notified, so only onComplete learns of the
     * timeout.
     */
    private fun handleTimeout() {
        info(LOG_TAG, "[onTimeout] resHash: '%s'", resHash)
        scheduled.set(false)
        timeouts.clear()
        callbacks.clear()
        onComplete(AuthorizationResult.TIMEOUT)
    }

    override fun onAuthorized(token: String?, resource: String?) {
        debug(LOG_TAG, "[onResourceAuthorizationSuccess] resHash: '%s', token: %s, resource: %s", resHash, token?.let { "<redacted>" }, resource)
        // Callbacks are notified in the order they were added, before the timer is cancelled. With
        // no callbacks queued, only onComplete runs.
        callbacks.forEach { callback ->
            callback.onAuthorized(token, resource)
        }
        scheduled.set(false)
        timeouts.clear()
        callbacks.clear()
        onComplete(AuthorizationResult.SUCCESS)
    }

    override fun onDenied(errorCode: String?, errorDescription: String?) {
        info(LOG_TAG, "[onResourceAuthorizationSuccess] resHash: '%s', errorCode: %s, errorDescription: %s", resHash, errorCode, errorDescription)
        callbacks.forEach { callback ->
            callback.onDenied(errorCode, errorDescription)
        }
        scheduled.set(false)
        timeouts.clear()
        callbacks.clear()
        onComplete(AuthorizationResult.FAILURE)
    }

    fun addCallback(callback: ResourceAuthCallback?) {
        debug(LOG_TAG, "[append] resHash: '%s', callback: %s", resHash, callback)
        // A null callback is not stored but still arms the timeout. So onComplete fires even when
        // no callback is waiting.
        if (callback != null) {
            callbacks.add(callback)
        }

        if (scheduled.compareAndSet(false, true)) {
            val subscription = uiScheduler.scheduleDirect({ handleTimeout() }, TIMEOUT, TimeUnit.MILLISECONDS)
            timeouts.add(subscription)
            warn(LOG_TAG, "[append] timeout scheduled; resHash: '%s'", resHash)
        }
    }

    init {
        this.resHash = resHash
        verbose(LOG_TAG, "<init> resHash: '%s'", resHash)
    }

    companion object {
        /**
         * 60 seconds, in milliseconds.
         */
        private const val TIMEOUT = 60_000L
        private const val LOG_TAG = "GetAuthorizationDel"
    }
}
