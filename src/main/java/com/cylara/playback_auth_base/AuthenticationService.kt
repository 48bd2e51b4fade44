/*
 * Defines the contract an authentication module implements: initialization, resource
 * authorization, provider selection, temporary passes, logout and service zip lookup. Most
 * operations report back through the nested callback types rather than return values. Status and
 * MVPD callbacks can be detached individually through removeCallback or all at once through
 * clearCallbacks. The temporary pass operations include suspend functions and must be called from
 * a coroutine.
 */
package com.cylara.playback_auth_base

import android.content.Context
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.RegCodeObject
import io.reactivex.subjects.PublishSubject
import initerror.InitError

interface AuthenticationService {

    // Authentication Module Initialization
    fun init(context: Context, callback: InitCallback)

    fun preFlightCheck(): Unit

    // Authorize resource
    fun authorizeResource(resourceId: String, callback: ResourceAuthCallback)

    fun setSelectedProvider(
        provider: String?,
        mvpdCallback: AuthStatusCallback?,
        selectionCallback: ProviderSelectionCallback?
    )

    fun getAuthentication(mvpdCallback: MvpdAuthCallback)

    fun authorizeForServiceZip(serviceZipCallback: ServiceZipCallback)

    // Authentication checks
    fun isAuthenticationInProgress(): Boolean

    fun completeAuthentication(authenticationCallback: AuthStatusCallback)

    fun loginCanceled(callback: LoginCanceledCallback)

    /**
     * The callback is optional, so callers that do not need a logout notification can call
     * logout() with no arguments.
     */
    fun logout(callback: LogoutCallback? = null)

    // Mvpd checks
    fun getMvpdList(callback: (List<AuthMVPD>) -> Unit)

    // Temporary Passes
    fun setClientlessModule(authenticationService: AuthenticationService?)
    fun isTempPassActive(): Boolean
    suspend fun clearTempPass()
    fun isMvpdTempPass(): Boolean
    fun getTempPassId(): String?
    fun getTempPassTtl(): Long
    suspend fun attemptTempPassInitialization(tempPassId: String?, mrssResourceId: String?): Boolean
    suspend fun resetTempPass(tempPassKey: String?): Int?
    fun tempPassLogout()

    // Authentication checks
    fun checkAuthenticationStatus(callback: AuthStatusCallback)
    fun checkAdobeAuthStatus(callback: AuthStatusCallback)

    /**
     * The two overloads are chosen by the callback's static type, so a callback implementing both
     * interfaces needs a cast to pick one.
     */
    fun removeCallback(callback: AuthStatusCallback)
    fun removeCallback(callback: MvpdAuthCallback)
    fun clearCallbacks()

    // Service Zip
    fun serviceZip(success: (String?) -> Unit)

    /**
     * As an RxJava PublishSubject, it delivers to a subscriber only the values emitted after that
     * subscriber attached.
     */
    fun getMalformedDPMIResponse(): PublishSubject<String>
    fun getDpmiErrorMapping(): HashMap<String, Any>?

    /**
     * Authentication module initialization callback
     */
    abstract class InitCallback {
        // Init results arrive through three distinct hooks: error, ready and success.
        abstract fun onInitError(error: InitError)
        abstract fun onInitReady()
        abstract fun onInitSuccess()
    }

    /**
     * Resource authorization callback
     */
    interface ResourceAuthCallback {
        fun onAuthorized(token: String?, resourceId: String?)
        fun onDenied(errorCode: String?, description: String?)
    }

    interface LoginCanceledCallback {
        fun onCanceled()
    }

    interface LogoutCallback {
        fun onLoggedOut()
    }

    /**
     * Auth status callback.
     */
    interface AuthStatusCallback {
        fun onAuthenticated(mvpd: AuthMVPD)
        fun onNotAuthenticated(message: String)
    }

    /**
     * MVPD auth callback
     */
    interface MvpdAuthCallback {
        /**
         * Empty default bodies mean implementers only have to override onMvpdListReceived and
         * onRegCodeReceived.
         */
        fun onFailed() {}
        fun onAuthorized(mvpd: AuthMVPD?) {}
        fun onMvpdListReceived(mvpds: List<AuthMVPD>)
        fun onRegCodeReceived(regCodeModel: RegCodeObject)
    }

    /**
     * Marker interface with no members; any object implementing it can be passed as the selection
     * callback.
     */
    interface ProviderSelectionCallback

    /**
     * A serviceZip callback that also names the caller (tag) and receives the location with the
     * zip; modules that only know the zip call it as a plain (String?) -> Unit.
     */
    abstract class GeoLocationCallback(val tag: String) : (String?) -> Unit {
        abstract fun onLocationReady(serviceZip: String?, location: Any?)

        /**
         * Calling it as a plain function forwards the zip with a null location, so only callers
         * that know this type can supply a location.
         */
        override fun invoke(serviceZip: String?) = onLocationReady(serviceZip, null)

        /**
         * Reports only the tag, not the zip or location.
         */
        override fun toString(): String = "GeoLocationCallback($tag)"
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed wherever a ServiceZipCallback
     * is expected.
     */
    fun interface ServiceZipCallback {
        fun onServiceZip(serviceZip: String)
    }
}
