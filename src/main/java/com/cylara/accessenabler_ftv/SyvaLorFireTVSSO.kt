/*
 * Implements the authentication service on top of the Adobe Pass AccessEnabler SDK. Callers ask
 * for authentication, authorization, provider selection, zip lookup and logout, and the SDK
 * answers asynchronously through the IAccessEnablerDelegate callbacks implemented in this class.
 * Requests go to three flow objects that run on the Android main-thread scheduler, and delegate
 * answers are posted through mainHandler back into those flows. When the attached clientless
 * service reports an active temp pass, several calls are forwarded to it instead. initWithConfig
 * must run before init, and init must run before anything that posts to mainHandler; after a
 * provider is selected, a chain of metadata requests fills in its details before the flows are
 * told of success.
 */
package com.cylara.accessenabler_ftv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.adobe.adobepass.accessenabler.advancedStatus.AdvancedStatus
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.AccessEnablerException
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.adobe.adobepass.accessenabler.models.Event
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.adobe.adobepass.accessenabler.models.MetadataStatus
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.adobe.adobepass.accessenabler.utils.SerializableNameValuePair
import com.cylara.android.player_config.model.ModuleModel
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.DpmiListTask
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.MockAdobeError
import app.logging.Log2
import app.auth3.AuthError2
import app.auth3.AuthModule
import com.cylara.playback_auth_base.flow.GetAuthorizationFlow
import playback.auth.delivery.CheckAuthenticationFlow
import playback.auth.delivery.GetAuthenticationFlow
import com.cylara.playback_auth_base.module.PlayerModule
import accessoptions.AccessEnablerOptions
import com.cylara.playback_auth_base.utils.loadMockError
import initerror.InitError
import accessproxy.AccessEnablerApi
import accessproxy.AccessEnablerProxy

/**
 * Serves both as the service callers use and as the SDK delegate, so a request method and the
 * later callback that completes it share state through the fields below: selectedMvpd,
 * requestorId, the service-zip flag and the stored callbacks.
 */
public class SyvaLorFireTVSSO : PlayerModule, AuthenticationService, IAccessEnablerDelegate {
    /**
     * Main-thread scheduler given to all three flows, so flow results are delivered on the Android
     * main thread.
     */
    private val uiScheduler: io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
    /**
     * Set by initWithConfig. Reading it earlier throws UninitializedPropertyAccessException, which
     * is a RuntimeException, so inside init it would land in the RuntimeException branch.
     */
    private lateinit var moduleConfig: ModuleModel
    /**
     * Filled by sendTrackingData from a type-0 event and copied into selectedMvpd when the
     * hba_status metadata arrives.
     */
    private var userId: String? = null
    /**
     * Current provider; null means no provider is selected through the SDK. It is set by
     * selectedProvider, filled in by the metadata chain, and cleared by logout and by a Logout
     * status. It is volatile so a write on one thread is visible to readers on another.
     */
    @Volatile var selectedMvpd: AuthMVPD? = null
        private set
    /**
     * DPMI provider list. It stays empty until displayProviderDialog fetches it, and that method
     * reuses a non-empty list instead of fetching again.
     */
    @Volatile var providers: List<AuthMVPD> = listOf()

    /**
     * Loaded from the context in init. The authorization flow reads it through a lambda, so it
     * sees this value even though the flow is built before init runs.
     */
    private var mockAdobeError: MockAdobeError? = null
    /**
     * Held between logout and the matching SDK status callback, where it is invoked once and then
     * cleared.
     */
    private var logoutCallback: AuthenticationService.LogoutCallback? = null

    private var isAuthenticationInProgress = false

    override fun isAuthenticationInProgress() = isAuthenticationInProgress

    /**
     * Callbacks waiting for a serviceZip result. Because this is a set, adding the same lambda
     * instance twice keeps a single entry, so that lambda is invoked only once.
     */
    private var serviceZipCallbacks = hashSetOf<(String?) -> Unit>()
    /**
     * True between authorizeForServiceZip and the token or token failure for requestorId. While it
     * is set, setToken and tokenRequestFailed treat a matching resource id as the zip
     * authorization rather than as an ordinary resource.
     */
    @Volatile private var authZforServiceZip = false
    /**
     * Stored by setSelectedProvider and released at the hba_status step of the metadata chain.
     */
    private var setSelectedProviderCallback: AuthenticationService.ProviderSelectionCallback? = null
    /**
     * Set by setSelectedProvider so that the last step of the metadata chain broadcasts
     * AuthenticationComplete and runs preFlightCheck once, then resets the flag.
     */
    @Volatile private var completeAuth = false

