/*
 * Implements a player authentication service that signs a device in with a pay-TV provider through
 * a Retrofit-backed repository, and tracks the chosen provider and any temp pass. initWithConfig
 * must run before init. init builds the main-thread Handler, the API config and the repository,
 * then fetches the provider list. Repository calls run in a Default-dispatcher coroutine scope and
 * switch to Dispatchers.Main before callbacks are invoked. checkAuthentication is the shared step
 * that sets selectedMvpd and AuthModule.accessToken. Sign-in polling reposts mUpdateTimeTask on
 * the Handler and is bounded by count and pollAttempts; the fetched provider list is cached in
 * mvpdList and used to resolve a token to a provider.
 */
package com.cylara.clientless_auth

import syvalor.api.SyvaLorApi
import syvalor.api.SyvaLorApiConfig
import syvalor.api.SyvaLorMetadataApi
import syvalor.api.SyvaLorRepositoryImpl
import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import app.auth2.authorizeResource
import app.auth2.fetchServiceZip
import app.auth3.AuthModule
import app.logging.Log2
import retrofit2.Retrofit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonElement
import com.cylara.android.player_config.model.ModuleModel
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.DpmiListTask
import com.cylara.playback_auth_base.model.AuthMVPD
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import com.cylara.playback_auth_base.module.PlayerModule

class Clientless : PlayerModule, AuthenticationService {
    /**
     * Set only in init; authorizeResource and the old serviceZip path use it with !!, so calling
     * them before init throws.
     */
    internal var context: Context? = null
    internal lateinit var syvaLorApiConfig: SyvaLorApiConfig
    private lateinit var syvaLorRepository: SyvaLorMetadataApi
    /**
     * Built on the context's main looper in init; it is lateinit, so any post made before init
     * throws.
     */
    internal lateinit var mHandler: Handler
    private val malformedDPMIResponse: io.reactivex.subjects.PublishSubject<String> = io.reactivex.subjects.PublishSubject.create()
    /**
     * Poll counter read against pollAttempts: values strictly between 0 and pollAttempts report
     * sign-in in progress, and a value at or above pollAttempts makes the poll task cancel the
     * login.
     */
    var count = 0

    /**
     * Background scope for repository calls; each launch switches to Dispatchers.Main before it
     * hands a result to a callback.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private var tempPassId: String? = null
    var selectedMvpd: AuthMVPD? = null
    var requestorId: String? = null
    /**
     * Null until the first fetch, and an empty list when the provider task returns nothing; both
     * null and empty make getMvpdList and checkAuthentication fetch again.
     */
    private var mvpdList: List<AuthMVPD>? = null
    internal var getAuthenticationCallback: AuthenticationService.MvpdAuthCallback? = null
    internal var selectedProviderCallback: AuthenticationService.AuthStatusCallback? = null
    private var initAuthManagerCallback: AuthenticationService.InitCallback? = null
    private var dpmiErrorMapping: HashMap<String, Any>? = null
    private var adobeErrorMapping: HashMap<*, *>? = null

    /*
     * This flag will determine when to Trigger particular api behaviour
     * if value is true meaning is the Existing Functionality Working
     * if false Enable new Flow for SyvaLorInitialize
     * */
    private var useOldApi = false

    private lateinit var moduleConfig: ModuleModel

    /**
     * moduleConfig is lateinit and init reads it at once, so this must be called first; getConfig
     * also throws until then.
     */
    override fun initWithConfig(moduleConfig: ModuleModel) {
        this.moduleConfig = moduleConfig
    }

    override fun getConfig(): ModuleModel = moduleConfig

    val malformedAdobeResponse: io.reactivex.subjects.PublishSubject<String> =
        io.reactivex.subjects.PublishSubject.create()

    override fun getMalformedDPMIResponse(): io.reactivex.subjects.PublishSubject<String> {
        return malformedDPMIResponse
    }

    override fun setClientlessModule(clientlessModule: AuthenticationService?) {}

