/*
 * Decides whether a video may play by combining the loaded player configuration, the user's
 * sign-in state, the device location and a geo entitlement service, and reports the result through
 * a PlaybackCallback and through AuthModule broadcasts. loadConfiguration must run first: it
 * stores the context and loads a PlayerConfig on an IO thread, and when the config arrives setAuth
 * picks the auth modules; their init success then creates a preauthorize manager.
 * authorizePlayback stores the payload and callback in fields that every later step reads. Live
 * events first wait on a preauthorization and otherwise fall into performAuthorization, which
 * branches by channel security level and event id into geo checks, resource authorization and
 * media token verification, ending in validatedTokenLive. The other public methods forward to the
 * auth manager or run station and new-program geo checks, which answer through
 * GeoResponseCallback.
 */
package com.cylara.playback_auth

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.adobe.marketing.mobile.Audience
import com.adobe.marketing.mobile.AudienceCoreNBC
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.android.player_config.model.PlayerConfigEnvironment
import com.cylara.app.features.geo.common.GeoRequestBody
import com.cylara.app.features.geo.common.GeoResponseBody
import com.cylara.app.features.tokenverifier.common.TokenVerifierException
import com.cylara.playback_auth.core.config.ConfigLoaderListener
import com.cylara.playback_auth_base.AuthModeManager
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.TaggedAuthStatusCallback
import com.cylara.playback_auth_base.TaggedResourceAuthorizationCallback
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.Mrss
import com.cylara.playback_auth_base.model.PlaybackAuthPayload
import com.cylara.playback_auth_base.model.ProgrammingType
import com.cylara.playback_auth_base.model.RegCodeObject
import com.cylara.playback_auth_base.module.PlayerModuleManager
import com.cylara.playback_auth_base.module.ModuleManagerException
import playback.auth.flags.PlaybackAuthManager
import logging.Log
import app.preauth2.JwtToken
import mvpd.MvpdManager
import mvpd.MvpdManagerConfig
import app.config3.PlayerConfigData
import app.config3.PlayerConfigManager
import app.preauth.Environment
import app.preauth.PreauthorizeManager
import app.preauth.PreauthorizeManagerFactory
import app.preauth2.Preauthorized
import app.preauth2.PreauthorizedPending
import app.preauth2.ProgramId
import geo2.GeoService
import geo2.GeoServicesManagerImpl
import com.cylara.playback_auth_base.module.PlayerModule
import app.tokenverifier.MediaTokenVerifier
import app.tokenverifier.RetrofitMediaTokenVerifier
import app.tokenverifier.verify
import initerror.InitError
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import app.auth3.AuthError2
import app.auth3.AuthModule
import app.auth3.AuthModule.AuthErrorCode
import app.auth3.AuthModule.AuthEventType
import app.auth3.AuthModule.AuthStatus
import app.auth3.AuthModule.ContentSecurityLevel
import app.auth3.AuthModule.StreamType
import app.auth3.AuthModule.ErrorSeverity
import com.cylara.cpc.core.utils.ExecutionTracker
import java.io.IOException
import java.net.UnknownHostException
import java.util.Locale

/**
 * appKey is kept as a property because it is the fallback server key for modules whose serverKey
 * is empty, and the init block rejects it when it is null or empty. tokenVerifierUrl is handed to
 * setAuth for the preauthorize manager. mvpdBaseUrl, when not null, replaces the environment-based
 * base URL in initMvpdManager.
 */
