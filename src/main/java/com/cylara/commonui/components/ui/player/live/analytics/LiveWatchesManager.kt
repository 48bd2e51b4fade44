/*
 * Posts a "live watch" record for a channel once playback authorization succeeds and a configured
 * countdown runs out without being cancelled. The callback from createPlaybackAuthCallback starts
 * the countdown. When it finishes, the channel's stream is looked up in the guide data from
 * DataProvider. A coroutine then resolves the call sign and coast, builds the request and posts it
 * through the repository. The manager holds one timer and one subscription at a time, replacing
 * each on the next use, and cancelWatchesCountdown stops a pending record.
 */
package com.cylara.commonui.components.ui.player.live.analytics

import android.os.CountDownTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.player.live.viewmodel.CurrentlyRunningLiveProgramSelector
import com.cylara.data.model.api.bff.GuideData
import com.cylara.playback_auth.PlaybackAuthController
import app.config2.EnvConfig
import analytics3.AppPrefs
import app.favorites.FavoritesApiService
import app.logging.Log2
import app.logging.LogShortcuts
import auth.AuthSessionCache
import app.core.manager.LaunchDarklyManager2
import app.watch.model.Attributes as BrandAttributes
import app.watch.model.Brand as BrandDocument
import app.watch.model.LiveWatchRequest
import app.watch.model.RelationshipData as ResourceIdentifier
import app.watch.model.Data as ResourceObject
import app.watch.model.User as UserRelationship
import app.watch.model.Relationships as WatchRelationships
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.config5.DateFormatter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LiveWatchesManager(val dataProvider: DataProvider) {
    private val liveWatchRepository: FavoritesApiService = FavoritesApiService()
    /**
     * Only the latest countdown is kept, and initLiveWatchRegister cancels it before assigning a
     * new one.
     */
    private var timer: CountDownTimer? = null
    private lateinit var subscription: Disposable

    /**
     * Coroutines resume on the main thread after the IO lookup, so onLiveWatchedLogged always runs
     * on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Invoked right after the post is subscribed; it does not wait for logRegisterSuccess.
     */
    var onLiveWatchedLogged: () -> Unit = {}

    init {
        // Starting with an empty disposable lets the first logLiveWatched call dispose it without
        // a null or initialization check.
        subscription = Disposables.empty()
    }

    // Uses the stored coast type if present, otherwise looks it up; an empty string when the lookup fails.
    private suspend fun getBroadcastCoastType(): String {
        val broadcastCoastType = AppPrefs.getBroadcastCoastType()
        if (broadcastCoastType != null) {
            return broadcastCoastType
        }

        // runCatching turns the "Coast not found" failure from getCoast into an empty coast
        // instead of aborting the record.
        return runCatching {
            withContext(Dispatchers.IO) {
                getCoast()
            }
        }.getOrDefault("")
    }

    private fun getCallSign(channelId: String): String? {
        return when {
            // An unset preference yields "" rather than null; channels other than these two give a
            // null call sign in the request.
            channelId.equals("nbc", ignoreCase = true) -> AppPrefs.getPreferences().getString("callsign", "")
            channelId.equals("telemundo", ignoreCase = true) -> AppPrefs.getPreferences().getString("telemundocallsign", "")
            else -> null
        }
    }

    private suspend fun getCoast(): String {
        // Converts the callback-based fetch into a suspend call, and every branch resumes exactly
        // once. A resolved coast is cached, so later calls to getBroadcastCoastType skip the
        // network.
        return suspendCoroutine { continuation ->
            CloudPathManager.getInstance().authManager.fetchCoast(
                { coast: String, serviceZip: String? ->
                    Log2.verbose("LiveWatchesManager", "[getCoast] #mvpd; #callSign; coast: %s, serviceZip: '%s'", coast, serviceZip)
                    AppPrefs.setBroadcastCoastType(coast)
                    continuation.resume(coast)
                },
                { error: String? ->
                    Log2.info("LiveWatchesManager", "[getCoast] #mvpd; #callSign; failed: %s", error)
                    val usaFailoverCallsign = LaunchDarklyManager2.usaCallsign
                    usaFailoverCallsign?.let {
                        Log2.trace("LiveWatchesManager", "[getCoast] #xy #mvpd; #callSign; usaFailoverCallsign: '%s'", it)
                        // A failover value such as "abc-west" gives "westCoast", and any value
                        // without lowercase "west" falls back to "eastCoast".
                        val coast = when {
                            it.contains("west") -> "westCoast"
                            else -> "eastCoast"
                        }
                        AppPrefs.setBroadcastCoastType(coast)
                        continuation.resume(coast)
                    } ?: continuation.resumeWithException(Throwable("Coast not found"))
                }
            )
        }
    }

     private fun buildLiveWatchRequest(
        brandMachineName: String,
        callSign: String?,
        broadcastCoastType: String,
        v4ID: String
    ): LiveWatchRequest {
        // The timestamp is taken when the countdown finishes and the request is built, not when
        // playback began.
        val lastWatchedTime = DateFormatter.getIsoUtcTimestamp()
        return LiveWatchRequest(
            data = ResourceObject(
                type = "liveWatches",
                attributes = BrandAttributes(
                    brandMachineName = brandMachineName,
                    callSign = callSign,
                    nationalBroadcastType = broadcastCoastType,
                    streamDateTimeWatched = lastWatchedTime
                ),
                relationships = WatchRelationships(
                    brand = BrandDocument(
                        data = ResourceIdentifier(
                            type = "brands",
                            id = v4ID
                        )
                    ),
                    user = UserRelationship(
                        data = ResourceIdentifier(
                            type = "users",
                            id = if (LaunchDarklyManager2.isPersonalizationRemoved) "0" else AuthSessionCache.getInstance().userId
                        )
                    )
                )
            )
        )
    }

    private fun initLiveWatchRegister(callSign: String) {
        LogShortcuts.debug("LiveWatchesManager", "[initLiveWatchRegister] #livewatches; ")
        // Using the full duration as the tick interval means only onFinish matters; with 60000 ms,
        // the record is sent 60 seconds after authorization unless cancelled.
        val countdownMs = EnvConfig.getInstance().getLiveWatchedCountdownTimerMs().toLong()
        // A new authorization restarts the countdown instead of letting an earlier channel's timer
        // also fire.
        cancelWatchesCountdown()
        timer = object : CountDownTimer(countdownMs, countdownMs) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // The auth result value serves as the channel lookup key here. A null guide or no
                // matching stream means nothing is logged and onLiveWatchedLogged is not called.
                dataProvider.getBffData()
                    ?.let { data -> CurrentlyRunningLiveProgramSelector.findStreamByChannelId(data.streams, callSign) }
                    ?.let { stream ->
                        scope.launch {
                            val machineName: String = stream.machineName
                            // This shadows the outer callSign and is taken from preferences based
                            // on the stream's channelId.
                            val callSign = getCallSign(stream.channelId)
                            val coast = getBroadcastCoastType()
                            logLiveWatched(machineName, callSign, coast, stream.v4ID)
                            onLiveWatchedLogged()
                        }
                    }
            }
        }.start()
    }

    private fun logRegisterError(e: Throwable) {
        LogShortcuts.error("LiveWatchesManager", e, "[liveWatchRegisterError] #livewatches;")
    }

    private fun logRegisterSuccess(resultValue: Any?) {
        // Only a successful post clears the day-zero flag; errors are just logged.
        AppPrefs.setDayZero(false)
        LogShortcuts.verbose("LiveWatchesManager", "[liveWatchRegisterSuccess] #livewatches; : %s", resultValue)
    }

    private fun logLiveWatched(brandMachineName: String, callSign: String?, broadcastCoastType: String, v4ID: String) {
        LogShortcuts.debug("LiveWatchesManager", "[logLiveWatched] #livewatches; brandMachineName: %s callSign: %s, v4ID: %s", brandMachineName, callSign, v4ID)
        // Disposing the previous post first means only the newest request's success or error
        // handlers can still run.
        subscription.dispose()
        val userId = if (LaunchDarklyManager2.isPersonalizationRemoved) "0" else AuthSessionCache.getInstance().userId
        val request = buildLiveWatchRequest(brandMachineName, callSign, broadcastCoastType, v4ID)
        val observable = liveWatchRepository.postRequest(userId, request)

        subscription = observable.subscribe(this::logRegisterSuccess, this::logRegisterError)
    }

    fun cancelWatchesCountdown() {
        LogShortcuts.debug("LiveWatchesManager", "[cancelWatchesCountdown] #livewatches;")
        timer?.cancel()
    }

    fun createPlaybackAuthCallback(): PlaybackAuthController.ResultCallback {
        return object :PlaybackAuthController.ResultCallback {
            override fun onResult(value: String?) {
                // A null result starts no countdown, and any countdown already running is left as
                // is.
                if (value != null) {
                    initLiveWatchRegister(value)
                }
            }
        }
    }

    interface DataProvider {
        /**
         * Called only when the countdown finishes, so the lookup uses the guide data current at
         * that moment.
         */
        fun getBffData(): GuideData?
    }
}
