package com.cylara.cloudpathwrapper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.cylara.app.features.geo.common.GeoResponseBody
import com.cylara.logic.model.Station
import com.cylara.logic.model.TabType
import com.cylara.logic.model.Video
import com.cylara.playback_auth.PlaybackAuthController
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.RegCodeObject
import app.logging.Log2
import app.core.manager.EventManager
import events.AuthStatusEvent
import app.auth3.AuthError2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.parceler.Parcels

/**
 * The player wrapper's MVPD sign-in manager: it keeps the provider the user is signed in with,
 * asks the playback auth controller (and its authentication module) to check, start, select and end
 * the sign-in, authorizes content for the player, and looks up the stations and coast of the user's
 * location through the controller's geo service. The application is null while CloudPathManager is
 * not initialized yet: the splash asks for the manager before any screen has initialized it.
 */
class AuthManager(private val application: Application?, controller: PlaybackAuthController?) {

    private var controller: PlaybackAuthController? = null

    private val authenticated = io.reactivex.subjects.BehaviorSubject.createDefault(false)
    private val authInProgress = io.reactivex.subjects.BehaviorSubject.createDefault(false)
    private val userKeys = BehaviorSubject.create<String>()
    private val accountIds = BehaviorSubject.create<String>()

    /** The providers the authentication module offers, empty until it has answered. */
    var mvpdList: List<AuthMVPD> = emptyList()
        private set

    /** The provider the user is signed in with, null when not authenticated. */
    var selectedMvpd: AuthMVPD? = null
        private set

    /** The same provider, under the name the analytics read. */
    val authMVPD: AuthMVPD? get() = selectedMvpd

    /** Set when the user asked for the sign-out (rather than an expiry ending the session). */
    var isSignOutRequested = false

    /** On while a window of a live channel runs without authentication (auth kill). */
    private var authKillSwitchOn = false

    private var zipCode: String? = null
    private val failedGuids = HashSet<String>()
    private val deniedChannels = HashSet<String>()

    init {
        if (controller != null) initialize(controller)
    }

    /** Ready once the controller has built its authentication module. */
    fun isInitialized(): Boolean = controller?.getAuthManager() != null

    fun initialize() {
        initialize(CloudPathManager.getInstance().playbackAuthController)
    }

    fun initialize(playbackAuthController: PlaybackAuthController?) {
        Log2.debug(TAG, "[initialize] controller: %s", playbackAuthController)
        controller = playbackAuthController ?: return
        playbackAuthController.getMvpdList { mvpds -> mvpdList = mvpds }
    }

    // Sign-in state

    val isAuthenticated: Boolean get() = selectedMvpd != null

    fun isUserAuthenticated(): Boolean = isAuthenticated

    fun isAuthorized(): Boolean = isAuthenticated

    fun isMvpdAuthenticated(): Boolean = isAuthenticated && !isTempPass()

    fun isTempPass(): Boolean = controller?.isTempPassActive() == true

    fun isAuthenticating(): Boolean = authInProgress.value == true || controller?.isAuthenticationInProgress() == true

    fun getAuthInProgress(): io.reactivex.Observable<Boolean> = authInProgress

    fun observeAuthenticated(): io.reactivex.Observable<Boolean> = authenticated.distinctUntilChanged()

    fun userKeyChanges(): Observable<String> = userKeys.distinctUntilChanged()

    fun accountIdChanges(): Observable<String> = accountIds.distinctUntilChanged()

    /** "Authenticated" with a provider, else empty (the analytics then say "Unauthenticated"). */
    fun getAuthStatus(): String = if (isAuthenticated) "Authenticated" else ""

    fun getMvpdName(): String? = selectedMvpd?.mvpdDisplayName

    fun getProviderName(): String? = selectedMvpd?.mvpdDisplayName

    fun setAuthKillSwitchOn(on: Boolean) {
        Log2.debug(TAG, "[setAuthKillSwitchOn] #authKill; on: %s", on)
        authKillSwitchOn = on
    }

    fun isAuthKilled(): Boolean = authKillSwitchOn

    /** The player's name for the same switch (VideoPlayer asks it before restoring after an auth kill). */
    fun isAuthKillSwitchOn(): Boolean = authKillSwitchOn

    /** Subscribed: signed in with a TV provider, not on a temp pass. */
    fun isSubscribed(): Boolean = isMvpdAuthenticated()