    /**
     * Entries are removed on the main thread by removeCallback and cleared at once by
     * clearCallbacks.
     */
    private val checkAuthenticationStatusCallback = hashSetOf<AuthenticationService.AuthStatusCallback>()
    private val getAuthenticationCallback = hashSetOf<AuthenticationService.MvpdAuthCallback>()
    /**
     * Tracks pending authentication checks. They are resolved by onAuthenticated at the end of the
     * metadata chain, or by onNotAuthenticated when the SDK reports an error status.
     */
    private val checkAuthenticationFlow = CheckAuthenticationFlow(uiScheduler)
    /**
     * The lambda is what the flow runs to ask the SDK for authentication. Answers return later
     * through displayProviderDialog, which supplies the provider list, and through the final
     * metadata step, which calls onAuthorized.
     */
    private val authenticationFlow = GetAuthenticationFlow(uiScheduler) {
        accessEnabler?.getAuthentication()
        Log2.debug("${TAG}", "[accessEnabler.getAuthentication] #mvpd; invoked")
    }
    /**
     * The first lambda calls SDK authorize for a resource id, and setToken and tokenRequestFailed
     * post the outcome back into this flow. The trailing lambda supplies the current
     * mockAdobeError on demand.
     */
    private val authorizationFlow = GetAuthorizationFlow(uiScheduler, { resourceId -> accessEnabler?.authorize(resourceId) }) { mockAdobeError }

    init {
        Log2.verbose("${TAG}", "<init> no args")
    }

    /**
     * Temp pass values come from the clientless service. With no service attached, the id is null
     * and the TTL is 0.
     */
    override fun getTempPassId(): String? = clientless?.getTempPassId()

    override fun getTempPassTtl(): Long = clientless?.getTempPassTtl() ?: 0

    override fun getMvpdList(callback: (List<AuthMVPD>) -> Unit) {
        Log2.verbose("${TAG}", "[getMvpdList] #mvpd; no args")
        callback(providers)
    }

    /**
     * Returns false without contacting the clientless service when a provider is already selected.
     * Otherwise it returns true only when a clientless service is attached and reports success.
     */
    override suspend fun attemptTempPassInitialization(tempPassId: String?, mrssResourceId: String?): Boolean {
        if (selectedMvpd != null) {
            Log2.debug("${TAG}", "[isTempPassAvailable] already authenticated")
            return false
        }
        return clientless?.attemptTempPassInitialization(tempPassId, mrssResourceId) == true
    }

    override fun tempPassLogout() {
        clientless?.tempPassLogout()
    }

    /**
     * Delegate callback; the URL is only logged, and no navigation happens here.
     */
    override fun navigateToUrl(url: String) {
        Log2.debug("${TAG}", "[delegate.navigateToUrl] url: %s", url)
    }

    override fun isMvpdTempPass() = clientless?.isMvpdTempPass() ?: false

    override suspend fun clearTempPass() {
        clientless?.clearTempPass()
    }

    /**
     * Returns -1 when no clientless service is attached; otherwise it returns that service's
     * result.
     */
    override suspend fun resetTempPass(tempPassKey: String?): Int {
        return clientless?.resetTempPass(tempPassKey) ?: -1
    }

    // Prefers the DPMI entry with the same id over the bare Adobe provider data.
    private fun getProviderById(adobeMvpd: Mvpd): AuthMVPD = AuthMVPD(adobeMvpd.id, adobeMvpd.displayName).let { mvpd ->
        if (providers.isNotEmpty()) providers.firstOrNull { provider -> provider.mvpdId == adobeMvpd.id } ?: mvpd else mvpd
    }

    /**
     * With an active temp pass the request goes to the clientless service. Otherwise the callback
     * is handed to the flow, whose lambda above calls the SDK.
     */
    override fun getAuthentication(callback: AuthenticationService.MvpdAuthCallback) {
        Log2.debug("${TAG}", "[getAuthentication] #callSign; #configDebug; callback: %s", callback)
        if (clientless?.isTempPassActive() == true) {
            clientless?.getAuthentication(callback)
            return
        }
        authenticationFlow.requestAuthentication(callback)
    }

    /**
     * Removal is posted to mainHandler, so it runs after main-thread work already queued. It needs
     * init to have created mainHandler first.
     */
    override fun removeCallback(callback: AuthenticationService.MvpdAuthCallback) {
        Log2.debug("${TAG}", "[removeGetAuthenticationCallback] #callSign; #configDebug; callback: %s", callback)
        mainHandler!!.post { getAuthenticationCallback.remove(callback) }
    }

    override fun status(advancedStatus: AdvancedStatus) = Unit

    override fun sendTrackingData(event: Event, arrayList: ArrayList<String>) {
        Log2.debug("${TAG}", "[delegate.sendTrackingData] event: %s", event)
        // For event type 0 the user id is read from index 2, so such an event needs at least three
        // entries or an IndexOutOfBoundsException is thrown.
        if (event.type == 0) userId = arrayList[2]
    }

    override fun preFlightCheck() {
        Log2.debug("configDebug", "SyvaLor preFlightCheck")
        // Asks the SDK which configured resources are preauthorized, and the answer arrives in
        // preauthorizedResources. The cast needs the configured list to be an ArrayList at
        // runtime.
        moduleConfig.resources?.let { accessEnabler?.preFlightCheck(it as ArrayList<String>) }
    }