class PlaybackAuthController(
    private val appKey: String?,
    secretKey: String,
    appSessionId: String?,
    mParticleId: String?,
    env: PlayerConfigEnvironment,
    now: () -> Long,
    geoServiceUrl: String,
    private val tokenVerifierUrl: String,
    private val mvpdBaseUrl: String? = null,
) {

    /**
     * Links authentication successes to the preauthorize manager. checkAuthenticationStatus and
     * completeAuthentication publish on it, and the subscription made in setAuth passes each
     * List<PreauthorizedPending>? it receives to updateLiveChannels.
     */
    private val eventBus = EventBus()
    /**
     * Main-thread scheduler handed to CheckAuthLiveCallback together with TIMEOUT_MILLIS when a
     * Live or Record request checks sign-in.
     */
    private val timeoutScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

    /**
     * The cache directory is resolved lazily, because context is set only in loadConfiguration.
     * Before that, the geo client gets no cache. The size is 10485760 bytes (10 MiB).
     */
    private val cacheProvider: () -> okhttp3.Cache? = {
        context?.cacheDir?.let { okhttp3.Cache(it, 10485760L) }
    }
    /**
     * The client gets a function instead of a ready cache, and each run of cacheProvider with a
     * context set builds a new okhttp3.Cache object over the app's cache directory.
     */
    private val geoServiceClient: GeoService = GeoServicesManagerImpl(geoServiceUrl) { cacheProvider() }
    /**
     * Used to verify media tokens before validatedTokenLive in authorizeAndPlayVideo,
     * ResourceAuthorizationCallback and finishNewProgramReauthorize, and by
     * finishNewProgramTokenCoroutine through verifyToken.
     */
    private val tokenVerifier: MediaTokenVerifier = RetrofitMediaTokenVerifier(tokenVerifierUrl)

    /**
     * A one-shot receiver: it unregisters itself after its first broadcast. The pending callback
     * is resumed only when the last request ended as not authenticated.
     */
    internal val authReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // userNotAuthenticated is set only in performAuthorization's not-authenticated branch
            // and is reset by every authorizePlayback call, so a broadcast that arrives after an
            // authorized request only unregisters the receiver.
            if (userNotAuthenticated) {
                callback?.onSuccess()
            }
            // Unregistering runs whether or not onSuccess was called, so the receiver has to be
            // registered again before it can react to a later broadcast.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        }
    }

    private val secretKey: String
    private val environment: PlayerConfigEnvironment
    /**
     * The clock passed in as now. It is handed only to PreauthorizeManagerFactory when the auth
     * module's init succeeds.
     */
    private val nowProvider: () -> Long

    /**
     * Subscription to the pending preauthorization of the latest Live request. authorizePlayback
     * disposes it before it subscribes again.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Application context set by loadConfiguration. Until then getLastKnownLocation returns null,
     * locationPermission and isGpsEnabled are false, zipCode has no geocoder and setAuth returns
     * before initializing any module.
     */
    internal var context: Context? = null
    /**
     * Zip sent in geo request bodies. It is set through setServiceZip from the auth manager, from
     * zipCode or by callers, and a null zip is sent as "".
     */
    private var serviceZip: String? = null
    /**
     * Typed Any? because it holds a Location, the empty string "" or null. validateLocation stores
     * "" when no device location is used, and error reports read it through getGeoLocation() ?:
     * "".
     */
    private var geoLocation: Any? = null
    /**
     * Null until the first successful load. While it is null, authorizePlayback only broadcasts
     * ErrorNoConfiguration and the station checks report ErrorUnabletoRetrieveDataForChannelId.
     */
    private var playerConfig: PlayerConfig? = null
    /**
     * Replaced by setAuth on every successful load and used to resolve module configs by id in the
     * authorization and station checks.
     */
    private var moduleManager: PlayerModuleManager? = null
    private var streamName: String? = null
    /**
     * Last rating resolved from a geo success in authorizeGeoService. The getRatingOrElse lambdas
     * use it as the fallback when the payload has no rating, and use "TV-G" when it is empty.
     */
    private var rating: String? = null
    /**
     * Null-safe forwarders return defaults while this is null: getTempPassId gives "",
     * getTempPassTtl gives 0, resetTempPass gives -1, and checkAuthenticationStatus answers with a
     * not-authenticated message.
     */
    private var authManager: AuthenticationService? = null
    /**
     * Global level set by setAuth's channel scan and read only there. performAuthorization and
     * checkHomeStation use the per-channel contentSecurityLevelOf instead.
     */
    private var contentSecurityLevel: ContentSecurityLevel? = null
    /**
     * Callback of the latest authorizePlayback. Later asynchronous paths, such as the reauth
     * receiver, the kill-switch retry and the new-program token result, call whatever is stored
     * here when they finish.
     */
    private var callback: PlaybackCallback? = null

    // set when the user was not authenticated, so the reauth broadcast resumes playback
    internal var userNotAuthenticated: Boolean = false
    /**
     * externalAdId of the asset being played, taken from a geo response.
     * finishNewProgramReauthorize and callTkxReAuthorize compare each new response against it to
     * detect a program change.
     */
    private var assetId: String? = null
    /**
     * Set to the module's serverKey, or to appKey when that is empty, by performAuthorization,
     * reAuthorizeLive and checkHomeStation.
     */
    private var serverKey: String? = null
    /**
     * Request payload of the latest authorizePlayback. finishNewProgramReauthorize replaces it
     * with a copy that carries the new title, rating and location.
     */
    private var payload: PlaybackAuthPayload? = null
    /**
     * Created only in the init success callback of setAuth. It stays null before that and when no
     * channel has full security, and while it is null Live requests go to performAuthorization.
     */
    private var preauthorizeManager: PreauthorizeManager? = null

    // runs once the configuration has finished loading
    private var pendingAction: Runnable? = null
    /**
     * Besides holding back initMvpdManager retries, it makes isInitialized return false during a
     * reload even though an older playerConfig is still set.
     */
    private var configLoading: Boolean = false

    /**
     * Counts consecutive initMvpdManager failures. The third failure triggers a config reload, and
     * success or a finished reload sets it back to 0.
     */
    private var retryCount = 0
    /**
     * Config data from the last loadConfiguration, reused when initMvpdManager reloads the
     * configuration.
     */
    private var appConfig: PlayerConfigData? = null

    init {
        // The log is written before the appKey check, so it appears even when construction then
        // throws.
        Log.error(TAG, "<init> env: %s, mParticleId: %s, appSessionId: %s",
            env,
            mParticleId,
            appSessionId
        )

        // These values are written to shared AuthModule state, so the last controller constructed
        // sets them for all users.
        AuthModule.appSessionId = appSessionId
        AuthModule.mParticleId = mParticleId
        // appKey is the fallback server key whenever a module's serverKey is empty, so a null or
        // empty key is rejected at construction.
        if (appKey.isNullOrEmpty()) {
            throw IllegalArgumentException("CPC App Key is Null")
        }

        this.secretKey = secretKey
        this.environment = env
        this.nowProvider = now
    }

    /**
     * Returns true at the first item that occurs as a substring of stringToCheck, and false for a
     * null array or string. An empty item matches any string. Example: ["mp4", "Format"] with
     * "videoFormat" is true through "Format".
     */
    private fun containsAny(listToCheck: Array<String>?, stringToCheck: String?): Boolean {
        if (stringToCheck != null && listToCheck != null) {
            for (item in listToCheck) {
                if (stringToCheck.contains(item)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Picks the auth modules only when at least one channel is configured with content security
     * "full". Otherwise authManager stays null, and every auth call on it becomes a no-op.
     */
    private fun setAuth(config: PlayerConfig, verifierUrl: String): Boolean {
        ExecutionTracker.start("PlaybackAuthController setAuth ")
        // Replaced on every load, so loadAuthenticationModule and loadClientlessModule below read
        // the modules of this config.
        moduleManager = PlayerModuleManager.getInstance(config.modules)

        // contentSecurityLevel is never reset, so once a config marks it Full it stays Full across
        // later reloads.
        val channels = playerConfig?.channels ?: arrayOf()
        for (channel in channels) {
            if ("full" == channel.contentSecurityLevel) {
                contentSecurityLevel = ContentSecurityLevel.ContentSecurityLevelFull
                break
            }
        }

        if (contentSecurityLevel == ContentSecurityLevel.ContentSecurityLevelFull) {
            // Both loaders give null when moduleManager is missing, when getModule throws
            // ModuleManagerException, or when the module is not an AuthenticationService.
            authManager = this.loadAuthenticationModule()
            val clientlessModule = this.loadClientlessModule()
            // Returns false without initializing either module when there is no context.
            // loadConfiguration ignores the result.
            val currentContext = this.context ?: return false

            // The clientless module's init callbacks are empty. It is attached to authManager
            // right after init is called, without waiting for any of them.
            clientlessModule?.init(
                currentContext,
                object : AuthenticationService.InitCallback() {
                    override fun onInitSuccess() {}

                    override fun onInitError(configError: InitError) {}

                    override fun onInitReady() {}
                }
            )
            authManager?.setClientlessModule(clientlessModule)
            Log.debug(TAG, "[setAuth] #syvaLor; #callSign; syvaLor: %s", authManager)

            // Captured in a local, so the init callbacks below use this instance even if a later
            // load replaces authManager.
            val manager = authManager
            if (manager != null) {
                ExecutionTracker.start("PlaybackAuthController setAuth authManager.init")
                Log.verbose(
                    TAG, "[setAuth] #callSign; config: %s",
                    config
                )
                // The preauthorization manager exists only after onInitSuccess. Until then, live
                // requests fall back to performAuthorization through the error path of defer.
                manager.init(context!!, object : AuthenticationService.InitCallback() {
                    // The stage environment is chosen for every PlayerConfigEnvironment other than
                    // Prod, including Dev and QA.
                    override fun onInitSuccess() {
                        val selectedEnv = if (environment == PlayerConfigEnvironment.Prod) Environment.ProdEnvironment else Environment.StageEnvironment
                        Log.verbose(
                            TAG,
                            "[setAuth] #callSign; #preauthorized; #onInitializationSuccess; environment: %s, preauthEnv: %s, config: %s",
                            environment,
                            selectedEnv, config
                        )
                        // No preauthorize manager is created when context or moduleManager is null
                        // at the moment init succeeds.
                        val initContext = this@PlaybackAuthController.context ?: return
                        val mm = moduleManager ?: return
                        // A later successful init replaces preauthorizeManager, and
                        // updateLiveChannels reads the field, so channel lists always reach the
                        // newest manager.
                        preauthorizeManager = PreauthorizeManagerFactory()
                            .createManager(initContext, selectedEnv, manager, config, mm, nowProvider, verifierUrl)
                        // Each authentication success publishes on eventBus, and live channel
                        // lists then reach the preauthorize manager.
                        eventBus.subscribe { list: List<PreauthorizedPending>? -> updateLiveChannels(list) }
                    }

                    // An init failure is only logged. authManager stays set, so later calls still
                    // go to the module.
                    override fun onInitError(configError: InitError) {
                        Log.info(
                            TAG,
                            "[setAuth]#callSign; #onInitializationFailure; config: %s, configError: %s",
                            config,
                            configError
                        )
                    }

                    // Reported through the error observer broadcast as ErrorSSONotAvailable. The
                    // payload of the current request, if any, supplies the event id and the
                    // content type.
                    override fun onInitReady() {
                        Log.warn(
                            TAG,
                            "[setAuth] #callSign; #onAmazonSSOFailure; config: %s",
                            config
                        )
                        // Element 2 of the current stack trace names the calling frame. Its class
                        // and line are recorded as the error's origin string.
                        val s2 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val h = AuthErrorCode.ErrorSSONotAvailable
                        val a1 = AuthError2(
                            h, "SSO not Available, starting Clientless Authentication", s2, "",
                            getGeoLocation() ?: "",
                            payload?.eventId ?: "",
                            AuthModule.getContentType(payload?.eventId ?: "", payload?.isFullEpisode ?: false)
                        )
                        AuthModule.sendBroadcastWithEvent(this@PlaybackAuthController.context, AuthEventType.ErrorObserver, h, a1)
                        Log.verbose(TAG, "[setAuth] #syvaLor; #callSign; #onAmazonSSOFailure; syvaLor: %s", manager)
                    }
                })
                ExecutionTracker.end("PlaybackAuthController setAuth authManager.init")
            }
        }

        ExecutionTracker.end("PlaybackAuthController setAuth ")
        return true
    }

    /**
     * Called after a new-program geo response, from callTkxReAuthorize and from reAuthorizeLive's
     * not-authenticated path. z1 chooses whether the whole response or only a map with its
     * externalAdId under "id" is broadcast as NewProgram. s1 is the rating for the rebuilt
     * payload, and mvpd is only logged.
     */
    private fun finishNewProgramReauthorize(
        body: GeoResponseBody,
        mrss: Mrss,
        s1: String,
        z1: Boolean,
        mvpd: AuthMVPD?
    ) {
        Log.verbose(
            TAG, "[finishingNewProgramEventAndReAuthorize] geoResponse: %s, rating: %s, isExposeMetadata: %s, mvpd: %s",
            body,
            s1,
            z1,
            mvpd
        )
        if (z1) {
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.NewProgram, body)
        } else {
            val hashMap = HashMap<String, String>()
            hashMap["id"] = body.assetInfo?.externalAdId ?: ""
            AuthModule.sendBroadcastWithEvent(
                context, AuthEventType.AuthStateObserver,
                AuthStatus.NewProgram,
                hashMap
            )
        }
        // Reauthorization runs only if a previous asset id is known and the geo response reports a
        // different one. The same asset, or no earlier asset, only gets the NewProgram broadcast
        // above.
        if (!assetId.isNullOrEmpty() && assetId != body.assetInfo?.externalAdId) {
            // Without a current request, the broadcast above is the only effect and assetId stays
            // unchanged.
            val current = this.payload ?: return
            // assetId is updated before authorization starts, so a second response for the same
            // asset does not reauthorize again even when this attempt fails.
            assetId = body.assetInfo?.externalAdId

            // The payload is rebuilt with the new title, the new rating and a fresh location.
            // Every other field is carried over, and the positional order must match the
            // PlaybackAuthPayload constructor.
            this.payload = PlaybackAuthPayload(
                current.channelId, current.resourceId, current.tmsId, body.assetInfo?.title ?: "",
                current.eventId, s1, current.streamAccessName, current.isFullEpisode, current.locked,
                getLastKnownLocation(), false, current.primaryBypassEnabled, current.tertiaryBypassEnabled,
                current.pid, current.contentType, current.geoEventId, current.programmingType
            )
            // The resource is authorized from the Mrss built by the caller, not from the rebuilt
            // payload.
            authManager?.authorizeResource(
                mrss.toString(),
                object : TaggedResourceAuthorizationCallback("pac_fin_npe_reauth") {
                    override fun onResourceAuthorizationSuccess(adobeToken: String?, resource: String?) {
                        // A token that is null or whitespace only is treated as a failed
                        // reauthorization. It is reported as NewProgramAdobeTokenNull and never
                        // verified.
                        if (adobeToken != null && adobeToken.trim { it <= ' ' }.isNotEmpty()) {
                            CoroutineScope(Dispatchers.Main).launch {
                                // The payload is read again inside the coroutine, so a request
                                // started in the meantime supplies the ids used here.
                                val reauthorized = payload ?: return@launch
                                val mediaToken = tokenVerifier.verify(adobeToken)
                                // assetId already holds the new asset's id here, so the token is
                                // stored under the new program.
                                validatedTokenLive(
                                    reauthorized.channelId, reauthorized.resourceId, reauthorized.streamAccessName,
                                    reauthorized.tmsId, assetId, mediaToken, callback
                                )
                            }
                            return
                        }
                        reportError(AuthErrorCode.NewProgramAdobeTokenNull, "", payload)
                    }

                    override fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {
                        Log.info(
                            TAG, "[finishingNewProgramEventAndReAuthorize] #zipDebug; #onResourceAuthorizationFailure; errorCode: %s errorDescription: %s",
                            errorCode,
                            errorDescription
                        )
                        val s3 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val h = AuthErrorCode.NewProgramOnResourceAuthorizationFailure
                        val a1 = AuthError2(h, errorDescription, s3, errorCode, getGeoLocation() ?: "", payload?.eventId, StreamType.Unknown)

                        // Only fatal failures are broadcast. Non-fatal reauthorization failures
                        // are logged and otherwise dropped.
                        if (a1.severity == ErrorSeverity.Fatal) {
                            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a1)
                        }
                    }
                }
            )
        }
    }

    /**
     * Inserts a dash after the first two characters when none is present. "TVPG" becomes "TV-PG"
     * and "TV-14" is left as is. Strings shorter than 2 characters are returned unchanged.
     */
    private fun formatRating(rating: String): String {
        var formatted = rating
        if (!rating.contains("-") && rating.length >= 2) {
            val builder = StringBuilder(rating)
            builder.insert(2, "-")
            formatted = builder.toString()
        }
        return formatted
    }

    /**
     * callHomeStationGeoCheck, callTkxReAuthorize and checkEstimatedStation pass no type and get
     * the default LIVE. Only authorizeGeoService forwards the payload's programmingType.
     */
    private suspend fun fetchGeoResponse(
        streamAccessName: String,
        request: GeoRequestBody,
        programmingType: ProgrammingType? = ProgrammingType.LIVE,
    ): GeoResponseBody {
        // SLE and FER use the event endpoints. LIVE and a null type use the live endpoint. Every
        // other type uses the VOD endpoint.
        return when (programmingType) {
            ProgrammingType.SLE -> fetchGeoResponseByType(streamAccessName, "sle", request)
            ProgrammingType.FER -> fetchGeoResponseByType(streamAccessName, "fer", request)
            ProgrammingType.LIVE, null -> geoServiceClient.authorizeLive(streamAccessName, request)
            else -> geoServiceClient.authorizeVod(streamAccessName, request)
        }
    }

    /**
     * Picks the location used for the geo check, records it with setGeoLocation, and writes it
     * into out. Returns false and broadcasts ErrorLocationNotAvailable only when no location can
     * be found.
     */
    internal fun validateLocation(out: LocationHolder?): Boolean {
        // Without a loaded global config, no location is chosen and nothing is broadcast, so
        // callers stop without any report.
        val config = playerConfig?.globalConfig ?: return false
        val geolocationType = config.geolocationType
        val allowOverride = config.isAllowOverrideGeolocation

        val location: Any?
        if (geolocationType == "IP") {
            // With IP geolocation no device location is read; "" is stored and passed on as the
            // location.
            setGeoLocation("")
            location = ""
        } else if (geoLocation == null && getLastKnownLocation() == null && isGpsEnabled && locationPermission) {
            // When GPS is on and permitted but no fix exists yet, "" is used instead of failing. A
            // missing fix therefore fails only when GPS is off, the permission is missing, or a
            // location is stored but overriding is not allowed.
            setGeoLocation("")
            location = ""
        } else if (!allowOverride || geoLocation == null) {
            // Without the override flag, the device fix replaces any stored location, and a null
            // fix clears it.
            location = getLastKnownLocation()
            setGeoLocation(location)
        } else {
            // A location stored through setGeoLocation wins only when the config allows
            // overriding.
            location = geoLocation
        }

        if (location == null) {
            Log.info(TAG, "[validateLocation] failed (location must not be null)")
            val s2 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
            val h = AuthErrorCode.ErrorLocationNotAvailable
            val a = AuthError2(h, "", s2, "", "", "", AuthModule.getContentType(payload?.eventId ?: "", payload?.isFullEpisode == true))

            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a)
            return false
        }

        out?.location = location
        return true
    }

    /**
     * Final step shared by the bypass branches of locationCheckAndPlayVideo and by the
     * verified-token paths. The bypass branches pass an empty JwtToken().
     */
    internal fun validatedTokenLive(
        channelId: String?,
        resourceId: String?,
        streamAccessName: String?,
        tmsId: String?,
        externalAdId: String?,
        mediaToken: JwtToken,
        playbackCallback: PlaybackCallback?,
    ) {
        Log.debug(
            TAG,
            "[validatedTokenLive] channelId: '%s', resourceId: '%s', streamAccessName: '%s', tmsId: '%s', externalAdId: '%s'",
            channelId, resourceId, streamAccessName, tmsId, externalAdId
        )
        // The state broadcast is sent before the token is cached and before the caller is told, so
        // observers learn of the authorization first.
        AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.LiveNewProgramAuthorized, null)
        // When setAuth's init has not produced a preauthorize manager, nothing is stored, but the
        // caller is still told it is authorized.
        preauthorizeManager?.addValidatedToken(channelId, resourceId, streamAccessName, tmsId, externalAdId, mediaToken)
        playbackCallback?.onAuthorized(resourceId, mediaToken.value, externalAdId)
    }

    /**
     * Recomputed on each read from the current payload, so errors report the type of whichever
     * request is current. With no payload it uses "" and false.
     */
    private val contentType2: StreamType
        get() = AuthModule.getContentType(payload?.eventId ?: "", payload?.isFullEpisode == true)

    /**
     * Runs on an IO thread from loadConfiguration. Example of the fallback: label "App", version
     * "1.2", model "X" and SDK 33 give "App 1.2 (X,33)".
     */
    private fun buildUserAgent(): String {
        return try {
            // getDefaultUserAgent can throw, for example when WebView is unavailable. The fallback
            // is built as "<app label> <version> (<model>,<sdk>)".
            WebSettings.getDefaultUserAgent(context)!!
        } catch (e: Exception) {
            val currentContext = context
            val label = if (currentContext != null) {
                currentContext.getString(currentContext.applicationInfo?.labelRes ?: 0)
            } else {
                null
            }
            StringBuilder().append(label).append(' ').append(AuthModule.getAppVersionName(context))
                .append(" (").append(Build.MODEL).append(',').append(Build.VERSION.SDK_INT).append(')').toString()
        }
    }

    /**
     * type is "sle" or "fer" from fetchGeoResponse. The geo event id comes from the payload field,
     * not from the request body.
     */
    private suspend fun fetchGeoResponseByType(
        streamAccessName: String,
        type: String,
        request: GeoRequestBody,
    ): GeoResponseBody {
        // Without a geo event id, the request is keyed only by type and stream name.
        if (payload?.geoEventId.isNullOrEmpty()) {
            return geoServiceClient.authorize(type, streamAccessName, request)
        }
        return geoServiceClient.authorizeEntitlement(type, streamAccessName, payload?.geoEventId ?: "", request)
    }

    /**
     * The payload's own Location comes first. Otherwise the most accurate last known fix across
     * the enabled providers is used, where accuracy is a radius and smaller is better. Null means
     * no provider had a fix or the location permission is missing.
     */
    private fun getLastKnownLocation(): Location? {
        // a location supplied with the playback request takes precedence
        val current = payload
        // A payload location that is not a Location is ignored, and the device is queried instead.
        if (current?.location is Location) {
            return current.location as Location
        }

        val currentContext = context ?: return null
        val locationManager = currentContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getProviders(true) lists only enabled providers.
        val providers: List<String> = locationManager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            // Without the permission no last known location is read.
            if (ContextCompat.checkSelfPermission(currentContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            val l = locationManager.getLastKnownLocation(provider) ?: continue
            // Example: fixes with accuracy 30 and 12 give the 12 one. On a tie, the fix from the
            // earlier provider in the list stays.
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    /**
     * mvpdBaseUrl from the constructor takes precedence. Otherwise Dev, QA and Stage share the
     * staging host, and every other environment uses the production host.
     */
    private fun getEnvironmentBaseUrl(environment: PlayerConfigEnvironment): String {
        return mvpdBaseUrl ?: when (environment) {
            PlayerConfigEnvironment.Dev,
            PlayerConfigEnvironment.QA,
            PlayerConfigEnvironment.Stage -> "https://stage-api.service.example/"
            else -> "https://api.service.example/"
        }
    }

    private fun defer(
        preauthorizeManager: PreauthorizeManager?,
        programId: ProgramId,
    ): Single<Preauthorized> {
        // The manager is looked up when the result is subscribed to, not when it is created, so a
        // null manager turns into an error signal.
        return Single.defer {
            // The message holds literal quote characters. It only reaches the error handler, and
            // authorizePlayback's error handler does not read it.
            requireNotNull(preauthorizeManager) { "\"preauthorizeManager must not be null\"" }
            // observeAuthorization decides when the Single succeeds or fails, and a failure also
            // leads to performAuthorization.
            preauthorizeManager.observeAuthorization(programId)
        }
    }

    /**
     * The result is stored in rating by authorizeGeoService, so it also becomes the fallback for
     * later requests whose payload has no rating.
     */
    private fun resolveStreamName(
        playbackAuthPayload: PlaybackAuthPayload,
        response: GeoResponseBody
    ): String {
        // The geo response is not used. The payload's rating wins, then the last stored rating,
        // then "TV-G".
        return playbackAuthPayload.getRatingOrElse { if (rating.isNullOrEmpty()) "TV-G" else rating!! }
    }

    /**
     * Reverse-geocodes the last known location into a postal code. If there is no location, the
     * lookup fails, or there is no result, the value is "".
     */
    internal val zipCode: String
        get() {
            // A Geocoder is created on each read, and getFromLocation(latitude, longitude, 1) is a
            // blocking lookup that asks for at most one address.
            val geocoder: Geocoder? = context?.let { Geocoder(it) }
            val location = getLastKnownLocation()
            val address: Address?
            if (location != null) {
                val longitude = location.longitude
                val latitude = location.latitude
                // A new Address starts with no postal code, so a lookup with no results ends in
                // "".
                var found = Address(Locale.getDefault())

                try {
                    val addresses = geocoder?.getFromLocation(latitude, longitude, 1)
                    if (!addresses.isNullOrEmpty()) {
                        found = addresses[0]
                    }
                } catch (e: IOException) {
                    // Only IOException is caught. The lookup then keeps the empty address.
                    Log.info(TAG, "[getZipCodeFromLocation] failed: %s", e)
                }
                address = found
            } else {
                address = null
            }

            return address?.postalCode ?: ""
        }

    /**
     * Uses the same coarse location permission check as getLastKnownLocation.
     */
    private val locationPermission: Boolean
        get() {
            val currentContext = context ?: return false
            return ContextCompat.checkSelfPermission(currentContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

    internal fun isCableChannel(channelId: String): Boolean {
        // equals on a null String? returns false, so a missing config or channel counts as not
        // cable.
        val configType = playerConfig?.globalConfig?.channelType
        val channel = playerConfig?.findChannelById(channelId)
        val channelType = channel?.channelType

        // A channel counts as cable if either the global channel type or the channel's own type is
        // "Cable", compared without regard to case.
        return configType.equals("Cable", ignoreCase = true) || channelType.equals("Cable", ignoreCase = true)
    }

    /**
     * Checks only the GPS provider. validateLocation uses it to accept an empty location when no
     * fix exists yet.
     */
    private val isGpsEnabled: Boolean
        get() {
            val currentContext = context ?: return false
            val manager = currentContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

    /**
     * Last step of locationCheckAndPlayVideo. f is the geo response's externalAdId and is passed
     * on to validatedTokenLive. Failures are mapped by mapAuthorizationError and sent to the
     * callback's onError, not broadcast.
     */
    private fun authorizeAndPlayVideo(mrss: Mrss, e: PlaybackCallback?, f: String?) {
        Log.debug(
            TAG, "[authorizeAndPlayVideo] externalAdId: '%s', mrss: %s",
            f,
            mrss
        )

        ExecutionTracker.start("[ExecutionTracker] PlaybackAuthController authManager.authorizeResource")
        authManager?.authorizeResource(
            mrss.toString(),
            object : TaggedResourceAuthorizationCallback("pac_auth_play") {
                override fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {
                    Log.info(
                        TAG, "[authorizeAndPlayVideo] #zipDebug; #onResourceAuthorizationFailure; callback: %s, errorCode: %s, errorDescription: %s",
                        e,
                        errorCode,
                        errorDescription
                    )
                    val s3 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                    val h = mapAuthorizationError(errorCode, errorDescription)
                    val a1 = AuthError2(h, errorDescription, s3, errorCode, getGeoLocation() ?: "", payload?.eventId, StreamType.Unknown)

                    e?.onError(a1)
                }

                override fun onResourceAuthorizationSuccess(adobeToken: String?, resource: String?) {
                    ExecutionTracker.end("[ExecutionTracker] PlaybackAuthController authManager.authorizeResource")
                    Log.verbose(
                        TAG, "[authorizeAndPlayVideo] #onResourceAuthorizationSuccess; resource: '%s'",
                        resource
                    )
                    try {
                        // A blank token is broadcast as AuthorizeAndPlayAdobeTokenNull and not
                        // passed to the callback. Exceptions in this block go to onException.
                        if (adobeToken != null && adobeToken.trim { it <= ' ' }.isNotEmpty()) {
                            // The payload is captured before the coroutine starts, unlike in
                            // finishNewProgramReauthorize, so the ids belong to the request that
                            // was authorized even if another request starts meanwhile.
                            val current = payload
                            if (current != null) {
                                val channelId = current.channelId
                                ExecutionTracker.start("[ExecutionTracker] PlaybackAuthController AccessMediaTokenValidator")
                                CoroutineScope(Dispatchers.Main).launch {
                                    val mediaToken = tokenVerifier.verify(adobeToken)
                                    ExecutionTracker.end("[ExecutionTracker] PlaybackAuthController AccessMediaTokenValidator")
                                    validatedTokenLive(
                                        channelId, current.resourceId, current.streamAccessName,
                                        current.tmsId, f, mediaToken, e
                                    )
                                }
                            }
                            // With no payload this returns without any callback, and the
                            // blank-token broadcast below is not sent either.
                            return
                        }
                        val s3 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val h = AuthErrorCode.AuthorizeAndPlayAdobeTokenNull
                        val o1 = getGeoLocation() ?: ""
                        val s4 = payload?.eventId
                        val a = AuthError2(h, "", s3, "", o1, s4, StreamType.Unknown)

                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a)
                    } catch (e1: Exception) {
                        Log.info(TAG, "[authorizeAndPlayVideo] #onResourceAuthorizationSuccess, failed: %s", e1)
                        e?.onException(e1)
                    }
                }
            }
        )
    }

    /**
     * Looks up the module registered as "BaseAuthModule". Both failure paths log under
     * "configDebug" and TAG and give null.
     */
    private fun loadAuthenticationModule(): AuthenticationService? {
        val module: PlayerModule? = try {
            val manager = moduleManager
            if (manager == null) {
                Log.info("configDebug", "moduleManagerException: moduleManager is Null")
                Log.info(TAG, "[loadAuthenticationModule] failed: moduleManager is null")
                return null
            }
            manager.getModule("BaseAuthModule")
        } catch (e: ModuleManagerException) {
            Log.info("configDebug", "moduleManagerException: %s", e)
            Log.info(TAG, "[loadAuthenticationModule] failed: %s", e)
            null
        }
        // Returns null if the loaded module does not implement AuthenticationService.
        return module as? AuthenticationService
    }

    /**
     * u is sent to the geo endpoint as the stream name, and both callers pass the channel id. w
     * supplies the request's streamAccessName and programmingType, and x runs only for an
     * unrestricted response. e is not called on any path; errors go out as broadcasts.
     */
    internal fun authorizeGeoService(
        mvpd: AuthMVPD?,
        w: PlaybackAuthPayload,
        u: String,
        e: PlaybackCallback?,
        x: (GeoResponseBody) -> Unit
    ) {
        // The request holds the platform "android", the stored serviceZip, the MVPD id ("" when
        // mvpd is null, as for unlocked content) and the payload's stream access name.
        val v = GeoRequestBody(
            "android",
            serviceZip ?: "",
            mvpd?.mvpdId ?: "",
            w.streamAccessName ?: "",
        )

        // The coroutine is not tied to any lifecycle, and its result is handled on the main thread
        // whenever the geo call ends.
        CoroutineScope(Dispatchers.Main).launch {
            // Any exception from the geo call, including network failures, is turned into an
            // ErrorUnableToGetLiveMetadata broadcast instead of being thrown.
            runCatching {
                // On success the rating is stored and the kill-switch state is broadcast before
                // the restriction check, so both also happen for restricted responses.
                fetchGeoResponse(u, v, w.programmingType)
            }.fold(
                onSuccess = { geoResponse ->
                    rating = resolveStreamName(w, geoResponse)
                    killSwitchUpdate()

                    if (geoResponse.restricted) {
                        // A restricted response is broadcast with no error code, and x is not
                        // called, so playback stops here.
                        val restriction = GeoRestrictionError()
                        // Without restriction details, the error keeps GeoRestrictionError's own
                        // default code and description.
                        val details = geoResponse.restrictionDetails
                        if (details != null) {
                            restriction.code = details.code
                            restriction.description = details.description
                        }
                        Log.info(TAG, "[locationCheckAndPlayVideo] #xy; #callSign; #onGeoEndPointCheckFinished; failed: %s", restriction)
                        val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val o4 = geoLocation ?: ""
                        val a1 = AuthError2(null, restriction.description, s5, restriction.code, o4, "", AuthModule.getContentType(w.eventId, w.isFullEpisode))

                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a1.errorType, a1)
                    } else {
                        // x runs inside the coroutine on the main dispatcher, so the follow-up
                        // authorization starts from the main thread.
                        x.invoke(geoResponse)
                    }

                    Log.debug(TAG, "Geo response $geoResponse")
                },
                onFailure = { error ->
                    Log.error(TAG, error, "[locationCheckAndPlayVideo] call failed")
                    val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                    val o4 = getGeoLocation() ?: ""
                    val a = AuthError2(AuthErrorCode.ErrorUnableToGetLiveMetadata, "", s5, "", o4, "", AuthModule.getContentType(w.eventId, w.isFullEpisode))
                    AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a.errorType, a)
                }
            )
        }
    }

    /**
     * Same lookup as loadAuthenticationModule, for the module registered as "BackUpAuthModule",
     * with failures logged only under TAG.
     */
    private fun loadClientlessModule(): AuthenticationService? {
        val module: PlayerModule? = try {
            val manager = moduleManager
            if (manager == null) {
                Log.info(TAG, "[loadClientlessModule] failed: moduleManager is null")
                return null
            }
            manager.getModule("BackUpAuthModule")
        } catch (e: ModuleManagerException) {
            Log.info(TAG, "[loadClientlessModule] failed: %s", e)
            null
        }
        return module as? AuthenticationService
    }

    /**
     * s2 and s3 are the event and channel ids read once at call time. Failures go to e.onError
     * whatever their severity, unlike the failure handler of ResourceAuthorizationCallback.
     */
    internal fun authorizeResourceOnAuthenticated(mrss: Mrss, e: PlaybackCallback?) {
        val s2 = payload?.eventId
        val s3 = payload?.channelId

        Log.debug(
            TAG, "[authorizeResourceOnAuthenticated] eventID: %s, channelID: %s, mrss: %s, callback: %s",
            s2,
            s3,
            mrss,
            e
        )

        authManager?.authorizeResource(
            mrss.toString(),
            object : TaggedResourceAuthorizationCallback("pac_auth_resource") {
                override fun onResourceAuthorizationSuccess(adobeToken: String?, resource: String?) {
                    // The media token is verified and the caller told it is authorized, as for live.
                    ResourceAuthorizationCallback(s2, s3, e, mrss).onResourceAuthorizationSuccess(adobeToken, resource)
                }

                override fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {
                    e?.onError(
                        AuthError2(
                            mapAuthorizationError(errorCode, errorDescription),
                            errorDescription,
                            Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber,
                            errorCode,
                            getGeoLocation() ?: "",
                            s2,
                            StreamType.Unknown
                        )
                    )
                }
            }
        )
    }

    /**
     * tkxUrl is only logged. Three bypass checks run in order: primary, program boundary and
     * tertiary. Only the program-boundary check needs no payload flag. Each bypass passes
     * PlaybackAuthManager's external ad id and an empty JwtToken() to validatedTokenLive and skips
     * the geo check.
     */
    internal fun locationCheckAndPlayVideo(tkxUrl: String?, mvpd: AuthMVPD?, playbackCallback: PlaybackCallback?) {
        val current = payload ?: return
        val channelId = current.channelId

        // channels that skip the geo check and authorize with a default token
        if (current.primaryBypassEnabled && PlaybackAuthManager.isChannelEnabledByGmoBypass(current.channelId)) {
            val externalAdId = PlaybackAuthManager.getGmoExternalAdId()
            validatedTokenLive(current.channelId, current.resourceId, current.streamAccessName, current.tmsId, externalAdId, JwtToken(), playbackCallback)
            return
        }
        if (PlaybackAuthManager.isChannelEnabledByProgramBoundary(channelId)) {
            val externalAdId = PlaybackAuthManager.getProgramBoundaryExternalAdId()
            validatedTokenLive(current.channelId, current.resourceId, current.streamAccessName, current.tmsId, externalAdId, JwtToken(), playbackCallback)
            return
        }
        if (current.tertiaryBypassEnabled && PlaybackAuthManager.isChannelEnabledByFailover(current.channelId)) {
            val externalAdId = PlaybackAuthManager.getFailoverExternalAdId()
            validatedTokenLive(current.channelId, current.resourceId, current.streamAccessName, current.tmsId, externalAdId, JwtToken(), playbackCallback)
            return
        }

        // ignoreFailure is only logged here and does not change the flow.
        val ignoreFailure = current.ignoreFailure
        Log.debug(
            TAG, "[locationCheckAndPlayVideo] ignoreFailure: %s, tkxURL: %s, channelID: %s, eventID: %s, mvpd: %s",
            ignoreFailure, tkxUrl, current.channelId, current.eventId, mvpd?.mvpdId
        )
        // A fresh holder is passed and then dropped. Only the Boolean result and the effect on
        // geoLocation matter here.
        if (!validateLocation(LocationHolder())) {
            return
        }
        // The rating is read before the geo call, so the rating stored by that call applies only
        // from the next request on.
        val formattedRating = formatRating(rating ?: "TV-G")
        authorizeGeoService(mvpd, current, channelId, playbackCallback) { body ->
            assetId = body.assetInfo?.externalAdId
            // assetId is set from this response before authorizing, so later new-program checks
            // compare against it. The Mrss title is the event id, not the program title.
            val mrss = Mrss.Builder()
                .setResourceId(current.resourceId)
                .setTitle(current.eventId)
                .setGuid(current.guid)
                .setRating(formattedRating)
                .build()
            authorizeAndPlayVideo(mrss, playbackCallback, body.assetInfo?.externalAdId)
        }
    }

    /**
     * Routes first by the requested channel's security level and then, for full security, by event
     * id into Live and Record, CPEventPlayer, ExternalVOD and a default path for every other event
     * id.
     */
    private fun performAuthorization(f: PlaybackAuthPayload, h: PlaybackCallback?) {
        f.resourceId
        val g = f.channelId
        val b = contentSecurityLevelOf(g)

        Log.debug(
            TAG, "[performAuthorization] channelId: '%s', contentSecurityLevel: %s",
            g,
            b
        )
        // The level comes from the requested channel's own config. It is not the global
        // contentSecurityLevel field set in setAuth.
        when (b) {
            ContentSecurityLevel.ContentSecurityLevelNone -> {
                // With no content security the request succeeds at once. A location is only
                // recorded for later geo checks.
                if (playerConfig?.globalConfig?.isAllowOverrideGeolocation != true || getGeoLocation() == null) {
                    // The device fix is stored unless overriding is allowed and a location is
                    // already set. A null fix is stored as null.
                    setGeoLocation(getLastKnownLocation())
                }
                h?.onSuccess()
            }

            ContentSecurityLevel.ContentSecurityLevelFull -> {
                val e2 = playerConfig
                val i3 = moduleManager
                // "Live" and "Record" events check the MVPD sign-in (within TIMEOUT_MILLIS) before
                // the service zip, location and geo check; without one, the channel's estimated
                // station decides (CheckAuthLiveCallback).
                if (e2 != null && i3 != null && (f.eventId == "Live" || f.eventId == "Record")) {
                    // The channel's module id for this event id selects the module config whose
                    // metadataUrl and serverKey are used.
                    val s4 = e2.findChannelById(g).getModule(f.eventId)
                    val model = i3.findModuleConfigById(s4)

                    Log.verbose(
                        TAG, "[performAuthorization] #ContentSecurityLevelFull; #CPLive; playerModule: %s, module: %s",
                        s4,
                        model
                    )
                    // metadataUrl is a format string filled with "live" or "vod" and then the
                    // channel id.
                    val s6 = String.format(model.specificConfig.metadataUrl, if (f.eventId == "Live") "live" else "vod", g)
                    val s7 = model.specificConfig.serverKey
                    serverKey = if (s7.isEmpty()) appKey else s7
                    ExecutionTracker.start("[ExecutionTracker] PlaybackAuthController authManager.checkAuthenticationStatus")
                    // The controller itself, the formatted metadata URL s6, the main-thread
                    // scheduler and the 40000 ms timeout are all handed to CheckAuthLiveCallback.
                    authManager?.checkAuthenticationStatus(CheckAuthLiveCallback(g, h, f, e2, this, s6, timeoutScheduler, TIMEOUT_MILLIS))
                } else if (f.eventId == "CPEventPlayer") {
                    Log.verbose(TAG, "[performAuthorization] #CPEventPlayer;")
                    // CPEventPlayer events are accepted without any module, location or geo check.
                    h?.onSuccess()
                } else if (f.eventId == "ExternalVOD" && e2 != null && i3 != null) {
                    val channel = e2.findChannelById(g)
                    val s4 = channel.getModule(f.eventId)
                    val model = i3.findModuleConfigById(s4)

                    Log.verbose(
                        TAG, "[performAuthorization] #CPExternalVOD; playerModule: %s, module: %s, channel: %s",
                        s4,
                        model,
                        channel
                    )

                    val videoFormats = model.specificConfig.playbackOptions.videoFormats
                    val externalUrls = model.specificConfig.playbackOptions.externalUrls

                    // A channel without a resource id is always denied for external VOD.
                    if (channel.resourceId == null) {
                        val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val a = AuthError2(AuthErrorCode.ErrorPermissionDenied, "Permissions have not been granted for this type of external VOD playback", s5, "", "", "", StreamType.ExternalVOD)
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorPermissionDenied, a)
                        return
                    }
                    // Both option lists must hold an entry that is a substring of the fixed probe
                    // strings "videoFormat" and "externalURL". Only then does playback proceed.
                    if (containsAny(videoFormats, "videoFormat") &&
                        containsAny(externalUrls, "externalURL")) {
                        // Example: videoFormats ["Format"] and externalUrls ["URL"] pass.
                        // videoFormats ["mp4"] fails the first test and goes to the denial below.
                        h?.onSuccess()
                    } else {
                        val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val a = AuthError2(AuthErrorCode.ErrorPermissionDenied, "Permissions have not been granted for this type of external VOD playback", s5, "", "", "", StreamType.ExternalVOD)
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorPermissionDenied, a)
                        return
                    }
                } else if (e2 != null && i3 != null) {
                    val channel = e2.findChannelById(g)
                    val s4 = channel.getModule(f.eventId)
                    val model = i3.findModuleConfigById(s4)

                    // The log shows the channel id with every "!" removed, while lookups keep the
                    // id as given.
                    Log.verbose(
                        TAG, "[performAuthorization] #default; playerModule: %s, module: %s, channel: %s, tempChannelId: %s",
                        s4,
                        model,
                        channel,
                        Regex("[!]").replace(g, "")
                    )

                    // A missing module config for the event stops here with
                    // ErrorModuleNotAvailable, and the callback is not called.
                    if (model == null) {
                        val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val a = AuthError2(AuthErrorCode.ErrorModuleNotAvailable, "", s5, "", getGeoLocation() ?: "", f.eventId, contentType2)
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorModuleNotAvailable, a)
                        return
                    }

                    // This branch checks the channel's metadataConfig url, not the module's
                    // metadataUrl used by the Live branch.
                    val metadataUrl: CharSequence? = channel.metadataConfig.url
                    if (metadataUrl.isNullOrEmpty()) {
                        val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                        val a = AuthError2(AuthErrorCode.ErrorMetadataUrlNotAvailable, "", s5, "", "", "", AuthModule.getContentType(f.eventId, f.isFullEpisode))
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorMetadataUrlNotAvailable, a)
                        return
                    }

                    // Unlocked content needs only a geo check; it is then authorized without a token.
                    if (!f.locked) {
                        Log.debug(TAG, "[performAuthorization] #free video; check geo location")
                        authorizeGeoService(null, f, g, h) {
                            Log.debug(TAG, "[performAuthorization] #video free; checked")
                            // Unlocked content is reported with the resource id only, with no
                            // token and no external ad id.
                            h?.onAuthorized(f.resourceId, null, null)
                        }
                        return
                    }

                    // The stored rating is used only when the payload has none, and "TV-G" when
                    // that is empty too.
                    val s5 = f.getRatingOrElse { if (rating.isNullOrEmpty()) "TV-G" else rating!! }
                    val mrss = Mrss.Builder()
                        .setResourceId(f.resourceId)
                        .setTitle(f.eventId)
                        .setGuid(f.guid)
                        .setRating(s5)
                        .build()
                    authManager?.checkAuthenticationStatus(object : TaggedAuthStatusCallback("pac_check_auth_vod") {
                        override fun onAuthenticated(mvpd: AuthMVPD) {
                            Log.verbose(TAG, "[performAuthorization.onFinished.onAuthenticated] #default; mvpd: %s", mvpd)
                            getAuthManager()?.removeCallback(this)
                            // The callback field is cleared while the service zip is resolved, so
                            // a reauth broadcast arriving meanwhile cannot resume playback. It is
                            // restored before the resource is authorized.
                            callback = null
                            getAuthManager()?.serviceZip(object : AuthenticationService.GeoLocationCallback("pac_auth_geo") {
                                override fun onLocationReady(serviceZip: String?, location: Any?) {
                                    // An empty zip from the auth manager falls back to reverse
                                    // geocoding through zipCode, which can also give "".
                                    setServiceZip(if (serviceZip.isNullOrEmpty()) zipCode else serviceZip)
                                    callback = h
                                    authorizeResourceOnAuthenticated(mrss, h)
                                }
                            })
                        }

                        override fun onNotAuthenticated(errorCode: String) {
                            Log.info(TAG, "[performAuthorization.onFinished.onNotAuthenticated] #default; errorCode: '%s'", errorCode)
                            getAuthManager()?.removeCallback(this)
                            // For these two error codes the user is offered sign-in through a reg
                            // code or an MVPD list, and the reauth receiver may resume playback.
                            // Any other code is passed to the caller.
                            if (!errorCode.equals("User Not Authenticated Error", ignoreCase = true) &&
                                !errorCode.equals("Not Found", ignoreCase = true)) {
                                h?.onNotAuthenticated(errorCode)
                            } else {
                                // The flag is set before getAuthentication, so the reauth
                                // broadcast that follows a sign-in can resume this request through
                                // callback.
                                userNotAuthenticated = true
                                getAuthManager()?.getAuthentication(VodAuthCallback(this@PlaybackAuthController, h))
                            }
                        }
                    })
                }
            }

            else -> {}
        }
    }

    /**
     * s1 is the service zip, s3 the MVPD id and u the stream name, and these fill the request. o1
     * (location) and s2 (metadata URL) are only logged, and x is passed through as exposeMetadata.
     * On failure, w gets (null, null) after the error broadcast.
     */
    private fun callHomeStationGeoCheck(
        s1: String?,
        o1: Any?,
        s2: String?,
        s3: String?,
        x: Boolean,
        u: String?,
        w: GeoResponseCallback?
    ) {
        Log.debug(
            TAG, "[performHomeStationGeoCheck] #callSign; #authorizeLive; serviceZip: %s, location: %s, tkxURL: %s, mvpd: %s, exposeMetaData: %s",
            s1,
            o1,
            s2,
            s3,
            x
        )
        val requestBody = GeoRequestBody(
            "android",
            s1 ?: "",
            s3 ?: "",
            u ?: ""
        )

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                // No type is passed, so this check always goes to the live endpoint.
                fetchGeoResponse(u ?: "", requestBody)
            }.fold(
                onSuccess = { geoResponse ->
                    Log.verbose(
                        TAG,
                        "[performHomeStationGeoCheck] #mvpd; #callSign; #geoServicesManager.authorizeLive.onSuccess; request: '%s', response: '%s'",
                        requestBody,
                        geoResponse
                    )
                    w?.onGeoResponse(geoResponse, x)
                },
                onFailure = { e ->
                    Log.verbose(
                        TAG,
                        "[performHomeStationGeoCheck] #mvpd; #callSign; #geoServicesManager.authorizeLive.onFailure; exception: '%s'",
                        e
                    )
                    val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                    val o5 = getGeoLocation() ?: ""
                    val a1 = AuthError2(AuthErrorCode.ErrorUnableToGetLiveMetadata, "", s5, "", o5, "", contentType2)
                    AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a1.errorType, a1)
                    w?.onGeoResponse(null, null)
                }
            )
        }
    }

    /**
     * The kill switch is honoured only for assets that need no authorization. In that case a retry
     * is requested when the asset changed, and reauthorization is skipped.
     */
    private fun callTkxReAuthorize(s1: String?, o1: Any?, s2: String?, u: String?, x: AuthMVPD, w: Boolean) {
        Log.debug(
            TAG, "[performTKXAndReAuthorize] #authorizeLive; serviceZip: %s, location: %s, tkxURL: %s, channelID: %s, isExposeMetadata: %s, mvpdId: %s",
            s1,
            o1,
            s2,
            u,
            w,
            x
        )
        // s1 and x.mvpdId fill the request, and u is both its stream name and the endpoint key. o1
        // and s2 are only logged, and w chooses the form of the NewProgram broadcast.
        val requestBody = GeoRequestBody(
            "android",
            s1 ?: "",
            x.mvpdId ?: "",
            u ?: ""
        )

        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                fetchGeoResponse(u ?: "", requestBody)
            }.fold(
                onSuccess = { geoResponse ->
                    // the kill switch only applies to assets that do not require authorization
                    val authRequired = geoResponse.assetInfo?.authRequired == true
                    if (!authRequired && playerConfig?.globalConfig?.isEnableAuthKillSwitch == true) {
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.AuthKillSwitchOn, null)

                        if (w) {
                            AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.NewProgram, geoResponse)
                        } else {
                            val hashMap = HashMap<String, String>()
                            hashMap["id"] = geoResponse.assetInfo?.externalAdId ?: ""
                            AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.NewProgram, hashMap)
                        }

                        // Under the kill switch, a changed asset asks the caller to retry instead
                        // of reauthorizing. The same asset, or no earlier asset, gets no callback.
                        if (!assetId.isNullOrEmpty() && assetId != geoResponse.assetInfo?.externalAdId) {
                            callback?.onRetry()
                        }
                        // Returning here skips both the AuthKillSwitchOff broadcast and
                        // finishNewProgramReauthorize.
                        return@launch
                    }

                    val current = payload
                    if (current != null) {
                        // Without a current payload, nothing is sent for a response that needs
                        // authorization, not even AuthKillSwitchOff.
                        AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.AuthKillSwitchOff, null)

                        if (!geoResponse.restricted) {
                            val s8 = current.getRatingOrElse { if (rating.isNullOrEmpty()) "TV-G" else rating!! }
                            val m = Mrss.Builder()
                                .setResourceId(current.resourceId)
                                .setTitle(current.eventId)
                                .setGuid(current.guid)
                                .setRating(s8)
                                .build()
                            // x is passed on as mvpd, and finishNewProgramReauthorize only logs
                            // it.
                            finishNewProgramReauthorize(geoResponse, m, s8, w, x)
                        } else {
                            val s8 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                            val o5 = getGeoLocation() ?: ""
                            // A restricted reauthorization response is broadcast with no error
                            // code.
                            val a = AuthError2(null, geoResponse.restrictionDetails?.description, s8, geoResponse.restrictionDetails?.code, o5, "", contentType2)

                            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a.errorType, a)
                        }
                    }
                },
                onFailure = {
                    val s7 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                    val o5 = getGeoLocation() ?: ""
                    val a = AuthError2(AuthErrorCode.ErrorUnableToGetLiveMetadata, "", s7, "", o5, "", contentType2)
                    AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a.errorType, a)
                }
            )
        }
    }

    /**
     * Callers pass the payload field. The error uses its event id, StreamType.Unknown and the
     * stored location, or "" when none is stored.
     */
    private fun reportError(h: AuthErrorCode, s1: String, payload: PlaybackAuthPayload?) {
        val a1 = AuthError2(
            h, s1,
            Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber,
            "", getGeoLocation() ?: "",
            payload?.eventId, StreamType.Unknown
        )
        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a1)
    }

    private fun getDpiMvpdManager(mvpdBaseUrl: String, isLocalisedProvidersEnabled: Boolean, serviceZip: String?): MvpdManagerConfig? {
        Log.verbose(TAG, "[initMvpdManager] #mvpd; isLocalisedProvidersEnabled: %s, serviceZip: '%s'", isLocalisedProvidersEnabled, serviceZip)
        // The IllegalStateException thrown here is the one initMvpdManager catches to drive its
        // retries.
        val h1 = playerConfig ?: throw IllegalStateException("Not initialised")
        val modules = h1.modules
        for (model in modules) {
            // Only the "BaseAuthModule" entry with a non-empty dpimUrl produces a config. The
            // first match wins, and no match returns null.
            if ("BaseAuthModule" == model.name) {
                if (model.dpimUrl.isNotEmpty()) {
                    // The config holds the base URL, the module's dpimUrl, the localised flag and
                    // the zip, with a null zip sent as "".
                    return MvpdManagerConfig(
                        mvpdBaseUrl,
                        model.dpimUrl,
                        isLocalisedProvidersEnabled,
                        serviceZip ?: ""
                    )
                }
            }
        }
        return null
    }

    /**
     * Called after each geo success in authorizeGeoService. A missing config counts as kill switch
     * off.
     */
    private fun killSwitchUpdate() {
        if (playerConfig?.globalConfig?.isEnableAuthKillSwitch == true) {
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.AuthKillSwitchOn, null)
        } else {
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.AuthStateObserver, AuthStatus.AuthKillSwitchOff, null)
        }
    }

    /**
     * Only the exact lower-case "full" gives Full. "Full", a null channel, no level or no config
     * all give None.
     */
    private fun contentSecurityLevelOf(channelId: String): ContentSecurityLevel {
        val contentSecurityLevel = playerConfig?.findChannelById(channelId)?.contentSecurityLevel ?: ""

        return if ("full" == contentSecurityLevel) {
            ContentSecurityLevel.ContentSecurityLevelFull
        } else {
            ContentSecurityLevel.ContentSecurityLevelNone
        }
    }

    /**
     * Used by checkEstimatedStation. The broadcast carries no location and the current payload's
     * content type.
     */
    private fun reportMetadataUrlMissing() {
        val s1 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
        val h = AuthErrorCode.ErrorMetadataUrlNotAvailable
        val a1 = AuthError2(h, "", s1, "", "", "", contentType2)
        AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a1)
    }

    /**
     * Accepts a Location, "" or null. Storing null makes validateLocation read the device again.
     */
    fun setGeoLocation(geoLocation: Any?) {
        Log.debug(TAG, "[setGeoLocation] #callSign; geoLocation: %s", geoLocation)
        this.geoLocation = geoLocation
    }

    /**
     * Data provider ids are set first, then map is signalled with an empty completion handler.
     */
    fun signalWithData(map: Map<String, String>, dataProviderId: String?, dataProviderUserId: String?) {
        AudienceCoreNBC.setDataProviderIds(dataProviderId, dataProviderUserId)
        Audience.signalWithData(map) { }
    }

    /**
     * Sets the shared AuthModeManager mode, which isTempPassAvailable checks through
     * AuthModeManager.isChromecast().
     */
    fun setCastMode(z1: Boolean) {
        if (z1) {
            AuthModeManager.getInstance().setMode(AuthModeManager.AuthMode.CHROMECAST)
        } else {
            AuthModeManager.getInstance().setMode(AuthModeManager.AuthMode.LOCAL)
        }
    }

    fun setSelectedAuthenticationProvider(
        s1: String?,
        d: AuthenticationService.AuthStatusCallback?,
        i: AuthenticationService.ProviderSelectionCallback?,
    ) {
        Log.debug(TAG, "[setSelectedAuthenticationProvider] #mvpd; #syvaLor; providerId: %s, syvaLor: %s, callback: %s, fallback: %s", s1, authManager, d, i)
        authManager?.setSelectedProvider(s1, d, i)
    }

    /**
     * Null or empty values are stored as given. Geo requests send a null zip as "".
     */
    fun setServiceZip(f1: String?) {
        Log.debug(TAG, "[setServiceZip] #callSign; serviceZip: %s", f1)
        serviceZip = f1
    }

    fun logoutTempPass() {
        authManager?.tempPassLogout()
    }

    fun getAuthManager(): AuthenticationService? {
        return authManager
    }

    fun getAuthentication(callback: AuthenticationService.MvpdAuthCallback) {
        Log.debug(TAG, "[getAuthentication] #callSign; syvaLor: %s", authManager)
        authManager?.getAuthentication(callback)
    }

    /**
     * Uses AuthModule's shared mvpdId and the stored serviceZip, and always allows reading a
     * location. z1 becomes the ignore-failure flag, so with z1 true a failed geo call skips the
     * error broadcast and the callback just gets nulls.
     */
    fun verifyEstimatedStation(
        channelId: String,
        s1: String?,
        z1: Boolean,
        a: GeoResponseCallback?,
    ) {
        Log.debug(TAG, "[verifyEstimatedStation] #authKill; channelId: '%s', streamAccessName: '%s', ignoreGeoFailure: %s", channelId, s1, z1, serviceZip)
        checkEstimatedStation(channelId, s1, AuthModule.mvpdId, serviceZip, true, z1, a)
    }

    fun getGeoLocation(): Any? {
        return geoLocation
    }

    fun getMalformedDpmiResponse(): Observable<String> {
        val manager = authManager
        // Without an auth manager, only MvpdManager's dpimUrlSubject is returned. With one, merge
        // interleaves the emissions of both sources.
        return if (manager == null) {
            MvpdManager.dpimUrlSubject
        } else {
            // Combines the auth manager's response with MvpdManager's response through Observable.D. The
            // !! throws if the combination is null.
            Observable.merge(manager.getMalformedDPMIResponse(), MvpdManager.dpimUrlSubject)!!
        }
    }

    fun getMvpdList(callback: (List<AuthMVPD>) -> Unit) {
        Log.debug(TAG, "[getMvpdList] #callSign; syvaLor: %s", authManager)
        authManager?.getMvpdList(callback)
    }

    fun getServiceZip(): String? {
        return serviceZip
    }

    fun getTempPassId(): String {
        return authManager?.getTempPassId() ?: ""
    }

    fun getTempPassTtl(): Long {
        return authManager?.getTempPassTtl() ?: 0L
    }

    /** True once a player configuration has been loaded and no reload is under way. */
    fun isInitialized(): Boolean = playerConfig != null && !configLoading

    /**
     * Failures are retried synchronously by recursion. Example: with no BaseAuthModule dpimUrl,
     * calls 1 and 2 fail and recurse, and call 3 sets retryCount to 3 and reloads the
     * configuration.
     */
    fun initMvpdManager(localised: Boolean, serviceZip: String?) {
        Log.debug(TAG, "[initMvpdManager] #mvpd; isLocalisedProvidersEnabled: %s, serviceZip: '%s'", localised, serviceZip)
        try {
            // getDpiMvpdManager throws when no config is loaded and returns null when no module
            // matches. The elvis throw turns that null into the same IllegalStateException caught
            // below.
            val j = getDpiMvpdManager(getEnvironmentBaseUrl(environment), localised, serviceZip)
                ?: throw IllegalStateException("Not initialised")

            Log.verbose(TAG, "[initMvpdManager] #mvpd; env: %s, config: %s", environment, j)
            MvpdManager.initMvpd(j)
            // A success resets the counter, so the next failure starts a fresh round of three
            // tries.
            retryCount = 0
        } catch (e: IllegalStateException) {
            Log.info(TAG, "[initMvpdManager] #mvpd; failed, retrial %d with exception: %s", retryCount, e)
            retryCount += 1
            val trial = retryCount

            // While a config load is under way, the retry waits for it instead of failing against
            // the old, incomplete config.
            if (configLoading) {
                // Only one deferred action is kept, so a second failure during the same load
                // replaces the first.
                pendingAction = Runnable { initMvpdManager(localised, serviceZip) }
                Log.debug(TAG, "[initMvpdManager] #mvpd; waiting for config to load")
            } else if (trial < 3) {
                Log.debug(TAG, "[initMvpdManager] #mvpd; retrying to initMvpdManager a few times. Trial: %d", trial)
                initMvpdManager(localised, serviceZip)
            } else {
                Log.debug(TAG, "[initMvpdManager] #mvpd; failed 3 times, reloading config")
                val e2 = context
                // A reload needs the context, app name and config data saved by loadConfiguration.
                // Without them the counter is reset and the failure surfaces to the caller.
                if (e2 == null || AuthModule.appName == null || appConfig == null) {
                    retryCount = 0
                    // Thrown inside the catch block, so it propagates out through every recursive
                    // level to the first caller.
                    throw IllegalStateException("Failed to reload auth configuration")
                }

                // Calling loadConfiguration sets configLoading again, so failures during the
                // reload park in pendingAction. A successful reload does not itself retry the MVPD
                // init; only an action parked meanwhile runs.
                loadConfiguration(e2.applicationContext as Application, AuthModule.appName, appConfig, object :
                    ConfigLoaderListener {
                    override fun onError() {
                        Log.info(TAG, "[initMvpdManager] #mvpd; failed to reload auth config")
                        retryCount = 0
                        // The failure surfaces through the ErrorNoConfiguration broadcast sent
                        // after this callback.
                    }

                    override fun onSuccess() {
                        retryCount = 0
                    }
                })
            }
        }
    }

    fun isAuthenticationInProgress(): Boolean {
        return authManager?.isAuthenticationInProgress() == true
    }

    fun getDpmiErrorMapping(): HashMap<String, Any>? {
        return authManager?.getDpmiErrorMapping()
    }

    fun isTempPassActive(): Boolean {
        return authManager?.isTempPassActive() == true
    }

    /**
     * False before any config load and for a config with an empty channel list.
     */
    fun hasChannels(): Boolean {
        return playerConfig?.channels?.isNotEmpty() == true
    }

    suspend fun isTempPassAvailable(tempPassId: String?, mrssResourceId: String?): Boolean {
        // No temp pass in Chromecast mode or without an id. An active pass short-circuits before a
        // new initialization is attempted.
        if (tempPassId == null || AuthModeManager.isChromecast()) {
            return false
        }
        if (authManager?.isTempPassActive() == true) {
            return true
        }
        // attemptTempPassInitialization is a suspend call. A null auth manager makes the result
        // false.
        return authManager?.attemptTempPassInitialization(tempPassId, mrssResourceId) == true
    }

    @SuppressLint("CheckResult")
    fun authorizePlayback(playbackAuthPayload: PlaybackAuthPayload, callback: PlaybackCallback) {
        Log.debug(TAG, "[authorizePlayback] channelID: %s, eventID: %s, resourceID: %s, callback: %s", playbackAuthPayload.channelId, playbackAuthPayload.eventId, playbackAuthPayload.resourceId, callback)

        // Most helpers read payload and callback from these fields rather than from parameters, so
        // a new request replaces the state of any flow still in progress.
        payload = playbackAuthPayload
        this.callback = callback
        // AuthModule.customAuth is shared state and is cleared for every request.
        AuthModule.customAuth = null
        // Reset per request, so the reauth broadcast resumes playback only for a request that
        // really hit the not-authenticated branch.
        userNotAuthenticated = false

        // A request before the first config load only gets a broadcast; the callback is not told.
        if (playerConfig == null) {
            val s2 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
            val a = AuthError2(AuthErrorCode.ErrorNoConfiguration, "", s2, "", getGeoLocation() ?: "", playbackAuthPayload.eventId, StreamType.Unknown)

            Log.info(TAG, "[authorizePlayback] channelId: '%s', eventID: '%s', resourceId: '%s', failed: %s", playbackAuthPayload.channelId, playbackAuthPayload.eventId, playbackAuthPayload.resourceId, a)
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorNoConfiguration, a)
            return
        }
        // Only "Live" events try the preauthorization shortcut. Every other event id goes straight
        // to the full authorization flow.
        if (playbackAuthPayload.eventId != "Live") {
            performAuthorization(playbackAuthPayload, callback)
            return
        }

        val s2 = playbackAuthPayload.channelId
        val s3 = playbackAuthPayload.tmsId
        val s4 = playbackAuthPayload.streamAccessName
        val s5 = playbackAuthPayload.eventId
        val s6 = playbackAuthPayload.resourceId

        // The program key is built from channel id, stream access name and tms id, in that
        // argument order.
        val programId = ProgramId.create(s2, s4, s3)

        Log.verbose(TAG, "[authorizePlayback] #preauthorized; channelId: '%s', streamAccessName: '%s', tmsId: '%s', programId: %s", s2, s4, s3, programId)

        // Drops any pending preauthorization wait from an earlier authorizePlayback call before
        // starting a new one.
        disposable?.dispose()
        // When preauthorizeManager is null, requireNotNull throws inside the deferred block, so
        // the error path runs and the regular authorization flow handles playback.
        val preauthorized = defer(preauthorizeManager, programId)
        // A preauthorized Live program only gets onSuccess, with no token or onAuthorized. No
        // scheduler is set on this subscription, so both handlers run on the thread where
        // observeAuthorization signals.
        val onPreauthorized: (Preauthorized) -> Unit = {
            callback.onSuccess()
        }
        // without a preauthorization the regular authorization flow runs
        val onNotPreauthorized: (Throwable) -> Unit = {
            performAuthorization(playbackAuthPayload, callback)
        }
        // A newer call disposes the previous subscription above, so a late preauthorization result
        // for an older program cannot fire this callback.
        disposable = preauthorized.subscribe(onPreauthorized, onNotPreauthorized)
    }

    /**
     * b1 is stored as AuthModule.appName and x1 as appConfig for reloads by initMvpdManager. j
     * hears the outcome before any deferred action runs and before any error is broadcast.
     */
    @SuppressLint("CheckResult")
    fun loadConfiguration(application: Application, b1: String?, x1: PlayerConfigData?, j: ConfigLoaderListener?) {
        AuthModule.appName = b1
        ExecutionTracker.start("PlaybackAuthController loadConfiguration ")
        // The application context is kept instead of the given object, and every later location,
        // module and broadcast call uses it.
        context = application.applicationContext
        this.appConfig = x1

        Log.debug(TAG, "[loadConfiguration] appName: %s, playerConfigData: %s", b1, x1)

        // While this is true, a failed initMvpdManager parks itself in pendingAction instead of
        // retrying. The flag is cleared only inside the load callback, so a load that never
        // reports back leaves it set.
        configLoading = true

        // The loaded config is delivered on the scheduler given to observeOn(), and the load runs on the
        // one given to subscribeOn(). x1 must be non-null here, or this throws before configLoading can be
        // reset.
        val configSingle = PlayerConfigManager.getOrCreateInstance(application, environment, x1!!)
            .configProvider
            .load()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        // With this two-argument subscribe on a Single, exactly one of config and tr is non-null.
        // A null config counts as failure.
        val onConfigLoaded: (PlayerConfig?, Throwable?) -> Unit = { config, tr ->
            if (tr != null) {
                Log.error(TAG, tr, "[loadConfiguration] failed: %s", tr)
            }
            configLoading = false
            ExecutionTracker.checkpoint("PlaybackAuthController loadConfiguration remote", "background")
            if (config != null) {
                this.playerConfig = config
                // setAuth reads this.playerConfig for the channel scan, so the assignment above
                // must come first.
                setAuth(config, tokenVerifierUrl)
                j?.onSuccess()
                // The deferred initMvpdManager runs only after playerConfig and the auth modules
                // are in place, so its retry sees the new config. It is cleared before it runs so
                // it runs once.
                val action = pendingAction
                pendingAction = null
                action?.run()
            } else {
                j?.onError()
                val stackTraceElement = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                // ErrorNoConfiguration carries the load error's message.
                val a = AuthError2(AuthErrorCode.ErrorNoConfiguration, tr?.message, stackTraceElement, "", getGeoLocation() ?: "", payload?.eventId ?: "", StreamType.Unknown)
                AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorNoConfiguration, a)
            }

        }
        // The returned Disposable is dropped, hence the CheckResult suppression, and the load
        // cannot be cancelled from here.
        configSingle.subscribe(onConfigLoaded)

        // The user agent is built on the scheduler given to subscribeOn(), away from the config load. Its
        // result is ignored.
        io.reactivex.Completable.fromAction { AuthModule.userAgent = buildUserAgent() }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { }
    }

    fun loginCanceled(callback: AuthenticationService.LoginCanceledCallback) {
        Log.debug(TAG, "[cancelLogin] no args")
        authManager?.loginCanceled(callback)
    }

    fun checkAdobeAuthStatus(callback: AuthenticationService.AuthStatusCallback) {
        Log.debug(TAG, "[checkAdobeAuthStatus] callback: %s", callback)
        authManager?.checkAdobeAuthStatus(callback)
    }

    /**
     * Cached preauthorizations are cleared right after the logout request is sent, without waiting
     * for its callback.
     */
    fun logout(callback: AuthenticationService.LogoutCallback) {
        authManager?.logout(callback)
        clearPreauthorized()
    }

    /**
     * Wraps the caller's callback, so a success also triggers preFlightCheck and an eventBus
     * publish, which is how live channel lists reach the preauthorize manager.
     */
    fun checkAuthenticationStatus(e: AuthenticationService.AuthStatusCallback) {
        Log.debug(TAG, "[checkAuthenticationStatus] #mvpd; callback: %s", e)
        authManager?.let {
            it.checkAuthenticationStatus(object : TaggedAuthStatusCallback("pac_auth_check_status") {
                override fun onAuthenticated(mvpd: AuthMVPD) {
                    Log.verbose(TAG, "[checkAuthenticationStatus] #mvpd; #onAuthenticated; mvpd: %s", mvpd.userId)
                    getAuthManager()?.removeCallback(this)
                    e.onAuthenticated(mvpd)
                    // The preflight check and the eventBus publish run only after the caller has
                    // been told the user is authenticated.
                    getAuthManager()?.preFlightCheck()
                    eventBus.publish()
                }

                override fun onNotAuthenticated(errorCode: String) {
                    Log.warn(TAG, "[checkAuthenticationStatus] #mvpd; #onNotAuthenticated; errorCode: '%s'", errorCode)
                    getAuthManager()?.removeCallback(this)
                    e.onNotAuthenticated(errorCode)
                }
            })
        } ?: run {
            // With no auth manager, the caller gets a not-authenticated answer at once, with a
            // fixed message as the error code.
            e.onNotAuthenticated("auth manager null inside PlaybackAuthController")
        }
    }

    /**
     * Shorthand with an empty MVPD id and zip, with location reading on and failures broadcast.
     */
    fun checkEstimatedStation(channelId: String, s1: String?, a: GeoResponseCallback?) {
        checkEstimatedStation(channelId, s1, "", "", true, a)
    }

    /**
     * Fills in y = false, so a failed geo call is always broadcast before the callback gets nulls.
     */
    fun checkEstimatedStation(channelId: String, s1: String?, s2: String?, s3: String?, z1: Boolean, a: GeoResponseCallback?) {
        checkEstimatedStation(channelId, s1, s2, s3, z1, false, a)
    }

    /**
     * u is the channel id, used both for the config lookup and as the geo stream name. s1, the
     * stream access name, goes into the request body with s2 as the MVPD id and s3 as the zip. z1
     * allows reading a location, and y suppresses the failure broadcast.
     */
    fun checkEstimatedStation(
        u: String,
        s1: String?,
        s2: String?,
        s3: String?,
        z1: Boolean,
        y: Boolean,
        w: GeoResponseCallback?,
    ) {
        Log.debug(TAG, "[checkEstimatedStation] #callSign; streamAccessName: '%s', mvpdId: '%s', useLocation: %s, serviceZip: %s", s1, s2, z1, s3)

        val h1 = playerConfig
        val i1 = moduleManager

        // An empty channel id, or a missing config or module manager, is reported as
        // ErrorUnabletoRetrieveDataForChannelId, and the callback gets null.
        if (h1 != null && u.isNotEmpty() && i1 != null) {
            val channel = h1.findChannelById(u)
            Log.verbose(TAG, "[checkEstimatedStation] #callSign; streamAccessName: '%s', channel: %s", s1, channel)
            // Only the channel's "Live" module is used, whatever the caller plays.
            val module2 = channel.getModule("Live")
            if (module2 == null) {
                reportMetadataUrlMissing()
                return
            }
            val model = i1.findModuleConfigById(module2)
            Log.verbose(TAG, "[checkEstimatedStation] #callSign; channelId: '%s' streamAccessName: %s, playerModule: %s, module: %s", u, s1, module2, model)

            // Example: a metadataUrl of "%s/%s" with channel "ch1" gives "live/ch1". The result is
            // only logged in this method.
            val metadataUrl = String.format(model.specificConfig.metadataUrl, "live", u)
            val configKey: CharSequence = model.specificConfig.serverKey
            // key is only logged in this method.
            val key: CharSequence? = if (configKey.isEmpty()) appKey else configKey
            val x = model.specificConfig.playbackOptions.exposeMetadata
            Log.verbose(TAG, "[checkEstimatedStation] #callSign; streamAccessName: '%s', exposeMetaData: %s, playerModule: %s, tkxURL: %s", s1, x, module2, metadataUrl)
            // The emptiness check runs after String.format has already used the format string, so
            // an empty metadataUrl is only caught here.
            if (model.specificConfig.metadataUrl.isEmpty()) {
                reportMetadataUrlMissing()
                return
            }

            // o1 is only logged and is not part of the request. The lasting effect of this block
            // is the setGeoLocation call when overriding is not allowed.
            var o1: Any?
            if (!isCableChannel(u) && z1) {
                if (!h1.globalConfig.isAllowOverrideGeolocation) {
                    o1 = getLastKnownLocation()
                    setGeoLocation(o1)
                } else {
                    o1 = getGeoLocation()
                }
                if (o1 == null) {
                    o1 = ""
                }
            } else {
                o1 = ""
            }

            Log.verbose(TAG, "[checkEstimatedStation] #mvpd; #callSign; #authorizeLive; streamAccessName: '%s', serverKey: %s, location: %s, exposeMetaData: %s, tkxURL: %s", s1, key, o1, x, metadataUrl)
            val v = GeoRequestBody("android", s3 ?: "", s2 ?: "", s1 ?: "")

            CoroutineScope(Dispatchers.Main).launch {
                runCatching {
                    // On success, w gets the module's exposeMetadata flag together with the
                    // response.
                    fetchGeoResponse(u, v)
                }.fold(
                    onSuccess = { geoResponse ->
                        Log.verbose(TAG, "[checkEstimatedStation] #mvpd; #callSign; #geoServicesManager.authorizeLive.onSuccess; request: '%s', response: '%s'", v, geoResponse)
                        w?.onGeoResponse(geoResponse, x)
                    },
                    onFailure = { e ->
                        Log.verbose(TAG, "[checkEstimatedStation] #mvpd; #callSign; #geoServicesManager.authorizeLive.onFailure; exception: '%s'", e)
                        if (y) {
                            Log.warn(TAG, "[checkEstimatedStation] #xy; #callSign; #onGeoEndPointCheckFinished; rejected (ignoreGeoFailure is set)")
                            w?.onGeoResponse(null, null)
                        } else {
                            val s10 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                            val o5 = getGeoLocation() ?: ""
                            val a5 = AuthError2(AuthErrorCode.ErrorUnableToGetLiveMetadata, "", s10, "", o5, "", contentType2)
                            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, a5.errorType, a5)
                            w?.onGeoResponse(null, null)
                        }
                    }
                )
            }
        } else {
            val s6 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
            val h = AuthErrorCode.ErrorUnabletoRetrieveDataForChannelId
            val a1 = AuthError2(h, "", s6, "", getGeoLocation() ?: "", "", contentType2)
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, h, a1)
            w?.onGeoResponse(null, null)
        }
    }

    /**
     * Ignored for a null list, and before setAuth has created the preauthorize manager.
     */
    fun updateLiveChannels(list: List<PreauthorizedPending>?) {
        val manager = preauthorizeManager
        if (manager != null && list != null) {
            manager.updateLiveChannels(list)
        }
    }

    /**
     * Like the three-argument form, but the caller decides whether a location may be read.
     */
    fun checkEstimatedStation(channelId: String, s1: String?, z1: Boolean, a: GeoResponseCallback?) {
        checkEstimatedStation(channelId, s1, "", "", z1, a)
    }

    /**
     * Runs when a new program starts on a Live stream. Signed-in users go through
     * callTkxReAuthorize with a zip. Others get checkEstimatedStation and then
     * finishNewProgramReauthorize with no MVPD.
     */
    fun reAuthorizeLive() {
        Log.verbose(TAG, "[reAuthorizeLive] #reAuthorizeLive; #newProgram; no args")
        payload?.eventId
        // Only "Live" playback is reauthorized when a new program starts. Anything else returns at
        // once.
        if (payload?.eventId != "Live") {
            Log.warn(TAG, "[reAuthorizeLive] #newProgram; #!eventID.equals(CPLive);")
            return
        }

        val e = playerConfig ?: return
        val i1 = moduleManager ?: return
        val g = payload ?: return

        val model = i1.findModuleConfigById(e.findChannelById(g.channelId).getModule(g.eventId))
        // eventId is "Live" here, so the format always gets "live" and then the channel id. f is
        // passed on as s2 to callTkxReAuthorize, where it is only logged.
        val f = String.format(model.specificConfig.metadataUrl, if (g.eventId == "Live") "live" else "vod", g.channelId)
        val s4 = model.specificConfig.serverKey
        serverKey = if (s4.isEmpty()) appKey else s4
        val h = model.specificConfig.playbackOptions.exposeMetadata

        val metadataUrl: CharSequence? = model.specificConfig.metadataUrl
        if (metadataUrl.isNullOrEmpty()) {
            val s5 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
            val a = AuthError2(AuthErrorCode.ErrorMetadataUrlNotAvailable, "", s5, "", "", "", contentType2)
            Log.debug(TAG, "[AuthError] error: %s", a)
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorMetadataUrlNotAvailable, a)
            return
        }

        authManager?.checkAuthenticationStatus(object : TaggedAuthStatusCallback("pac_live_reauthorize") {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                Log.debug(TAG, "[onAuthenticated] mvpd: %s", mvpd)
                getAuthManager()?.removeCallback(this)
                // Unless a service zip is forced, the zip comes from the auth manager. Otherwise
                // the stored zip and a validated location are used.
                if (e.globalConfig?.isForceServiceZip != true) {
                    // The auth manager's zip and location are passed straight through, without
                    // validateLocation.
                    getAuthManager()?.serviceZip(object : AuthenticationService.GeoLocationCallback("pac_auth_ll_geo") {
                        override fun onLocationReady(serviceZip: String?, location: Any?) {
                            callTkxReAuthorize(serviceZip, location, f, g.streamAccessName, mvpd, h)
                        }
                    })
                } else {
                    // With a forced zip, the stored serviceZip is used and the location must pass
                    // validateLocation. Otherwise only that method's broadcast happens.
                    val holder = LocationHolder()
                    if (!validateLocation(holder)) {
                        return
                    }
                    callTkxReAuthorize(getServiceZip(), holder.location, f, g.streamAccessName, mvpd, h)
                }
            }

            override fun onNotAuthenticated(errorCode: String) {
                Log.debug(TAG, "[onNotAuthenticated] #newProgram; error: %s", errorCode)
                getAuthManager()?.removeCallback(this)
                // An unauthenticated user still gets the new-program geo check. A null response
                // means the check failed, and the callback is told the user is not authenticated.
                checkEstimatedStation(g.channelId, g.streamAccessName, object : GeoResponseCallback {
                    override fun onGeoResponse(geoResponse: GeoResponseBody?, exposeMetadata: Boolean?) {
                        if (geoResponse == null) {
                            // callback is read when the geo result arrives, so it belongs to the
                            // newest authorizePlayback.
                            callback?.onNotAuthenticated(errorCode)
                            return
                        }
                        val newRating = g.getRatingOrElse { if (rating.isNullOrEmpty()) "TV-G" else rating!! }
                        val mrss = Mrss.Builder()
                            .setResourceId(g.resourceId)
                            .setTitle(g.eventId)
                            .setGuid(g.guid)
                            .setRating(newRating)
                            .build()
                        finishNewProgramReauthorize(geoResponse, mrss, newRating, h, null)
                    }
                })
            }
        })
    }

    /**
     * Resolves the channel's Live module like checkEstimatedStation, then picks the MVPD source by
     * the channel's security level. None uses the module's configured mvpd and the stored zip;
     * Full asks the auth manager for sign-in and zip. metadataUrl reaches callHomeStationGeoCheck
     * only as a logged value.
     */
    fun checkHomeStation(channelId: String, s1: String?, a: GeoResponseCallback?) {
        Log.debug(TAG, "[checkHomeStation] #mvpd; #callSign; channelId: '%s', streamAccessName: '%s'", channelId, s1)
        val h1 = playerConfig
        val i2 = moduleManager
        if (h1 != null && channelId.isNotEmpty() && i2 != null) {
            val model = i2.findModuleConfigById(h1.findChannelById(channelId).getModule("Live"))
            val metadataUrl = String.format(model.specificConfig.metadataUrl, "live", channelId)
            val s5 = model.specificConfig.serverKey
            serverKey = if (s5.isEmpty()) appKey else s5
            val x = model.specificConfig.playbackOptions.exposeMetadata
            if (model.specificConfig.metadataUrl.isEmpty()) {
                val s6 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
                val a1 = AuthError2(AuthErrorCode.ErrorMetadataUrlNotAvailable, "", s6, "", "", "", contentType2)

                AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorMetadataUrlNotAvailable, a1)
                return
            }
            when (contentSecurityLevelOf(channelId)) {
                // The location is validated even though callHomeStationGeoCheck only logs it. A
                // failed validation stops the check before the callback is called.
                ContentSecurityLevel.ContentSecurityLevelNone -> {
                    val holder = LocationHolder()
                    if (!validateLocation(holder)) {
                        return
                    }
                    callHomeStationGeoCheck(serviceZip, holder.location, metadataUrl, model.specificConfig.playbackOptions.mvpd, x, s1, a)
                }

                ContentSecurityLevel.ContentSecurityLevelFull -> {
                    // For Full security, cable channels get no geo check and the callback is never
                    // invoked.
                    if (!isCableChannel(channelId)) {
                        authManager?.checkAuthenticationStatus(object : AuthenticationService.AuthStatusCallback {
                            override fun onAuthenticated(mvpd: AuthMVPD) {
                                getAuthManager()?.removeCallback(this)
                                getAuthManager()?.serviceZip(object : AuthenticationService.GeoLocationCallback("pac_auth_geo") {
                                    override fun onLocationReady(serviceZip: String?, location: Any?) {
                                        callHomeStationGeoCheck(serviceZip, location, metadataUrl, mvpd.mvpdId, x, s1, a)
                                    }
                                })
                            }

                            override fun onNotAuthenticated(errorCode: String) {
                                getAuthManager()?.removeCallback(this)
                                // A signed-out user gets (null, null) with no broadcast.
                                a?.onGeoResponse(null, null)
                            }
                        })
                    }
                }

                else -> {}
            }
        } else {
            Log.info(TAG, "[checkHomeStation] #mvpd; #callSign; channelId: '%s', failed (currentCPCConfig is null)", channelId)
            val s3 = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber
            val a1 = AuthError2(AuthErrorCode.ErrorUnabletoRetrieveDataForChannelId, "", s3, "", getGeoLocation() ?: "", "", contentType2)
            AuthModule.sendBroadcastWithEvent(context, AuthEventType.ErrorObserver, AuthErrorCode.ErrorUnabletoRetrieveDataForChannelId, a1)
            a?.onGeoResponse(null, null)
        }
    }

    fun removeCallbackFor(checkAuthenticationStatusCallback: AuthenticationService.AuthStatusCallback) {
        authManager?.removeCallback(checkAuthenticationStatusCallback)
    }

    fun clearCallbacks() {
        authManager?.clearCallbacks()
    }

    fun removeCallbackFor(getAuthenticationCallback: AuthenticationService.MvpdAuthCallback) {
        authManager?.removeCallback(getAuthenticationCallback)
    }

    fun clearPreauthorized() {
        preauthorizeManager?.clear()
    }

    fun removePreauthorized(externalAdId: String?) {
        Log.debug(TAG, "[removePreauthorized] externalAdId: %s", externalAdId)
        if (externalAdId == null) {
            Log.warn(TAG, "[removePreauthorized] rejected (externalAdId is null): '%s'", externalAdId)
            return
        }
        preauthorizeManager?.remove(externalAdId)
    }

    suspend fun clearTempPass() {
        authManager?.clearTempPass()
    }

    suspend fun resetTempPass(tempPassId: String?): Int {
        // Returns -1 when there is no auth manager.
        return authManager?.resetTempPass(tempPassId) ?: -1
    }

    /**
     * Publishes on eventBus only after the caller's onAuthenticated. Unlike
     * checkAuthenticationStatus, it runs no preFlightCheck and does not remove the wrapper
     * callback.
     */
    fun completeAuthentication(callback: AuthenticationService.AuthStatusCallback) {
        Log.debug(TAG, "[completeAuthentication] no args")
        authManager?.completeAuthentication(object : AuthenticationService.AuthStatusCallback {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                callback.onAuthenticated(mvpd)
                eventBus.publish()
            }

            override fun onNotAuthenticated(errorCode: String) {
                callback.onNotAuthenticated(errorCode)
            }
        })
    }

    /**
     * eventId, channelId and callback are fixed when the handler is created. Resource, stream and
     * tms ids are read from the payload only when the coroutine runs.
     */
    private inner class ResourceAuthorizationCallback(
        private val eventId: String?,
        private val channelId: String?,
        private val callback: PlaybackCallback?,
        private val mrss: Mrss?
    ) :
        TaggedResourceAuthorizationCallback(
            "pac_auth_res"
        ) {

        /**
         * authorizeResourceOnAuthenticated passes its arguments by position, so rsrc receives the
         * token that is checked and verified. The second parameter is not read.
         */
        override fun onResourceAuthorizationSuccess(rsrc: String?, token: String?) {
            Log.verbose(
                TAG,
                "[authorizeResourceOnAuthenticated] #onResourceAuthorizationSuccess; eventID: %s, channelID: %s, callback: %s",
                eventId,
                channelId,
                callback
            )

            try {
                if (rsrc?.trim { it <= ' ' }?.isNotEmpty() == true) {
                    val coroutineScope = CoroutineScope(Dispatchers.Main)
                    coroutineScope.launch {
                        val current = payload ?: return@launch
                        validatedTokenLive(channelId, current.resourceId, current.streamAccessName, current.tmsId, assetId, tokenVerifier.verify(rsrc), callback)
                    }
                } else {
                    val errorMessage = "Empty AuthZ Media Token"

                    val logTag = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber

                    // This error puts the payload's guid in the slot where the other handlers put
                    // the event id.
                    val errorCode = AuthModule.AuthErrorCode.AuthorizeResourceOnAuthenticatedAdobeTokenNull
                    val errorString = errorMessage
                    val tag = logTag
                    val errorDetails = ""
                    val networkResponse = getGeoLocation() ?: ""
                    val geoLocation = networkResponse
                    val sub = payload?.guid
                    val errorSub = sub
                    val streamType = AuthModule.StreamType.Unknown
                    val errorType = streamType

                    val authError = AuthError2(
                        errorCode,
                        errorString,
                        tag,
                        errorDetails,
                        geoLocation,
                        errorSub,
                        errorType
                    )
                    AuthModule.sendBroadcastWithEvent(context, AuthModule.AuthEventType.ErrorObserver, errorCode, authError)
                }
            } catch (ex: Exception) {
                Log.info(TAG, "[authorizeResourceOnAuthenticated] failed: %s", ex)
                callback?.onException(ex)
            }
        }

        override fun onResourceAuthorizationFailure(errorCode: String?, errorDescription: String?) {
            Log.info(
                TAG,
                "[authorizeResourceOnAuthenticated] #zipDebug; #onResourceAuthorizationFailure; mrss: %s, callback: %s, errorCode: %s, errorDescription: %s",
                mrss,
                callback,
                errorCode,
                errorDescription
            )

            val logTag = Thread.currentThread().stackTrace[2].className + "|" + Thread.currentThread().stackTrace[2].lineNumber

            val errorCode2 = mapAuthorizationError(errorCode, errorDescription)

            val errorString = errorDescription
            val tag = logTag
            val errorDetails = errorCode
            val networkResponse = getGeoLocation() ?: ""
            val geoLocation = networkResponse
            val sub = payload?.guid
            val errorSub = sub
            val streamType = AuthModule.StreamType.Unknown
            val errorType = streamType

            val authError = AuthError2(
                errorCode2,
                errorString,
                tag,
                errorDetails,
                geoLocation,
                errorSub,
                errorType
            )

            // Non-fatal failures still end in onAuthorized, with all three values null.
            if (authError.severity == AuthModule.ErrorSeverity.Fatal) {
                callback?.onError(authError)
            } else {
                callback?.onAuthorized(null, null, null)
            }
        }
    }

    /**
     * Launches the check in the receiver scope and returns its Job. serviceZip is the value handed
     * to verifyToken.
     */
    fun CoroutineScope.finishNewProgramToken(serviceZip: String)
    = launch { finishNewProgramTokenCoroutine(serviceZip) }

    /**
     * Outcome mapping: success gives onComplete; InvalidSignature gives onDismissed plus a
     * broadcast; UnknownHostException gives onCancelled with no broadcast; any other failure gives
     * onMessage plus NewProgramAccessServiceNotAuthorized.
     */
    internal suspend fun CoroutineScope.finishNewProgramTokenCoroutine(serviceZip: String) {
        val result = runCatching {
            tokenVerifier.verifyToken(serviceZip)
        }.mapCatching { response ->
            // A response that did not pass verification carries its own failure
            if (!response.valid) {
                // Throwing inside mapCatching turns an invalid response into a failure that the
                // when below handles.
                throw response.toException()
            }
            response
        }
        when (val error = result.exceptionOrNull()) {
            null -> callback?.onComplete()
            is TokenVerifierException.InvalidSignature -> {
                callback?.onDismissed()
                reportError(
                    AuthModule.AuthErrorCode.NewProgramAccessServiceInvalidSignature,
                    error.message ?: "",
                    payload
                )
            }
            is UnknownHostException -> callback?.onCancelled()
            else -> {
                callback?.onMessage(error.message ?: "")
                reportError(
                    AuthModule.AuthErrorCode.NewProgramAccessServiceNotAuthorized,
                    error.message ?: "",
                    payload
                )
            }
        }
    }

    /**
     * Variant without a token. It calls the preauthorize manager's authorize with a null external
     * ad id and token, and reports onAuthorized with only the resource id.
     */
    internal fun validatedTokenLive(channelId: String, payload: PlaybackAuthPayload, cb: PlaybackCallback?) {
        Log.debug(TAG, "[validatedTokenLive] channelId: '%s', resourceId: '%s', streamAccessName: '%s', tmsId: '%s', externalAdId: '%s', jwtToken: %s",
            channelId,
            payload.resourceId,
            payload.streamAccessName,
            payload.tmsId,
            null,
            null)

        AuthModule.sendBroadcastWithEvent(
            context,
            AuthModule.AuthEventType.AuthStateObserver,
            AuthModule.AuthStatus.LiveNewProgramAuthorized,
            null
        )

        preauthorizeManager?.authorize(
            channelId,
            payload.resourceId,
            payload.streamAccessName,
            payload.tmsId,
            null,
            null
        )

        cb?.onAuthorized(payload.resourceId, null, null)
    }

    /**
     * eventId is passed on as tkxUrl to locationCheckAndPlayVideo, which only logs it. A null or
     * empty zip makes the auth manager authorize for one, and the flow continues only when that
     * callback delivers a zip.
     */
    internal fun requestServiceZipAndAuthorize(eventId: String, mvpd: AuthMVPD, callback: PlaybackCallback?) {
        authManager?.serviceZip { zip: String? ->
            ExecutionTracker.checkpoint("[ExecutionTracker] PlaybackAuthController authManager.serviceZip", Thread.currentThread().name)
            Log.verbose(
                TAG,
                "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onAuthenticated; #serviceZip_onServiceZipSuccess; serviceZip: %s",
                zip
            )
            if (zip?.isNotEmpty() == true) {
                setServiceZip(zip)
                locationCheckAndPlayVideo(eventId, mvpd, callback)
            } else {
                authManager?.authorizeForServiceZip(object : AuthenticationService.ServiceZipCallback {
                    override fun onServiceZip(zip: String) {
                        Log.verbose(
                            TAG,
                            "[performAuthorization] #ContentSecurityLevelFull; #CPLive; #onAuthenticated; #authorizeForserviceZip_onServiceZipSuccess; serviceZip: %s",
                            zip
                        )
                        setServiceZip(zip)
                        locationCheckAndPlayVideo(eventId, mvpd, callback)
                    }
                })
            }
        }
    }

    /**
     * Example: tvRating "TV14" gives "TV-14". A null or empty rating gives "TV-G".
     */
    private fun contentRating(body: GeoResponseBody): () -> String = {
        val rating = body.assetInfo?.tvRating
        if (rating.isNullOrEmpty()) {
            "TV-G"
        } else {
            formatRating(rating)
        }
    }

    /**
     * The returned handler does not read the response. It authorizes with the payload's own title,
     * while the Live path uses the event id as the title.
     */
    private fun geoCheckSuccessHandler(payload: PlaybackAuthPayload, rating: String, callback: PlaybackCallback?): (GeoResponseBody) -> Unit = { response ->
        val mrss = Mrss.Builder()
            .setResourceId(payload.resourceId)
            .setGuid(payload.guid)
            .setTitle(payload.title)
            .setRating(rating)
            .build()
        authorizeResourceOnAuthenticated(mrss, callback)
    }

    /**
     * callSign goes to callHomeStationGeoCheck as s2, which is only logged. mvpd.mvpdId becomes
     * the request's MVPD id, isTranslatedCallSign the exposeMetadata value handed to callback, and
     * message the stream name in the request.
     */
    fun checkHomeStationErrorCode(channelId: String?, playerConfig: PlayerConfig, callSign: String?, isTranslatedCallSign: Boolean, message: String?, callback: GeoResponseCallback?) {
        authManager?.checkAuthenticationStatus(object: TaggedAuthStatusCallback(
            "pac_station_check_home"
        ) {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                Log.verbose(TAG, "[checkHomeStation.onAuthenticated] #mvpd; #callSign; channelId: '%s', mvpd: %s", channelId, mvpd)
                authManager?.removeCallback(this)
                // The auth manager's zip is stored before location validation, so it stays set
                // even when validation fails.
                if (!playerConfig.getGlobalConfig().isForceServiceZip()) {
                    authManager?.serviceZip { zip: String? ->
                        Log.verbose(TAG, "[checkHomeStation.onServiceZipSuccess] #mvpd; #callSign; channelId: '%s', serviceZip: '%s'", channelId, zip)
                        setServiceZip(zip)
                        val value = LocationHolder()

                        if (validateLocation(value)) {
                            callHomeStationGeoCheck(
                                zip,
                                value.location,
                                callSign,
                                mvpd.mvpdId,
                                isTranslatedCallSign,
                                message,
                                callback
                            )
                        }
                    }
                } else {
                    val value = LocationHolder()
                    if (validateLocation(value)) {
                        callHomeStationGeoCheck(
                            serviceZip,
                            value.location,
                            callSign,
                            mvpd.mvpdId,
                            isTranslatedCallSign,
                            message,
                            callback)
                    }
                }
            }

            override fun onNotAuthenticated(errorCode: String) {
                Log.info(TAG, "[checkHomeStation.onNotAuthenticated] #mvpd; #callSign; channelId: '%s', errorCode: '%s'", channelId, errorCode)
                authManager?.removeCallback(this)
                // The formatted message is built but not used
                String.format("[%s.checkHomeStation.onNotAuthenticated] errorCode: '%s'", TAG, errorCode)
                callback?.onGeoResponse(null, null)
            }
        })
    }

    /**
     * When the check fails, the stored playback callback is cleared after the caller is told, so
     * later asynchronous paths that read callback do nothing.
     */
    fun authorize(authCallback: AuthenticationService.AuthStatusCallback) {
        authManager?.checkAuthenticationStatus(object: TaggedAuthStatusCallback(
            "pac_auth_complete"
        ) {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                getAuthManager()?.removeCallback(this)
                authCallback.onAuthenticated(mvpd)
            }

            override fun onNotAuthenticated(errorCode: String) {
                getAuthManager()?.removeCallback(this)
                authCallback.onNotAuthenticated(errorCode)
                this@PlaybackAuthController.callback = null
            }
        })
    }

    /**
     * Both arguments are null whenever a check fails or cannot start. Otherwise exposeMetadata is
     * the module's flag or the value passed through.
     */
    interface GeoResponseCallback {
        fun onGeoResponse(geoResponse: GeoResponseBody?, exposeMetadata: Boolean?)
    }

    companion object {
        internal val TAG = "Playback-AuthController"
        /**
         * 40000 ms, that is 40 seconds, given to CheckAuthLiveCallback for the Live and Record
         * sign-in check.
         */
        private val TIMEOUT_MILLIS = 40000L

        /**
         * Maps the error strings reported for resource authorization to error codes. "User not
         * Authorized Error" becomes the parental code when the description mentions "parental
         * control", in any case. Unmapped or generic codes fall back to
         * ErrorAdobeResourceAuthorizationFailure.
         */
        private fun mapAuthorizationError(errorCode: String?, errorDescription: String?): AuthErrorCode {
            if ("Generic Authorization Error" == errorCode) {
                return AuthErrorCode.ErrorAdobeGenericAuthorizationFailure
            }
            if ("User not Authorized Error" == errorCode) {
                // Example: "User not Authorized Error" with the description "Blocked by Parental
                // Controls" matches once the description is lower-cased.
                val parentalRestriction = errorDescription != null &&
                    errorDescription.lowercase(Locale.getDefault()).contains("parental control")
                return if (parentalRestriction) {
                    AuthErrorCode.ErrorTokenRequestFailedParentalRestriction
                } else {
                    AuthErrorCode.ErrorAdobeUserNotAuthorizedFailure
                }
            }
            val mapped = AuthError2.resolveErrorType(errorCode, errorDescription)
            return if (mapped == AuthErrorCode.ErrorGeneric) {
                AuthErrorCode.ErrorAdobeResourceAuthorizationFailure
            } else {
                mapped!!
            }
        }
    }

    interface ResultCallback {
        fun onResult(value: String?)
    }

    /**
     * Carries the chosen location out of validateLocation, whose Boolean result only says whether
     * a location was found.
     */
    internal class LocationHolder {
        var location: Any? = null
    }

    /**
     * In the shown flows, onSuccess answers requests with no security, CPEventPlayer, passed
     * ExternalVOD and preauthorized Live. onAuthorized follows a token or a geo check, onRetry
     * comes from the kill switch, and onNotAuthenticated and onException come from sign-in and
     * token handling.
     */
    interface PlaybackCallback {
        fun onAuthorized(resourceId: String?, token: String?, externalAdId: String?)

        fun onMvpdList(mvpds: List<AuthMVPD>)

        fun onComplete()

        fun onDismissed()

        fun onError(error: AuthError2)

        fun onMessage(message: String)

        fun onRetry()

        fun onSuccess()

        fun onCancelled()

        fun onException(exception: Exception)

        fun onRegCode(regCode: RegCodeObject)

        fun onNotAuthenticated(errorCode: String)
    }
}
