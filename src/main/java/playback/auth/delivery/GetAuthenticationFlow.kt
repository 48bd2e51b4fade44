/*
 * Creates one GetAuthenticationDelivery per requestAuthentication call and invokes
 * getAuthentication each time. Every event reaching this object is fanned out to all stored
 * deliveries. Request events, an MVPD list or a registration code, leave the store intact, while
 * an authorization result empties it after the fan-out. A delivery whose 60-second timer fires is
 * removed by its id.
 */
package playback.auth.delivery

import androidx.collection.SparseArrayCompat
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import app.logging.Log2.debug
import app.logging.Log2.info
import app.logging.Log2.verbose
import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicInteger

class GetAuthenticationFlow(
        private val uiScheduler: Scheduler,
    private val getAuthentication: () -> Unit,
) : AuthenticationService.MvpdAuthCallback {

    private val idCounter = AtomicInteger()
    /**
     * Ids rise from 1, so valueAt visits deliveries in request order.
     */
    private val deliveries = SparseArrayCompat<GetAuthenticationDelivery>()

    fun requestAuthentication(callback: AuthenticationService.MvpdAuthCallback?) {
        val delivery = GetAuthenticationDelivery(idCounter.incrementAndGet(), callback, uiScheduler) { id ->
            val exists = deliveries.containsKey(id)
            info(LOG_TAG, "[requestAuthentication] expired; delivery.id: %s, exists: %s", id, exists)
            deliveries.remove(id)
        }
        debug(LOG_TAG, "[requestAuthentication] delivery.id: %s, callback: %s", delivery.deliveryId, callback)

        // The delivery is stored before getAuthentication runs, so a result reported back to this
        // object synchronously still reaches it.
        deliveries.append(delivery.deliveryId, delivery)

        // This runs on every request, even while earlier deliveries are still waiting.
        getAuthentication()

        verbose(LOG_TAG, "[requestAuthentication] triggered: %s", delivery.deliveryId)
    }

    override fun onAuthorized(mvpd: AuthMVPD?) {
        val size = deliveries.size()
        debug(LOG_TAG, "[onAuthenticated] deliveries.size: %s, mvpd: %s", size, mvpd)
        (0 until size).forEach { index ->
            deliveries.valueAt(index)?.onAuthorized(mvpd)
        }
        // Each delivery disposed its timer on receiving the result, so none of them fires
        // onTimeout after this clear.
        deliveries.clear()
    }

    override fun onFailed() {

    }

    /**
     * The store is not cleared here. Each stored delivery forwards only its first request event,
     * so a later list or code reaches only deliveries added since the previous one.
     */
    override fun onMvpdListReceived(mvpdList: List<AuthMVPD>) {
        val size = deliveries.size()
        debug(LOG_TAG, "[onAuthenticationRequested] deliveries.size: %s, mvpdList.size: %s", size, mvpdList.size)
        (0 until size).forEach { index ->
            deliveries.valueAt(index)?.onMvpdListReceived(mvpdList)
        }
    }

    override fun onRegCodeReceived(regCodeObject: RegCodeObject) {
        val size = deliveries.size()
        debug(LOG_TAG, "[onClientlessAuthenticationRequested] deliveries.size: %s, regCodeObject: %s", size, regCodeObject)
        (0 until size).forEach { index ->
            deliveries.valueAt(index)?.onRegCodeReceived(regCodeObject)
        }
    }

}

private const val LOG_TAG = "GetAuthenticationFlow"
