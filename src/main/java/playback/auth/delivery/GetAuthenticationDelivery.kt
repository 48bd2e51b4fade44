/*
 * Wraps one MvpdAuthCallback and forwards the authorization result and the first authentication
 * request to it, at most once each. Both are tracked in a Delivered instance. An MVPD list and a
 * registration code both count as the request, so only the first of the two is forwarded. A
 * 60-second timer armed in init reports the id through onTimeout.
 */
package playback.auth.delivery

import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import app.logging.Log2.debug
import app.logging.Log2.info
import app.logging.Log2.trace
import app.logging.Log2.verbose
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit

/**
 * Delivers the authentication result and the authentication request to the [callback] at most once each.
 */
internal class GetAuthenticationDelivery(
    val deliveryId: Int,
    private val callback: AuthenticationService.MvpdAuthCallback?,
    private val uiScheduler: Scheduler,
    private val onTimeout: (Int) -> Unit,
) : AuthenticationService.MvpdAuthCallback {

    private val timeouts = DisposableGroup()
    /**
     * requested is shared by onMvpdListReceived and onRegCodeReceived. authenticated guards
     * onAuthorized alone.
     */
    private val state = Delivered()

    init {
        verbose(LOG_TAG, "<init> id: %s", deliveryId)
        val subscription = uiScheduler.scheduleDirect({ handleTimeout() }, TIMEOUT, TimeUnit.MILLISECONDS)
        timeouts.add(subscription)
    }

    /**
     * The callback is not told about the timeout. The log line prints both Delivered flags through
     * the data class's toString.
     */
    private fun handleTimeout() {
        info(LOG_TAG, "[onTimeout] id: %s, delivered: %s", deliveryId, state)
        onTimeout(deliveryId)
    }

    override fun onAuthorized(mvpd: AuthMVPD?) {
        debug(LOG_TAG, "[onAuthenticated] id: %s, mvpd: %s", deliveryId, mvpd)
        if (state.authenticated) {
            trace(LOG_TAG, "[onAuthenticated] rejected (delivered); id: %s", deliveryId)
            return
        }

        state.authenticated = true
        callback?.onAuthorized(mvpd)

        // Only the authorization path disposes the timer. A delivery that received only a request
        // still reaches handleTimeout after 60 seconds.
        timeouts.clear()
    }

    override fun onFailed() {

    }

    override fun onMvpdListReceived(mvpdList: List<AuthMVPD>) {
        debug(LOG_TAG, "[onAuthenticationRequested] id: %s, mvpdList.size: %s", deliveryId, mvpdList.size)
        if (state.requested) {
            trace(LOG_TAG, "[onAuthenticationRequested] rejected (delivered); id: %s", deliveryId)
            return
        }

        state.requested = true
        callback?.onMvpdListReceived(mvpdList)
    }

    override fun onRegCodeReceived(regCodeObject: RegCodeObject) {
        debug(LOG_TAG, "[onClientlessAuthenticationRequested] id: %s, regCodeObject: %s", deliveryId, regCodeObject)
        if (state.requested) {
            trace(LOG_TAG, "[onClientlessAuthenticationRequested] rejected (delivered); id %s", deliveryId)
            return
        }

        state.requested = true
        callback?.onRegCodeReceived(regCodeObject)

    }
}

/**
 * 60 seconds, in milliseconds, double the 30 seconds used by CheckAuthenticationDelivery.
 */
private const val TIMEOUT = 60_000L
private const val LOG_TAG = "GetAuthenticationDel"