    /**
     * The suppression covers reading ANDROID_ID. Only its String hashCode, as decimal text, goes
     * into the config, so the same id always yields the same value.
     */
    @SuppressLint("HardwareIds")
    override fun init(context: Context, callback: AuthenticationService.InitCallback) {
        this.context = context
        this.initAuthManagerCallback = callback
        mHandler = Handler(context.mainLooper)
        val requestorId = moduleConfig.requestorId
        val publicKey = moduleConfig.publicKey
        val privateKey = moduleConfig.privateKey
        val appId = moduleConfig.appId
        val serverUrl = moduleConfig.server
        val pollInterval = moduleConfig.pollinterval
        val pollAttempts = moduleConfig.pollattempts
        val activationUrl = moduleConfig.activationUrl
        val deviceType = moduleConfig.deviceType
        val androidIdHashCode =
            Settings.Secure.getString(context.contentResolver, "android_id").hashCode().toString()
        syvaLorApiConfig = SyvaLorApiConfig(
            requestorId,
            publicKey,
            privateKey,
            appId,
            serverUrl,
            pollInterval,
            pollAttempts,
            activationUrl,
            deviceType,
            androidIdHashCode
        )
        /* Retrofit Initialize */
        val retrofitInstance: Retrofit = Retrofit.Builder()
            .baseUrl("https://" + syvaLorApiConfig.serverUrl)
            .addConverterFactory(
                // The answers read as org.json objects (preauthorize, free preview) are made from the JSON text:
                // Gson's reflection gave them empty.
                retrofit2.converter.gson.GsonConverterFactory.create(
                    com.google.gson.GsonBuilder().registerTypeAdapter(JSONObject::class.java,
                        com.google.gson.JsonDeserializer { json, _, _ -> JSONObject(json.toString()) }).create()
                )
            ).build()

        val syvaLorService = retrofitInstance.create(SyvaLorApi::class.java)
        syvaLorRepository = SyvaLorRepositoryImpl(syvaLorService, syvaLorApiConfig)

        Log2.debug("Clientless", "[init] #sensitive; syvaLorApiConfig: %s", syvaLorApiConfig)
        // Fetch the DPMI list as part of the init flow
        fetchMvpdList(InitMvpdListHandler(callback, this))
    }

    /**
     * External facing functional methods that extends [AuthenticationService]
     */
    override suspend fun attemptTempPassInitialization(tempPassId: String?, mrssResourceId: String?): Boolean {
        Log2.debug("Clientless","[isTempPassAvailable] #callSign; #configDebug; #isTempPassAvailable")
        // Checks run in order: an active, unexpired temp pass returns true first; otherwise any
        // selected provider with a non-empty id counts as signed in, and no temp pass request is
        // made.
        if (isMvpdTempPass() && isTempPassActive()) {
            Log2.debug("Clientless", "[isTempPassAvailable] already authorized")
            return true
        } else {
            Log2.debug("Clientless", "[isTempPassAvailable] selectedMvpd: %s", selectedMvpd)
        }
        if (selectedMvpd != null && !selectedMvpd?.mvpdId.isNullOrEmpty()) {
            Log2.debug("Clientless", "[isTempPassAvailable] already authenticated: %s", selectedMvpd)
            return true
        }
        // Stored before the request, so getTempPassId reports this id even when the pass turns out
        // inactive.
        this.tempPassId = tempPassId
        val zResponse = syvaLorRepository.fetchTempPassInfo(tempPassId)
        //204 represents temp pass is active
        if (zResponse.code() == 204) {
            Log2.debug("Clientless","Temp Pass is active with response: $zResponse")
            try {
                // On a response code above 400 or an empty body, checkAuthentication has already
                // cleared the access token and selection before throwing, so a false result here
                // leaves no provider selected.
                selectedMvpd = checkAuthentication(mrssResourceId)
            } catch (e: Exception) {
                Log2.info(
                    "Clientless",
                    "[isTempPassAvailable] #checkAuthentication Failed: %s",
                    e
                )
                return false
            }

            // Forces the flag even when the token has no "temppass" in it, so isMvpdTempPass
            // becomes true and isTempPassActive then rests only on the ttl.
            selectedMvpd?.active = true

            Log2.debug("Clientless", "[isTempPassAvailable] #callSign mvpd: %s", selectedMvpd)
            return true
        }
        Log2.debug("Clientless","Temp Pass is not active")
        return false
    }

    override fun preFlightCheck() {
        coroutineScope.launch {
            val response = syvaLorRepository.fetchResourceList(moduleConfig.resources)
            // A null body becomes an empty object, which makes the later read of "resources" throw
            // JSONException; the broadcast then carries two empty lists beside the configured
            // ones.
            val responseJsonObject: JSONObject = response.body() as JSONObject? ?: JSONObject()
            Log2.debug("Clientless", "[preFlightCheck] response: %s", responseJsonObject)
            withContext(Dispatchers.Main, PreFlightCheckCoroutine(this@Clientless, responseJsonObject))
        }
    }