    override fun preauthorizedResources(resources: ArrayList<String>) {
        Log2.debug("${TAG}", "[preauthorizedResources] resources: %s", resources)
        val payload = HashMap<String, Any>()
        val notAuthResources = ArrayList<String>()
        // Splits the configured resources by membership in the SDK's list. For configured [a, b,
        // c] and preauthorized [b], notAuthResources becomes [a, c].
        for (resource in moduleConfig.resources) {
            if (!resources.contains(resource)) notAuthResources.add(resource)
        }
        payload["authResources"] = resources
        payload["notAuthResources"] = notAuthResources
        payload["allresources"] = moduleConfig.resources as ArrayList<String>
        // Publishes all three lists as a PreFlight event to the auth state observer.
        AuthModule.sendBroadcastWithEvent(context, AuthModule.AuthEventType.AuthStateObserver, AuthModule.AuthStatus.PreFlight, payload)
    }

    /**
     * Uses the requestor id itself as the resource to authorize. setToken and tokenRequestFailed
     * recognize the outcome by that id together with the authZforServiceZip flag.
     */
    override fun authorizeForServiceZip(callback: AuthenticationService.ServiceZipCallback) {
        if (clientless?.isTempPassActive() == true) {
            clientless?.authorizeForServiceZip(callback)
            return
        }
        // The callback and the flag are set on the main thread before authorize is called, so both
        // are in place by the time the SDK can answer.
        mainHandler!!.post {
            this.authZServiceCallback = callback
            authZforServiceZip = true
            val requestorId = getRequestorId()
            Log2.debug("${TAG}", "[authorizeForserviceZip] #callSign; requestorId: %s", requestorId)
            accessEnabler?.authorize(requestorId)
        }
    }

    override fun authorizeResource(mrssResourceId: String, callback: AuthenticationService.ResourceAuthCallback) {
        Log2.debug("${TAG}", "[authorizeResource] resHash: '%s', callback: %s, resourceId: %s", mrssResourceId.hashCode(), callback, mrssResourceId)
        if (clientless?.isTempPassActive() == true) {
            clientless?.authorizeResource(mrssResourceId, callback)
            return
        }
        // Otherwise the flow keeps the callback until setToken or tokenRequestFailed posts the
        // outcome for this resource id.
        authorizationFlow.requestAuthorization(mrssResourceId, callback)
    }

    override fun loginCanceled(callback: AuthenticationService.LoginCanceledCallback) = Unit

    override fun tokenRequestFailed(resourceId: String, errorCode: String, errorDescription: String) {
        Log2.info("${TAG}", "[delegate.tokenRequestFailed] #callSign; resHash: '%s', errorCode: %s, errorDescription: %s, resourceId: %s", resourceId.hashCode(), errorCode, errorDescription, resourceId)
        // A failure for the requestor id while a zip authorization is pending ends that request.
        // The flag is cleared and the zip callback receives an empty string, because
        // notifyAuthZServiceZipSuccess turns null into an empty string.
        if (authZforServiceZip && resourceId == requestorId) {
            authZforServiceZip = false
            notifyAuthZServiceZipSuccess(null)
            return
        }
        // A failure for any other resource goes to the authorization flow on the main thread.
        mainHandler!!.post {
            authorizationFlow.onTokenRequestFailed(resourceId, errorCode, errorDescription)
        }
    }

    override fun setToken(token: String, resourceId: String) {
        val resHashHash = resourceId.hashCode()
        Log2.debug("${TAG}", "[delegate.setToken] #callSign; resHash: '%s', authZforServiceZip: %s, resourceId: %s, tokenHash: %s", resHashHash, authZforServiceZip, resourceId, token.hashCode())
        // Uses the same match as tokenRequestFailed. A token for the requestor id during a zip
        // authorization starts the zip metadata request instead of reaching the authorization
        // flow, and the token is not kept.
        if (authZforServiceZip && resourceId == requestorId) {
            authZforServiceZip(resHashHash)
            return
        }
        mainHandler!!.post { authorizationFlow.onTokenReceived(resourceId, token) }
    }

    /**
     * Adds the metadata name as an argument and sends the key to the SDK. setMetadataStatus reads
     * that argument back from the answer to decide the next step.
     */
    private fun MetadataKey.requestUserMetadata(name: String) {
        addArgument(SerializableNameValuePair("user_metadata_name", name))
        accessEnabler?.requestMetadata(this)
    }
    private fun MetadataKey.requestDefaultUserMetadata(encryptedZip: Boolean) {
        // Chooses between the encrypted and plain zip names; setMetadataStatus handles both in the
        // same branch.
        val zipKey = if (encryptedZip) "encryptedZip" else "zip"
        addArgument(SerializableNameValuePair("user_metadata_name", zipKey))
        accessEnabler?.requestMetadata(this)
    }
    private fun authZforServiceZip(resHashHash: Int) {
        // Requests the plain zip. Its answer reaches both the queued serviceZip callbacks and the
        // zip authorization callback through setMetadataStatus.
        MetadataKey(MetadataKey.METADATA_KEY_USER_META).requestDefaultUserMetadata(encryptedZip = false)
        Log2.verbose("${TAG}", "[delegate.setToken] #callSign; resHash: '%s'; zip requested", resHashHash)
        authZforServiceZip = false
    }