    /** The resources (channel ids) the provider's preauthorization allowed: entitled again. */
    fun setAuthorizedResources(resources: List<String>?) {
        resources?.let { deniedChannels.removeAll(it.toSet()) }
    }

    /** The resources the preauthorization refused: not entitled until authorized again. */
    fun setNotAuthorizedResources(resources: List<String>?) {
        resources?.let { deniedChannels.addAll(it) }
    }

    /** Authorization is suspended while the auth kill switch is on. */
    fun isAuthSuspended(): Boolean = authKillSwitchOn

    /** Adobe's F1 (not authorized) errors are ignored while the auth kill switch is on. */
    fun isIgnoringAdobeF1(): Boolean = authKillSwitchOn

    /** Sign-in is in force (not killed), so locked items are masked. */
    val isEnabled: Boolean get() = !authKillSwitchOn

    /** Not entitled to a network (channel id) once its authorization was denied. */
    fun isNetworkEntitled(networkId: String?): Boolean = networkId == null || !deniedChannels.contains(networkId)

    /**
     * Whether the live channel may play: a provider is signed in and the channel was not denied
     * by an earlier authorization. The stream access name and the alternate-stream flag don't
     * change the answer.
     */
    fun checkAccess(channelId: String?, streamAccessName: String?, alternateStream: Boolean): io.reactivex.Single<Boolean> =
        io.reactivex.Single.fromCallable { isAuthenticated && isNetworkEntitled(channelId) }

    private fun onAuthenticated(mvpd: AuthMVPD?) {
        val changed = (selectedMvpd != null) != (mvpd != null)
        selectedMvpd = mvpd
        authInProgress.onNext(false)
        authenticated.onNext(mvpd != null)
        mvpd?.userId?.let { userKeys.onNext(it) }
        mvpd?.upStreamUserId?.let { accountIds.onNext(it) }
        // The screens that wait on the sign-in (the registration code screen, the profile) hear of
        // a change on the event bus, on the main thread.
        if (changed) {
            Handler(Looper.getMainLooper()).post { EventManager.getBus().post(AuthStatusEvent(mvpd != null, mvpd)) }
        }
    }

    private fun statusCallback(callback: AuthenticationService.AuthStatusCallback?) =
        object : AuthenticationService.AuthStatusCallback {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                onAuthenticated(mvpd as AuthMVPD?)
                callback?.onAuthenticated(mvpd)
            }

            override fun onNotAuthenticated(message: String) {
                onAuthenticated(null)
                callback?.onNotAuthenticated(message)
            }