    internal fun preFlightCheck(response: JSONObject) {
        val authResources = ArrayList<String>()
        val notAuthResources = ArrayList<String>()

        // A JSONException stops the loop at the failing entry, but ids already sorted stay: if the
        // third entry lacks "authorized", the first two still go out in the broadcast.
        try {
            val resources = response.getJSONArray("resources")
            for (i in 0 until resources.length()) {
                val resource = resources.get(i) as JSONObject
                val authorized = resource.getBoolean("authorized")
                val resourceId = resource.getString("id")
                if (authorized) {
                    authResources.add(resourceId)
                } else {
                    notAuthResources.add(resourceId)
                }
            }
        } catch (e: JSONException) {
            Log2.info("Clientless", "[preFlightCheck] failed: %s", e)
        }

        // Receivers get the ids the server marked authorized, the ids it marked not authorized,
        // and the configured list that was sent to fetchResourceList.
        val preflightData: MutableMap<String, Any> = HashMap()
        preflightData["authResources"] = authResources
        preflightData["notAuthResources"] = notAuthResources
        preflightData["allresources"] = moduleConfig.resources as ArrayList<String>

        AuthModule.sendBroadcastWithEvent(
            context,
            AuthModule.AuthEventType.AuthStateObserver,
            AuthModule.AuthStatus.PreFlight,
            preflightData
        )
    }

    override fun getMvpdList(callback: (List<AuthMVPD>) -> Unit) {
        // A fetch answers null when dpimUrl is empty; orEmpty turns that into an empty list, so
        // the callback always gets a non-null list.
        if (mvpdList.isNullOrEmpty()) {
            Log2.debug("Clientless", "[getMvpdList] #mvpd; no args")
            fetchMvpdList(MvpdListCallback { callback(it.orEmpty()) })
        } else {
            Log2.verbose("Clientless", "[getMvpdList] #mvpd; completed (already fetched)")
            callback(mvpdList.orEmpty())
        }
    }

    override fun getDpmiErrorMapping(): HashMap<String, Any>? {
        return dpmiErrorMapping
    }

    fun setDpmiErrorMapping(dpmiErrorMapping: HashMap<String, Any>?) {
        this.dpmiErrorMapping = dpmiErrorMapping
    }

    override fun isMvpdTempPass(): Boolean {
        // Reads only the flag; expiry is checked separately by isTempPassActive.
        return selectedMvpd?.active == true
    }

    override fun checkAdobeAuthStatus(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug("Clientless", "[checkAdobeAuthStatus] #callSign; callback: %s", callback)
        checkAuthenticationStatus(callback)
    }

    override fun checkAuthenticationStatus(callback: AuthenticationService.AuthStatusCallback) {
        Log2.debug("Clientless", "[checkAuthenticationStatus] #callSign; callback: %s", callback)
        coroutineScope.launch {
            try {
                // An empty resource id is passed for a plain status check; success and failure are
                // both delivered on the main thread.
                val mvpd = checkAuthentication("")
                withContext(Dispatchers.Main, CheckAuthenticationStatusSuccess(callback, mvpd))
            } catch (e: Exception) {
                Log2.debug("Clientless", "[checkAuthenticationStatus] #callSign; onNotAuthenticated: %s", e.message)
                withContext(Dispatchers.Main, CheckAuthenticationStatusFailure(callback, e))
            }
        }
    }

    override fun tempPassLogout() {
        // The selection is cleared at once and a new device token is requested in the background;
        // unlike logout, AuthModule.accessToken is kept and no callback is invoked.
        selectedMvpd = null
        coroutineScope.launch { syvaLorRepository.fetchDeviceToken() }
    }

    override fun loginCanceled(callback: AuthenticationService.LoginCanceledCallback) {
        // Pending poll runs are removed before the caller is told, so no further status check is
        // scheduled by this handler.
        mHandler.removeCallbacks(mUpdateTimeTask)
        callback.onCanceled()
    }

    /**
     * Each run either checks status or posts a cancel, and then always reposts itself one poll
     * interval later, e.g. pollInterval 5 gives 5000 ms. Once count reaches pollAttempts, the
     * cancel is posted before the repost; on the same looper it runs first and removes that
     * repost, which ends the loop.
     */
    internal var mUpdateTimeTask: Runnable = Runnable {
        if (count < syvaLorApiConfig.pollAttempts) {
            checkAuthenticationStatus(UpdateTimeTask(this))
        } else {
            mHandler.post { loginCanceled(UserNotAuthenticatedCallback(this)) }
        }
        mHandler.postDelayed(mUpdateTimeTask, syvaLorApiConfig.pollInterval * 1000L)
    }