    override fun serviceZip(callback: (String?) -> Unit) {
        Log2.debug("${TAG}", "[getServiceZip] #callSign; no args")
        // The callback is queued, and every queued callback is answered by the next zip result, so
        // concurrent calls share one answer.
        serviceZipCallbacks.add(callback)
        MetadataKey(MetadataKey.METADATA_KEY_USER_META).apply {
            // The encrypted zip is requested only for the provider id compared here. Any other
            // provider, or no selected provider, gets the plain zip.
            if (selectedMvpd?.mvpdId == "Comcast_SSO") {
                requestDefaultUserMetadata(encryptedZip = true)
                Log2.verbose("${TAG}", "[getServiceZip] #callSign; encryptedZip requested")
            } else {
                requestDefaultUserMetadata(encryptedZip = false)
                Log2.verbose("${TAG}", "[getServiceZip] #callSign; zip requested")
            }
        }
    }

    override fun selectedProvider(mvpd: Mvpd?) {
        Log2.debug("${TAG}", "[delegate.selectedProvider] mvpd: %s", mvpd)
        // A null provider from the SDK leaves the current selection unchanged.
        if (mvpd == null) return

        // Sets the shared access token to the SDK provider id. The empty object assigned here is
        // replaced on the next line by the matching DPMI entry or a new one.
        selectedMvpd = AuthMVPD().also { AuthModule.accessToken = mvpd.id }
        selectedMvpd = getProviderById(mvpd)

        // Starts the metadata chain; each step answered in setMetadataStatus requests the next.
        MetadataKey(MetadataKey.METADATA_KEY_TTL_AUTHN).apply {
            accessEnabler?.requestMetadata(this)
            Log2.verbose("${TAG}", "[delegate.selectedProvider] #callSign; ttlAuthN requested")
        }
    }

    // Metadata is fetched as a chain: ttl -> maxRating -> language -> hba_status -> upstreamUserID.
    override fun setMetadataStatus(metadataKey: MetadataKey?, metadataStatus: MetadataStatus?) {
        val metadataKeyType = metadataKey?.key ?: -1
        val metadataArguments = metadataKey?.argumentsAsString
        Log2.debug("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; metadataKeyType: %s, metadataArguments: \"%s\", metadataStatus: \"%s\"", metadataKeyName(metadataKeyType), metadataArguments, metadataStatus)
        // Any key type not listed below throws a RuntimeException out of this delegate callback.
        when (metadataKeyType) {
            MetadataKey.METADATA_KEY_TTL_AUTHN -> {
                val ttl: String? = metadataStatus?.simpleResult
                // If the SDK returns no TTL, the chain stops here and the later steps are never
                // requested.
                ttl?.let {
                    selectedMvpd?.ttl = it
                    Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_TTL_AUTHN; ttl: %s", ttl)
                    MetadataKey(MetadataKey.METADATA_KEY_USER_META).requestUserMetadata("maxRating")
                    Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_TTL_AUTHN; maxRating requested")
                }
            }
            MetadataKey.METADATA_KEY_TTL_AUTHZ -> {
                val protectedResourceID = metadataKey?.getArgument("resource_id")
                metadataStatus?.simpleResult?.let { valueTTLAuthZ: String -> }
            }
            MetadataKey.METADATA_KEY_DEVICE_ID -> {}
            MetadataKey.METADATA_KEY_USER_META -> {
                // All user-metadata requests share one key type, so the name argument set by
                // requestUserMetadata identifies which step is being answered.
                val metadataName = metadataKey?.getArgument("user_metadata_name")
                val metadataValue = metadataStatus?.userMetadataResult
                Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_USER_META; metadataName: %s, metadataValue: %s", metadataName, metadataValue)
                when (metadataName) {
                    "zip", "encryptedZip" -> {
                        // The value is cast to String and passed, possibly null, both to the
                        // queued serviceZip callbacks and to the zip authorization callback.
                        val zip = metadataValue as String?
                        notifyServiceZipCallbacks(zip)
                        notifyAuthZServiceZipSuccess(zip)
                    }
                    "maxRating" -> {
                        // Values are stored as strings. A null value is stored as null, and the
                        // chain still moves on to the next step.
                        selectedMvpd?.maxRating = metadataValue?.toString()
                        val metadataKey2 = MetadataKey(MetadataKey.METADATA_KEY_USER_META)
                        metadataKey2.requestUserMetadata("language")
                        Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_USER_META; language requested")
                    }
                    "language" -> {
                        selectedMvpd?.language = metadataValue?.toString()
                        val metadataKey2 = MetadataKey(MetadataKey.METADATA_KEY_USER_META)
                        metadataKey2.requestUserMetadata("hba_status")
                        Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_USER_META; hba_status requested")
                    }
                    "hba_status" -> {
                        // Attaches the user id captured by sendTrackingData; it is null if no
                        // type-0 event has arrived.
                        selectedMvpd?.userId = userId
                        selectedMvpd?.hbaStatus = metadataValue?.toString()
                        val metadataKey2 = MetadataKey(MetadataKey.METADATA_KEY_USER_META)
                        metadataKey2.requestUserMetadata("upstreamUserID")
                        this.setSelectedProviderCallback = null
                        Log2.verbose("${TAG}", "[delegate.setMetadataStatus] #mvpd; #callSign; #METADATA_KEY_USER_META; upstreamUserID requested")
                    }
                    "upstreamUserID" -> {
                        // A missing upstream id is stored as an empty string rather than null.
                        selectedMvpd?.upStreamUserId = (metadataValue?.toString() ?: "")
                        // Final step, run on the main thread: pending checks are resolved with the
                        // filled provider, and pending authentication requests receive it through
                        // onAuthorized.
                        mainHandler?.post {
                            selectedMvpd?.let { checkAuthenticationFlow.onAuthenticated(it) }
                            if (completeAuth) {
                                // The broadcast manager is fetched again from the stored context
                                // each time; the !! below throws if init never set the context.
                                AuthModule.broadcastManager = context?.let { LocalBroadcastManager.getInstance(it) }
                                val successIntent = Intent("AuthenticationComplete")
                                AuthModule.broadcastManager!!.sendBroadcast(successIntent)
                                completeAuth = false
                                // Preflight runs only after an explicitly selected provider
                                // finishes the chain, and it leads to preauthorizedResources.
                                preFlightCheck()
                            }
                            authenticationFlow.onAuthorized(selectedMvpd)
                        }
                    }
                }
            }
            else -> throw RuntimeException("setRequestor(): Unknown status code.")
        }
    }

