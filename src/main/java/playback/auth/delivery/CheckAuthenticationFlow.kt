/*
 * Creates one CheckAuthenticationDelivery per requestCheck, keyed by a rising id, then runs the
 * supplied check. Any result that later reaches this object is fanned out to every stored
 * delivery, and the store is emptied. The expired argument decides whether a delivery's timeout
 * removes it from the store.
 */
package playback.auth.delivery

import androidx.collection.SparseArrayCompat
import com.cylara.playback_auth_base.AuthenticationService.AuthStatusCallback
import com.cylara.playback_auth_base.model.AuthMVPD
import app.logging.Log2.debug
import app.logging.Log2.info
import app.logging.Log2.verbose
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicInteger

/**
 * Flows the authentication result to all active (not expired) [AuthStatusCallback]s. The [AuthStatusCallback]
 * passed with [CheckAuthenticationFlow.requestCheck] is not delivered if the result is delivered before
 * [CheckAuthenticationFlow.requestCheck] is called.
 */
class CheckAuthenticationFlow(
    private val uiScheduler: Scheduler,
) : AuthStatusCallback {

    private val idCounter = AtomicInteger()
    /**
     * Keys come from idCounter, starting at 1 and rising. So append keeps the array sorted, and
     * valueAt walks deliveries in request order.
     */
    private val deliveries = SparseArrayCompat<CheckAuthenticationDelivery>()

    fun requestCheck(callback: AuthStatusCallback? = null,
                     expired: Boolean = false,
                     checkAuthentication: () -> Unit) {
        val delivery = CheckAuthenticationDelivery(idCounter.incrementAndGet(), callback, uiScheduler) { id ->
            // With expired set, a timed-out delivery is kept
            when (expired) {
                true -> return@CheckAuthenticationDelivery
                else -> {
                    val exists = deliveries.containsKey(id)
                    info(LOG_TAG, "[checkAuthentication] expired; delivery.id: %s, exists: %s", id, exists)
                    // remove ignores an id that is no longer present. exists only records that
                    // case in the log.
                    deliveries.remove(id)
                }
            }
        }
        debug(LOG_TAG, "[checkAuthentication] delivery.id: %s, callback: %s", delivery.deliveryId, callback)

        deliveries.append(delivery.deliveryId, delivery)
        // The delivery is stored before the check runs. If the check reports back to this object
        // synchronously, the new callback still receives the result.
        checkAuthentication.invoke()
        verbose(LOG_TAG, "[checkAuthentication] triggered: %s", delivery.deliveryId)
    }

    override fun onAuthenticated(mvpd: AuthMVPD) {
        val size = deliveries.size()
        debug(LOG_TAG, "[onAuthenticated] deliveries.size: %s, mvpd: %s", size, mvpd)
        (0 until size).forEach { index ->
            deliveries.valueAt(index)?.onAuthenticated(mvpd)
        }
        // Each delivery disposed its own timer when it took the result, so none of them calls
        // onTimeout after this clear.
        deliveries.clear()
    }

    override fun onNotAuthenticated(errorCode: String) {
        val size = deliveries.size()
        info(LOG_TAG, "[onNotAuthenticated] deliveries.size: %s, errorCode: '%s'", size, errorCode)
        (0 until size).forEach { index ->
            deliveries.valueAt(index)?.onNotAuthenticated(errorCode)
        }
        deliveries.clear()
    }
}

private const val LOG_TAG = "CheckAuthenticationFlow"