    override fun removeCallback(getAuthenticationCallback: AuthenticationService.MvpdAuthCallback) {}

    override fun getAuthentication(callback: AuthenticationService.MvpdAuthCallback) {
        Log2.debug("Clientless", "[getAuthentication] no args")
        // Stored so the status task posted next can report to it; the check starts on the main
        // thread.
        getAuthenticationCallback = callback
        mHandler.post { checkAuthenticationStatus(GetAuthenticationTask(this)) }
    }

    fun checkAuthencationPoll() {
        Log2.debug("Clientless", "[checkAuthencationPoll] no args")
        // Starts the loop one interval later rather than at once; setSelectedProvider and
        // loginCanceled stop it.
        mHandler.postDelayed(mUpdateTimeTask, syvaLorApiConfig.pollInterval * 1000L)
    }

    override fun authorizeResource(
        mrssResourceId: String,
        callback: AuthenticationService.ResourceAuthCallback
    ) {
        Log2.debug("Clientless", "[authorizeResource] resourceId: %s", mrssResourceId)
        // Needs init to have run, both for the context and for the lateinit config.
        authorizeResource(this.context!!, syvaLorApiConfig, mrssResourceId, callback)
    }

    override fun serviceZip(callback: (serviceZip: String?) -> Unit) {
        Log2.debug("Clientless", "[getServiceZip] #callSign; callback: %s", callback)
        if (useOldApi) {
            fetchServiceZip(context!!, syvaLorApiConfig, mHandler, callback)
        } else {
            coroutineScope.launch {
                try {
                    val deviceConfig = syvaLorRepository.fetchDeviceConfig().body()?.data
                    // zip is preferred, then encryptedZip, then an empty string; e.g. a null zip
                    // with encryptedZip "abc" yields "abc". Only JSONException is caught here, so
                    // other failures never reach the callback.
                    val serviceZip: String = deviceConfig?.zip ?: (deviceConfig?.encryptedZip ?: "")
                    Log2.warn(
                        "Clientless",
                        "[getServiceZip.onSuccess] #callSign; serviceZip: %s",
                        serviceZip
                    )
                    withContext(Dispatchers.Main, ServiceZipCoroutine(callback, serviceZip))


                } catch (e: JSONException) {
                    Log2.info("Clientless", "[getServiceZip.onFailed] #callSign; failed: %s", e)
                    withContext(Dispatchers.Main, ServiceZipFailureCoroutine(callback))
                }
            }
        }
    }

    override fun authorizeForServiceZip(callback: AuthenticationService.ServiceZipCallback) {
        Log2.debug("Clientless", "[authorizeForserviceZip] callback: %s", callback)
        // serviceZip takes a function, so the typed callback is wrapped in an object that is
        // invoked with the zip string.
        this.serviceZip(
            ServiceZipCallback(
                callback
            )
        )
    }

    override fun removeCallback(checkAuthenticationStatusCallback: AuthenticationService.AuthStatusCallback) {}

    fun getVersion(): String {
        return "1.0.0"
    }


    override fun setSelectedProvider(
        it: String?,
        statusCallback: AuthenticationService.AuthStatusCallback?,
        selectionCallback: AuthenticationService.ProviderSelectionCallback?
    ) {
        Log2.debug("Clientless", "[setSelectedProvider] #mvpd; providerId: %s, callback: %s", it, statusCallback)
        // The provider signs in where its registration code is entered (the second screen): a chosen one gets a
        // new code for the authentication request, then the poll, whose sign-in answers the status callback; none
        // (the picker was left) ends the poll.
        selectedProviderCallback = statusCallback
        // The provider id itself is not stored; only whether it is null decides if a new
        // registration code is requested.
        mHandler.removeCallbacks(mUpdateTimeTask)
        if (it != null) {
            GetAuthenticationTask.requestRegCode(this)
        }
    }

    override fun getTempPassId(): String? {
        return tempPassId
    }

    override suspend fun resetTempPass(tempPassKey: String?): Int? {
        // logout only launches a coroutine, so the expiry lookup can run before logout's token
        // fetch and state clearing finish. The result is whatever Int? the repository returns for
        // this key and device hash.
        logout()
        return syvaLorRepository.getExpiryStatus(tempPassKey, syvaLorApiConfig.androidIdHashCode)
    }