    override fun setAuthenticationStatus(i: Int, errorCode: String) {
        Log2.warn("${TAG}", "[delegate.setAuthenticationStatus] status: %s, errorCode: '%s'", i, errorCode)
        when (i) {
            AccessEnabler.ACCESS_ENABLER_STATUS_ERROR -> {
                Log2.verbose("${TAG}", "[delegate.setAuthenticationStatus] status: AccessEnabler.ACCESS_ENABLER_STATUS_ERROR")
                // An error status whose code equals Logout, ignoring case, answers logout(). The
                // selection and token are cleared, and the stored logout callback runs once on the
                // main thread.
                if ("Logout".equals(errorCode, ignoreCase = true)) {
                    selectedMvpd = null
                    AuthModule.accessToken = null
                    mainHandler!!.post {
                        logoutCallback?.onLoggedOut()
                        logoutCallback = null
                    }
                } else mainHandler?.post {
                    // Records the class name and line of stack frame 2, in the form class|line,
                    // for the error report.
                    val fileTrace = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread()
                        .stackTrace[2].lineNumber
                    val errorCodeAndroid = AuthModule.AuthErrorCode.ErrorAuthentication
                    val error = AuthError2(
                        errorCodeAndroid, "",
                        fileTrace,
                        "", "", "",
                        AuthModule.StreamType.Unknown
                    )
                    AuthModule.sendBroadcastWithEvent(
                        context,
                        AuthModule.AuthEventType.ErrorObserver,
                        errorCodeAndroid,
                        error
                    )
                    checkAuthenticationFlow.onNotAuthenticated(errorCode)
                    logoutCallback?.onLoggedOut()
                    logoutCallback = null
                }
            }
            AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS -> {
                Log2.verbose("${TAG}", "[delegate.setAuthenticationStatus] status: AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS")
                // On success the SDK's setRequestorComplete is called; any status other than error
                // or success throws.
                accessEnabler?.setRequestorComplete()
            }
            else -> throw RuntimeException("setAuthnStatus(): Unknown status code.")
        }
    }

