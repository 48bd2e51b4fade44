/*
 * Wraps one AuthStatusCallback so that only the first of onAuthenticated or onNotAuthenticated
 * reaches it. A 30-second timer armed in init reports this delivery's id through onTimeout.
 * Delivering a result disposes that timer first, so the timeout fires only when no result arrived
 * in time.
 */
package playback.auth.delivery

import com.cylara.playback_auth_base.AuthenticationService.AuthStatusCallback
import com.cylara.playback_auth_base.model.AuthMVPD
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.logging.Log2.debug
import app.logging.Log2.info
import app.logging.Log2.trace
import app.logging.Log2.verbose
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Delivers the authentication result to the [callback] at most once.
 */
internal class CheckAuthenticationDelivery(
    val deliveryId: Int,
    private val callback: AuthStatusCallback?,
    private val uiScheduler: Scheduler,
    private val onTimeout: (Int) -> Unit,
) : AuthStatusCallback {

    private val timeouts = DisposableGroup()
    /**
     * Shared by both result methods. Whichever result arrives first sets it, and any later call of
     * either method is logged and ignored.
     */
    private val delivered = AtomicBoolean()

    init {
        verbose(LOG_TAG, "<init> id: %s", deliveryId)
        val subscription = uiScheduler.scheduleDirect({ handleTimeout() }, TIMEOUT, TimeUnit.MILLISECONDS)
        timeouts.add(subscription)
    }

    /**
     * The callback is not told about the timeout. The owner's onTimeout decides what happens to
     * this delivery.
     */
    private fun handleTimeout() {
        info(LOG_TAG, "[onTimeout] id: %s, delivered: %s", deliveryId, delivered.get())
        onTimeout(deliveryId)
    }

    override fun onAuthenticated(mvpd: AuthMVPD) {
        debug(LOG_TAG, "[onAuthenticated] id: %s, mvpd: %s", deliveryId, mvpd)
        if (delivered.get()) {
            trace(LOG_TAG, "[onAuthenticated] rejected (delivered); id %s", deliveryId)
            return
        }

        delivered.set(true)
        callback?.onAuthenticated(mvpd)

        // Disposing the timer here stops handleTimeout from running for a delivery that already
        // got its result.
        timeouts.clear()
    }

    override fun onNotAuthenticated(errorCode: String) {
        debug(LOG_TAG, "[onNotAuthenticated] id: %s, errorCode: '%s'", deliveryId, errorCode)
        if (delivered.get()) {
            trace(LOG_TAG, "[onNotAuthenticated] rejected (delivered); id: %s", deliveryId)
            return
        }

        delivered.set(true)
        callback?.onNotAuthenticated(errorCode)

        timeouts.clear()
    }

}

/**
 * 30 seconds, in milliseconds. It is private to this file, so it does not clash with the other
 * TIMEOUT constants in this package.
 */
private const val TIMEOUT = 30_000L
private const val LOG_TAG = "CheckAuthenticationDel"