    override fun clearCallbacks() {
    }

    override fun completeAuthentication(callback: AuthenticationService.AuthStatusCallback) {
    }

    override fun getTempPassTtl(): Long {
        // Gives 0 when nothing is selected; otherwise it gives the provider's ttl in milliseconds,
        // or 0 when that is null.
        return if (selectedMvpd != null) {
            selectedMvpd?.getTtlMillis() ?: 0L
        } else 0
    }
    /**
     * Suspend methods
     * */
    override suspend fun clearTempPass() {
        // Logs out only when the selected provider has the active flag; it then suspends until the
        // callback given to logout resumes the continuation. Otherwise it returns at once.
        if (isMvpdTempPass()) {
            Log2.debug("Clientless", "[clearTempPass] #callSign; #configDebug; #clearTempPass")
            suspendCoroutine<Unit> { continuation ->
                logout(ResumeOnAuthenticated(continuation))
            }
        }
    }

    override fun isAuthenticationInProgress(): Boolean {
        // With pollAttempts 10: a count of 0 gives false, 3 gives true, and 10 gives false.
        return count > 0 && count < syvaLorApiConfig.pollAttempts
    }

    override fun logout(callback: AuthenticationService.LogoutCallback?) {
        Log2.debug("Clientless", "[logout] no args")
        // The steps run in order: a new device token is fetched, then the token and selection are
        // cleared, then the possibly null callback is invoked on Main.
        coroutineScope.launch {
            syvaLorRepository.fetchDeviceToken()
            AuthModule.accessToken = null
            selectedMvpd = null
            withContext(
                Dispatchers.Main,
                LogoutCoroutine(
                    callback
                )
            )

        }
    }

    override fun isTempPassActive(): Boolean {
        var isActive = false
        if (selectedMvpd != null) {
            if (selectedMvpd?.active == true) {
                // The ttl must lie strictly after the current time; a missing ttl counts as 0, so
                // the pass reads as inactive.
                isActive = (selectedMvpd?.getTtlMillis() ?: 0L) > System.currentTimeMillis()
            }
        }
        Log2.debug(
            "Clientless",
            "[isTempPassActive] #isTempPassActive #mvpd isActive: %s, selectedMvpd: %s",
            isActive,
            selectedMvpd
        )
        return isActive
    }

    private suspend fun checkAuthentication(mrssResourceId: String?): AuthMVPD {
        val authNDeviceConfigResponse = syvaLorRepository.fetchMrssResource(mrssResourceId)

        val authNDeviceConfig = authNDeviceConfigResponse.body()
        val code = authNDeviceConfigResponse.code()
        // Only codes above 400 fail, so a 400 response with a body carries on. A 401 or 500 clears
        // the token and selection and throws with the code as its message.
        if (code > 400 || authNDeviceConfig == null) {
            Log2.debug(
                "Clientless",
                "[checkAuthenticationStatus] #callSign; onNotAuthenticated: %s",
                code.toString()
            )
            AuthModule.accessToken = null
            selectedMvpd = null
            throw Exception(authNDeviceConfigResponse.code().toString())
        }

        // A body without mvpd throws here without clearing the earlier token or selection, unlike
        // the code check above.
        val token = authNDeviceConfig.mvpd ?: throw Exception("MVPD not found")
        AuthModule.accessToken = token

        // Filled here so getProviderById can match the token against the provider list.
        if (mvpdList.isNullOrEmpty()) {
            mvpdList = fetchAuthMVPDList()
        }

        // expires is read as epoch milliseconds; a missing value gives "0", which formats as the
        // epoch in the default time zone. Non-numeric text throws NumberFormatException out of
        // this method.
        val expires = authNDeviceConfig.expires ?: "0"
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss 'GMT' Z", Locale.US)
        val expiresDate = Calendar.getInstance()
        expiresDate.timeInMillis = expires.toLong()
        val ttl = dateFormat.format(expiresDate.time)
        val userId = authNDeviceConfig.userId
        // A match returns the cached list entry itself, so apply updates that entry inside
        // mvpdList; an unknown token gives a new, unlisted AuthMVPD.
        val mvpd = getProviderById(token).apply {
            mvpdId = token
            this.userId = userId
            this.ttl = ttl
        }

        /* Mark the provider as active in order to set up the temp pass */
        if (token.contains("temppass", ignoreCase = true)) {
            mvpd.active = true
        }

        // Set before the device config request, so a metadata failure still leaves this provider
        // selected.
        selectedMvpd = mvpd

        try {
            val deviceConfigResponse = syvaLorRepository.fetchDeviceConfig()

            val code = deviceConfigResponse.code()
            // A code above 400 returns the provider without rating, upstream id or HBA data; only
            // JSONException is caught below.
            if (code > 400) {
                return mvpd
            }
            val authNDeviceConfig = deviceConfigResponse.body()
            // userId is preferred over upstreamUserId, falling back to an empty string.
            val upStreamUserId = authNDeviceConfig?.data?.userId ?: (authNDeviceConfig?.data?.upstreamUserId ?: "")
            val maxRating = authNDeviceConfig?.data?.maxRating
            val hbaStatus = authNDeviceConfig?.data?.hbaStatus ?: ""

            // Quotes are stripped and colons become equals signs, so a value written as "x":"y"
            // ends up as x=y.
            val maxRatingStr = maxRating?.let { parseMaxRating(it)?.replace("\"", "")?.replace(":", "=") }

            mvpd.maxRating = maxRatingStr
            mvpd.upStreamUserId = upStreamUserId
            mvpd.hbaStatus = hbaStatus
        } catch (e: JSONException) {
            Log2.info("Clientless", "Error while parsing user metadata", e)
        }
        return mvpd;
    }