    override fun displayProviderDialog(mvpds: ArrayList<Mvpd>?) {
        Log2.debug("${TAG}", "[delegate.displayProviderDialog] mvpds: %s", mvpds)
        // Runs on the main thread. With no DPMI URL configured, it returns without giving the
        // authentication flow any list.
        mainHandler?.post {
            if (TextUtils.isEmpty(moduleConfig.dpimUrl)) {
                Log2.trace("${TAG}", "[delegate.displayProviderDialog] #mvpd; #callSign; rejected (dpimUrl is null/empty)")
                return@post
            }
            // A non-empty list fetched earlier is reused. An empty result leaves providers empty,
            // so the next dialog fetches again.
            if (providers.isNotEmpty()) {
                authenticationFlow.onMvpdListReceived(providers.toMutableList())
                return@post
            }

            val context = context
            val dpmiUrl = moduleConfig.dpimUrl
            // Fetched on the AsyncTask thread pool. The response replaces both providers and the
            // error mapping, and a null response gives an empty list and an empty map.
            DpmiListTask(context, dpmiUrl) { dpmiResponse ->
                providers = (dpmiResponse?.mvpdWhitelist ?: emptyList())
                dpmiErrorMapping = dpmiResponse?.getErrorMappings() ?: HashMap()
                authenticationFlow.onMvpdListReceived(providers.toMutableList())
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    override fun setRequestorComplete(status: Int) {
        Log2.debug("${TAG}", "[delegate.setRequestorComplete] status: %s", status)
        when (status) {
            // Each result reaches the init callback at most once, because the callback is set to
            // null after use; a later call finds it null and does nothing.
            AccessEnabler.ACCESS_ENABLER_STATUS_ERROR -> mainHandler!!.post {
                Log2.verbose("${TAG}", "[delegate.setRequestorComplete] status: AccessEnabler.ACCESS_ENABLER_STATUS_ERROR")
                initAuthManagerCallback?.let {
                    it.onInitError(InitError(0, "Adobe Pass ConfigError", "Initialization failed. SyvaLor failed to set requestor ID"))
                    initAuthManagerCallback = null
                }
            }
            AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS -> mainHandler!!.post {
                Log2.verbose("${TAG}", "[setRequestorComplete] status: AccessEnabler.ACCESS_ENABLER_STATUS_SUCCESS")
                initAuthManagerCallback?.let {
                    // On success, the SDK is told the requestor setup is complete before init
                    // success is reported.
                    accessEnabler?.setRequestorComplete()
                    it.onInitSuccess()
                    initAuthManagerCallback = null
                }
            }
            else -> throw RuntimeException("setRequestor(): Unknown status code.")
        }
    }

    /**
     * Held from init until the requestor result arrives or init fails.
     */
    private var initAuthManagerCallback: AuthenticationService.InitCallback? = null
    private var context: Context? = null
    /**
     * Main-looper handler created in init. Methods that use mainHandler!! throw
     * NullPointerException if they are called before init.
     */
    private var mainHandler: Handler? = null

    @SuppressLint("HardwareIds")
    override fun init(context: Context, callback: AuthenticationService.InitCallback) {
        // The context, callback and handler are stored before the SDK is created, because the
        // delegate callbacks and the error paths below depend on them.
        this.context = context
        this.initAuthManagerCallback = callback
        mockAdobeError = loadMockError(context)
        Log2.debug("${TAG}", "[init] mockAdobeError: %s", mockAdobeError)
        mainHandler = Handler(context.getMainLooper())
        // Only RuntimeException reports init as ready. An AccessEnablerException is logged and
        // reported to the init callback as an init error.
        try {
            val environment = moduleConfig.adobeEnvironment
            val pubkey = moduleConfig.softwareStatement
            Log2.verbose("${TAG}", "[init] environmentURL: %s, softwareStatementHash: %s", environment, pubkey.hashCode())
            Log2.debug("AccessEnablerProxy", "<init> softwareStatement: %s, environmentURL: %s", pubkey.hashCode(), environment)
            // Creates the SDK instance for the configured environment and software statement, then
            // applies the options built by AccessEnablerOptions.
            val instance = AccessEnabler.Factory.getInstance(context, environment, pubkey, null)
            val accessEnablerOptions = AccessEnablerOptions(context)
            instance.setOptions(accessEnablerOptions.build())
            // All later SDK calls go through this proxy; it stays null if creation fails.
            accessEnabler = AccessEnablerProxy(instance!!)
            Log2.verbose("${TAG}", "[init] accessEnabler.setDelegate: %s", this)
            // The delegate must be set before setRequestor, because the requestor result arrives
            // through setRequestorComplete on this object.
            accessEnabler?.setDelegate(this)
            setRequestor(context)
        } catch (e: AccessEnablerException) {
            Log.e("AuthModule", e.toString())
            callback.onInitError(InitError(0, "Adobe Pass ConfigError", "Failed to initialize SyvaLor library"))
            initAuthManagerCallback = null
            return
        } catch (e: RuntimeException) {
            val fileTrace = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread()
                .stackTrace[2].lineNumber
            val errorCodeAndroid = AuthModule.AuthErrorCode.ErrorAuthInitializationError
            val errorAndroid =  AuthError2(
                errorCodeAndroid,
                "Trying to Init Clientless",
                fileTrace,
                "AmazonSSOInitError",
                "",
                "",
                AuthModule.StreamType.Unknown
            )
            AuthModule.sendBroadcastWithEvent(
                context,
                AuthModule.AuthEventType.ErrorObserver,
                errorCodeAndroid,
                errorAndroid
            )
            Log.e(TAG, e.toString())
            // Along with the error broadcast, returning here skips the DPMI fetch below.
            callback.onInitReady()
            return
        }

        // With a DPMI URL configured, the error mapping is stored and any session key is emitted
        // on malformedDPMIResponse. As that is a PublishSubject, only observers subscribed at that
        // moment receive the key.
        if (!TextUtils.isEmpty(moduleConfig.dpimUrl)) {
            val dpmiUrl = moduleConfig.dpimUrl
            DpmiListTask(context, dpmiUrl) { dpmiResponse ->
                Log2.verbose("${TAG}", "[init] #callSign; received DpmiResponse")
                dpmiErrorMapping = dpmiResponse?.getErrorMappings() ?: HashMap()
                dpmiResponse?.sessionKey?.let { malformedDPMIResponse.onNext(it) }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    /**
     * Must be called before init; it supplies the environment, software statement, requestor id,
     * resources and DPMI URL.
     */
    override fun initWithConfig(moduleConfig: ModuleModel) {
        this.moduleConfig = moduleConfig
    }

    private val malformedDPMIResponse: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
    private var dpmiErrorMapping: HashMap<String, Any>? = null

    override fun getMalformedDPMIResponse() = malformedDPMIResponse

    override fun getDpmiErrorMapping() = dpmiErrorMapping

    override fun getConfig(): ModuleModel = moduleConfig

    // The access enabler library's version.
    val version: String get() {
        val version: String? = AccessEnabler.getVersion()
        Log2.debug("$TAG", "[getVersion] version: %s", version)
        // Throws NullPointerException if the library returns no version.
        return version!!
    }

    /**
     * The attached service receives the calls routed to it whenever it reports an active temp
     * pass; with null, those checks are false.
     */
    override fun setClientlessModule(clientless: AuthenticationService?) {
        this.clientless = clientless
    }

    private var clientless: AuthenticationService? = null

    /**
     * Null until init creates it, and calls made through ?. before then do nothing.
     */
    var accessEnabler: AccessEnablerApi? = null
        private set

    /**
     * Set in setRequestorId and compared with resource ids in setToken and tokenRequestFailed to
     * recognize the zip authorization.
     */
    private var requestorId: String? = null
    fun getRequestorId(): String? {
        return requestorId
    }

    private fun setRequestor(context: Context) {
        // With an SDK instance, the configured requestor id is registered; requestorId!! throws if
        // the config has none, and init catches that as a RuntimeException. Without an instance,
        // an init error is broadcast and reported.
        if (accessEnabler != null) {
            val requestorId = moduleConfig.requestorId
            Log2.verbose("${TAG}", "[setRequestor] requestorId: '%s'", requestorId)
            setRequestorId(requestorId!!)
        } else {
            Log.e(TAG, "Failed to configure the AccessEnabler library.")
            val fileTrace = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread()
                .stackTrace[2].lineNumber
            val errorCodeAndroid = AuthModule.AuthErrorCode.ErrorAuthInitializationError
            val errorAndroid = AuthError2(
                errorCodeAndroid,
                "Failed to configure the AccessEnabler library",
                fileTrace,
                "",
                "",
                "",
                AuthModule.StreamType.Unknown
            )
            AuthModule.sendBroadcastWithEvent(
                context,
                AuthModule.AuthEventType.ErrorObserver,
                errorCodeAndroid,
                errorAndroid
            )
            // The !! relies on init having stored the callback first.
            initAuthManagerCallback!!.onInitError(InitError(0, "Adobe Pass ConfigError", "Failed to initialize SyvaLor library"))
        }
    }

    private fun setRequestorId(requestorId: String) {
        Log2.debug("${TAG}", "[setRequestorId] requestorId: %s", requestorId)
        // Kept locally for matching later zip tokens; the SDK answers the registration through
        // setRequestorComplete.
        this.requestorId = requestorId
        accessEnabler?.setRequestorId(requestorId)
    }

    override fun setSelectedProvider(selectedProvider: String?, callback: AuthenticationService.AuthStatusCallback?, setSelectedProviderCallback: AuthenticationService.ProviderSelectionCallback?) {
        Log2.debug("${TAG}", "[setSelectedProvider] #mvpd; #callSign; #configDebug; providerId: %s, callback: %s", selectedProvider, callback)
        // Sets completeAuth and issues selectProvider through the check flow with expired = true.
        // The outcome returns through selectedProvider and the metadata chain.
        completeAuth = true
        checkAuthenticationFlow.requestCheck(callback, expired = true) {
            accessEnabler?.selectProvider(selectedProvider)
        }
        // Stored after the request is queued; the hba_status step of the chain releases it.
        this.setSelectedProviderCallback = setSelectedProviderCallback
    }

    override fun checkAuthenticationStatus(callback: AuthenticationService.AuthStatusCallback) {
        if (clientless?.isTempPassActive() == true) {
            clientless?.checkAuthenticationStatus(callback)
            return
        }
        Log2.debug("${TAG}", "[checkAuthenticationStatus] #callSign; #configDebug; callback: %s", callback)
        // If the selected provider already has a non-empty ttl, it is reported as authenticated at
        // once without asking the SDK. logout clears the selection, which ends this shortcut.
        if (selectedMvpd != null && !TextUtils.isEmpty(selectedMvpd?.ttl)) {
            Log2.trace("${TAG}", "[checkAuthenticationStatus] #callSign; #configDebug; skip (already has valid selectedMvpd): %s", selectedMvpd)
            callback.onAuthenticated(selectedMvpd!!)
            return
        }
        checkAuthenticationFlow.requestCheck(callback) {
            accessEnabler?.checkAuthentication()
        }
    }

    override fun removeCallback(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug("${TAG}", "[removeCheckAuthenticationStatusCallback] #callSign; #configDebug; callback: %s", callback)
        // Removal is posted to the main thread, in the same way as the other overload.
        mainHandler!!.post { checkAuthenticationStatusCallback.remove(callback) }
    }

    override fun clearCallbacks() {
        Log2.debug("${TAG}", "[clearCheckAuthenticationStatusCallback] #callSign; #configDebug; callbacks.size: %s", checkAuthenticationStatusCallback.size)
        // Unlike removeCallback, this clears the set immediately on the calling thread.
        checkAuthenticationStatusCallback.clear()
    }

    override fun checkAdobeAuthStatus(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug("${TAG}", "[checkAdobeAuthStatus] #callSign; #configDebug; callback: %s", callback)
        if (clientless?.isTempPassActive() == true) {
            clientless?.checkAdobeAuthStatus(callback)
            return
        }
        // Same as checkAuthenticationStatus except that it always asks the SDK, with no
        // cached-provider shortcut.
        checkAuthenticationFlow.requestCheck(callback) {
            accessEnabler?.checkAuthentication()
        }
    }

    override fun completeAuthentication(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug("${TAG}", "[completeAuthentication] #callSign; #configDebug; callback: %s", callback)
        // Asks the SDK to finish authentication, and the check flow tracks the result like the
        // other checks.
        checkAuthenticationFlow.requestCheck(callback) {
            accessEnabler?.completeAuthentication()
        }
    }

    override fun isTempPassActive(): Boolean =
        clientless?.isTempPassActive() ?: false

    override fun logout(logoutCallback: AuthenticationService.LogoutCallback?) {
        Log2.debug("${TAG}", "[logout] #callSign; #configDebug; callback: %s", logoutCallback)
        // The selection and access token are cleared before the SDK answers, so
        // checkAuthenticationStatus stops its shortcut at once.
        selectedMvpd = null
        AuthModule.accessToken = null
        // With an active temp pass the clientless service also logs out, and the SDK logout below
        // still runs.
        if (clientless?.isTempPassActive() == true) clientless?.logout(logoutCallback)
        // Invoked later from setAuthenticationStatus when the SDK reports the result.
        this.logoutCallback = logoutCallback
        accessEnabler?.logout()
    }

    /**
     * The single pending zip authorization callback; a second authorizeForServiceZip replaces the
     * first.
     */
    private var authZServiceCallback: AuthenticationService.ServiceZipCallback? = null

    private fun notifyAuthZServiceZipSuccess(serviceZip: String?) {
        // A local copy is taken so the posted lambda calls the callback present now, even if the
        // field changes before the lambda runs.
        val authZServiceCallback = authZServiceCallback
        if (authZServiceCallback == null) {
            Log2.trace("${TAG}", "[delegate.notifyAuthZServiceZipSuccess] #callSign; rejected (authZServiceCallback is null): %s", serviceZip)
        } else {
            Log2.debug("${TAG}", "[delegate.notifyAuthZServiceZipSuccess] #callSign; finalAuthZServiceCallback: %s", authZServiceCallback)
            mainHandler?.post {
                authZServiceCallback.onServiceZip(serviceZip.orEmpty())
                Log2.verbose("${TAG}", "[delegate.notifyServiceZipSuccess] #callSign; finalAuthZServiceCallback: %s, authZServiceCallback: %s", authZServiceCallback, this.authZServiceCallback)
                // The field is cleared only if it still holds the same callback. For example, if A
                // is being answered while a newer request has stored B, B stays pending for its
                // own answer.
                if (authZServiceCallback === this.authZServiceCallback) {
                    Log2.verbose("${TAG}", "[delegate.notifyServiceZipSuccess] #callSign; drop to null 'authZServiceCallback'")
                    this.authZServiceCallback = null
                }
            }
        }
    }

    // Each pending callback is invoked once, with the zip as received (possibly null), and then dropped.
    @Suppress("UNCHECKED_CAST")
    private fun notifyServiceZipCallbacks(serviceZip: String?) {
        // A null zip is logged with hash -1.
        val serviceZipHash = serviceZip?.hashCode() ?: -1
        Log2.debug("${TAG}", "[notifyServiceZipCallbacks] #callSign; serviceZipCallbacks.size: %s, serviceZip[%s]: '%s'", serviceZipCallbacks.size, serviceZipHash, serviceZip)
        if (serviceZipCallbacks.isEmpty()) return
        val iterator = serviceZipCallbacks.iterator()
        while (iterator.hasNext()) {
            val serviceZipCallback = iterator.next()
            Log2.verbose("${TAG}", "[notifyServiceZipCallbacks] #callSign; serviceZipCallback[%s]: %s", serviceZipHash, serviceZipCallback)
            (serviceZipCallback as (String?) -> Unit)(serviceZip)
            // Removing through the iterator drops each callback right after its call, so the set
            // is empty at the end.
            iterator.remove()
        }
    }
    companion object {
        private const val TAG = "SyvaLorFTV"

        private const val ADOBE_PROD = "sp.auth.adobe.com/adobe-services"
        private const val ADOBE_STAGE = "sp.auth-staging.adobe.com/adobe-services"

        /**
         * Gives metadata key numbers readable names for the log in setMetadataStatus; an unmatched
         * value prints as METADATA_KEY_UNKNOWN followed by the number.
         */
        private fun metadataKeyName(metadataKey: Int): String = when (metadataKey) {
            MetadataKey.METADATA_KEY_TTL_AUTHN -> "METADATA_KEY_TTL_AUTHN"
            MetadataKey.METADATA_KEY_TTL_AUTHZ -> "METADATA_KEY_TTL_AUTHZ"
            MetadataKey.METADATA_KEY_DEVICE_ID -> "METADATA_KEY_DEVICE_ID"
            MetadataKey.METADATA_KEY_USER_META -> "METADATA_KEY_USER_META"
            255 -> "METADATA_KEY_INVALID"
            else -> String.format("METADATA_KEY_UNKNOWN(%s)", metadataKey)
        }
    }
}