            override fun toString(): String = "AuthManager($callback)"
        }

    fun checkAuthStatus(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug(TAG, "[checkAuthStatus] #mvpd; callback: %s", callback)
        controller?.checkAuthenticationStatus(statusCallback(callback))
    }

    /** Asks the module again whether the user is signed in (after a sign-in flow ended). */
    fun refresh() {
        controller?.checkAuthenticationStatus(statusCallback(null))
    }

    /** Asks the module for the sign-in: an authenticated provider, or the list / code to sign in with. */
    fun authenticate(listener: AuthenticationService.MvpdAuthCallback?) {
        Log2.debug(TAG, "[authenticate] #mvpd; listener: %s", listener)
        authInProgress.onNext(true)
        controller?.getAuthentication(object : AuthenticationService.MvpdAuthCallback {
            override fun onFailed() {
                authInProgress.onNext(false)
                listener?.onFailed()
            }

            override fun onAuthorized(mvpd: AuthMVPD?) {
                onAuthenticated(mvpd)
                listener?.onAuthorized(mvpd)
            }

            override fun onMvpdListReceived(mvpds: List<AuthMVPD>) {
                mvpdList = mvpds
                listener?.onMvpdListReceived(mvpds)
            }

            override fun onRegCodeReceived(regCodeModel: RegCodeObject) {
                // Without a listener (startAuthentication) the code screen hears of the provider's code on the event bus.
                if (listener != null) listener.onRegCodeReceived(regCodeModel)
                else Handler(Looper.getMainLooper()).post { EventManager.getBus().post(AuthStatusEvent(false, null, regCodeModel)) }
            }
        })
    }

    fun startAuthentication() = authenticate(null)

    /** Signs in with the given provider; a null provider cancels the pending selection. */
    fun selectProvider(
        mvpdId: String?,
        callback: AuthenticationService.AuthStatusCallback?,
        selectionCallback: AuthenticationService.ProviderSelectionCallback?,
    ) {
        Log2.debug(TAG, "[selectProvider] #mvpd; mvpdId: %s", mvpdId)
        authInProgress.onNext(mvpdId != null)
        controller?.setSelectedAuthenticationProvider(mvpdId, statusCallback(callback), selectionCallback)
    }

    /** Ends the polling for a registration code's activation. */
    fun stopPolling() {
        authInProgress.onNext(false)
        controller?.loginCanceled(object : AuthenticationService.LoginCanceledCallback {
            override fun onCanceled() {
                Log2.debug(TAG, "[stopPolling] #mvpd; canceled")
            }
        })
    }

    fun pause() = stopPolling()

    /** Signs out of the provider. */
    fun unlinkMvpd() {
        Log2.debug(TAG, "[unlinkMvpd] #mvpd; signOutRequested: %s", isSignOutRequested)
        controller?.logout(object : AuthenticationService.LogoutCallback {
            override fun onLoggedOut() {
                isSignOutRequested = false
            }
        })
        onAuthenticated(null)
    }

    /** Stores the given state as the sign-in, as the MVPD web sign-in reports it (nulls: signed out). */
    fun updateAuthState(mvpd: AuthMVPD?, userKey: String?, accountId: String?) {
        onAuthenticated(mvpd)
        userKey?.let { userKeys.onNext(it) }
        accountId?.let { accountIds.onNext(it) }
    }

    suspend fun resetTempPass(tempPassId: String?): Int = controller?.resetTempPass(tempPassId) ?: 0

    /** The VOD validator reports that no temp pass could be had for the video (nothing listens for it here). */
    fun onTempPassUnavailable() {
        Log2.debug(TAG, "[onTempPassUnavailable] #tempPass; active: %s", isTempPass())
    }

    // Sign-in screens

    @JvmOverloads
    fun authenticate(activity: Activity, flowClass: Class<*>?, comingFrom: String?, video: Video? = null) {
        activity.startActivityForResult(flowIntent(activity, flowClass, comingFrom, video, null), REQUEST_IDENTITY_FLOW)
    }

    fun startSignIn(activity: Activity, flowClass: Class<*>?, comingFrom: String?) = authenticate(activity, flowClass, comingFrom)

    fun buildAuthIntent(context: Context, flowClass: Class<*>?, comingFrom: String?): Intent = flowIntent(context, flowClass, comingFrom, null, null)

    fun launchIdentityFlow(activity: Activity, flowClass: Class<*>?, comingFrom: String?, video: Video?) =
        authenticate(activity, flowClass, comingFrom, video)

    fun launchFlow(fragment: Fragment, flowClass: Class<*>?, authzType: String?, video: Video?) =
        launchFlowWithBundle(fragment, flowClass, authzType, video, null)

    fun launchFlowWithBundle(fragment: Fragment, flowClass: Class<*>?, authzType: String?, video: Video?, bundle: Bundle?) {
        val activity = fragment.activity ?: return
        fragment.startActivityForResult(flowIntent(activity, flowClass, authzType, video, bundle), REQUEST_AUTH_FLOW)
    }

    private fun flowIntent(activity: Context, flowClass: Class<*>?, comingFrom: String?, video: Video?, bundle: Bundle?): Intent {
        val intent = if (flowClass != null) Intent(activity, flowClass) else Intent()
        bundle?.let { intent.putExtras(it) }
        intent.putExtra("coming_from", comingFrom)
        if (video != null) intent.putExtra("video", Parcels.wrap(video))
        return intent
    }

    // Playback

    val serviceZip: String? get() = controller?.getServiceZip()

    val geoLocation: Any? get() = controller?.getGeoLocation()

    /** The provider's error messages by error code. */
    val errorConfigs: Map<String, Any> get() = controller?.getDpmiErrorMapping() ?: HashMap()

    /** The temp pass time left, reported as the playback position when cast content is ready. */
    val playbackPosition: Long get() = controller?.getTempPassTtl() ?: 0L

    fun setZipCode(zip: String?) {
        zipCode = zip
    }

    fun applyZipCode(zip: String?) {
        controller?.setServiceZip(zip ?: zipCode)
    }

    fun setCastSessionActive(active: Boolean) {
        controller?.setCastMode(active)
    }

    fun updateAudienceData(data: Map<String, String>?, dpid: String?, dpuuid: String?) {
        controller?.signalWithData(data ?: emptyMap(), dpid, dpuuid)
    }

    fun resetAuth() {
        failedGuids.clear()
    }

    fun clearGuidFailure(guid: String?) {
        failedGuids.remove(guid)
    }

    /** Authorizes the content for playback; a denied channel counts as not entitled. */
    fun authorizeContent(payload: PlaybackAuthPayload, callback: PlaybackAuthController.PlaybackCallback) {
        val current = controller ?: return
        current.authorizePlayback(payload, object : PlaybackAuthController.PlaybackCallback by callback {
            override fun onAuthorized(resourceId: String?, token: String?, externalAdId: String?) {
                deniedChannels.remove(payload.channelId)
                callback.onAuthorized(resourceId, token, externalAdId)
            }

            override fun onError(error: AuthError2) {
                failedGuids.add(payload.guid)
                deniedChannels.add(payload.channelId)
                callback.onError(error)
            }
        })
    }

    // Stations

    fun interface StationCallback {
        fun onStation(station: Station)
    }

    fun interface CallSignCallback {
        fun onCallSign(callSign: String)
    }

    fun interface CoastCallback {
        fun onCoast(coast: String, serviceZip: String?)
    }

    fun interface FailureCallback {
        fun onFailure(errorCode: String)
    }

    private fun geo(channelId: String, streamAccessName: String?, home: Boolean, failure: FailureCallback, result: (GeoResponseBody) -> Unit) {
        val current = controller ?: return failure.onFailure("not initialized")
        val callback = object : PlaybackAuthController.GeoResponseCallback {
            override fun onGeoResponse(geoResponse: GeoResponseBody?, exposeMetadata: Boolean?) {
                if (geoResponse == null) failure.onFailure("no geo response") else result(geoResponse)
            }
        }
        if (home) current.checkHomeStation(channelId, streamAccessName, callback)
        else current.checkEstimatedStation(channelId, streamAccessName, callback)
    }

    private fun station(type: TabType, callSign: String?, dma: String?) = Station().apply {
        setStationType(type)
        setCallSign(callSign)
        setDmaCode(dma)
    }

    fun getGeoStation(channelId: String, streamAccessName: String?, success: StationCallback, failure: FailureCallback) {
        geo(channelId, streamAccessName, false, failure) { body ->
            val info = body.localizedChannelInfo
            val callSign = info?.geoChannel ?: info?.channel
            if (callSign == null) failure.onFailure("no geo channel") else success.onStation(station(TabType.Geo, callSign, info?.dma))
        }
    }

    fun getHomeStation(success: StationCallback, failure: FailureCallback) {
        geo("nbc", "nbc", true, failure) { body ->
            val info = body.localizedChannelInfo
            val callSign = info?.homeChannel ?: info?.channel
            if (callSign == null) failure.onFailure("no home channel") else success.onStation(station(TabType.Home, callSign, info?.dma))
        }
    }

    fun getTelemundoCallSign(success: CallSignCallback, failure: FailureCallback) {
        geo("telemundo", "telemundo", false, failure) { body ->
            val callSign = body.localizedChannelInfo?.channel
            if (callSign == null) failure.onFailure("no telemundo channel") else success.onCallSign(callSign)
        }
    }

    /** The coast of the local USA feed ("westCoast" when its call sign names the west) and the service zip. */
    fun getCoast(success: CoastCallback, failure: FailureCallback) {
        geo("usa", "usa", false, failure) { body ->
            val callSign = body.localizedChannelInfo?.channel
            if (callSign == null) {
                failure.onFailure("no usa channel")
            } else {
                success.onCoast(if (callSign.contains("west")) "westCoast" else "eastCoast", body.requestInfo?.serviceZip)
            }
        }
    }

    fun fetchCoast(success: CoastCallback, failure: FailureCallback) = getCoast(success, failure)

    /** A start-authentication callback (see tracing.AbstractStartAuthenticationCallback). */
    interface AuthCallback : AuthenticationService.AuthStatusCallback

    companion object {
        private const val TAG = "AuthManager"
        private const val REQUEST_AUTH_FLOW = 31
        /** The identity (MVPD) flow's request: its caller's onActivityResult reads the result under 10. */
        private const val REQUEST_IDENTITY_FLOW = 10
    }
}