    private fun decode64(str: String): String {
        val result: String
        val decodedBytes = Base64.decode(str, 0)
        result = try {
            String(decodedBytes, Charset.defaultCharset())
        } catch (e: Exception) {
            Log2.info("Clientless", "[decode64] #%s; failed: %s", "AuthModule", e)
            ""
        }
        return result
    }

    /* Suspends until the MVPD list has been fetched */
    private suspend fun fetchAuthMVPDList(): List<AuthMVPD> = suspendCoroutine { cont ->
        fetchMvpdList(MvpdListResumer(cont))
    }

    /**
     * An empty dpimUrl answers null at once, on the calling thread, and leaves the cache
     * untouched. Otherwise the task runs on the AsyncTask thread pool; on its result the cache and
     * error mapping are both replaced, each with an empty value when the result is null, before
     * the callback is invoked.
     */
    private fun fetchMvpdList(callback: (List<AuthMVPD>?) -> Unit) {
        val url = moduleConfig.dpimUrl
        if (TextUtils.isEmpty(url)) {
            Log2.trace("Clientless", "[fetchMvpdList] #mvpd; rejected (dpimUrl is null or empty)")
            callback(null)
            return
        }
        Log2.verbose("Clientless", "[fetchMvpdList] #mvpd; dpimUrl: %s", url)

        DpmiListTask(context, url) { dpmiResult ->
            mvpdList = if (dpmiResult != null) dpmiResult.mvpdWhitelist else emptyList()
            Log2.verbose(
                "Clientless",
                "[fetchMvpdList] #mvpd; mvpdList.size: %s",
                mvpdList?.size
            )
            adobeErrorMapping = dpmiResult?.getErrorMappings() ?: hashMapOf<String, Any>()
            callback(mvpdList)
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    /**
     * Linear scan that returns the first entry whose mvpdId equals the token; with no list or no
     * match it returns a new AuthMVPD.
     */
    private fun getProviderById(mvpdId: String): AuthMVPD {
        val list = mvpdList
        if (!list.isNullOrEmpty()) {
            for (provider in list) {
                if (provider.mvpdId == mvpdId) {
                    return provider
                }
            }
        }

        return AuthMVPD()
    }

    private fun mapToErrorCode(code: Int): String? =
        when (code) {
            401,
            403 -> code.toString()

            else -> null
        }


    private fun parseMaxRating(maxRatingElement: JsonElement): String? {
        return try {
            // An object gives its VCHIP value, else the value of its first entry; a primitive
            // gives its text; arrays and JSON null give null. Any exception, for instance when the
            // first value is itself an object, also gives null.
            if (maxRatingElement.isJsonObject) {
                val jsonObject = maxRatingElement.asJsonObject
                jsonObject.get("VCHIP")?.asString
                    ?: jsonObject.entrySet().firstOrNull()?.value?.asString
            } else if (maxRatingElement.isJsonPrimitive) {
                maxRatingElement.asString
            } else {
                null
            }
        } catch (e: Exception) {
            Log2.info("Clientless", "Error while parsing maxRating", e)
            null
        }
    }

    companion object {
        private const val TAG = "Clientless"
    }
}
