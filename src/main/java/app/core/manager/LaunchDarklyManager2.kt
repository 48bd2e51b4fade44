/*
 * Keeps one process-wide feature-flag client and answers the app's flag questions from it, with a
 * fixed default whenever no client exists yet. init stores the factory and the OkHttp provider,
 * creates the client, marks it ready, and registers a listener that sends a flag snapshot to an
 * identify endpoint and releases awaitReady callers on the first flag change. Unless the
 * remove-conveyor flag is on, init then fetches an audience mapping, re-identifies the client with
 * the parsed audience ids and sends the flags again. init must run first: before it, every getter
 * returns its default and fetchAudienceIdsIfNeeded does nothing.
 */
package app.core.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config5.DeviceType
import app.logging.Log2
import kotlinx.coroutines.CompletableDeferred
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.launchdarkly.android.LDAllFlagsListener
import com.cylara.logic.model.IdentityOnePDEmailRegistrationPageType
import featureflags.LaunchDarklyApiHelper
import java.util.TreeMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONException
import org.json.JSONObject
import com.cylara.logic.managers.launchdarkly.LaunchDarklyClient
import com.cylara.logic.managers.launchdarkly.LaunchDarklyClientFactory
import com.cylara.logic.managers.launchdarkly.ShelfAllowed
import app.config4.TempPassConfig
import okhttp3.OkHttpClient

object LaunchDarklyManager2 {

    /**
     * Set only by init; setUserIdentifier uses it to change the user key and does nothing while it
     * is null.
     */
    private var clientFactory: LaunchDarklyClientFactory? = null
    private var client: LaunchDarklyClient? = null
    /**
     * Holds the provider init receives; the audience fetch and the flag upload both return early
     * while it is null.
     */
    private var okHttpClientProvider: (() -> OkHttpClient)? =  null


    /**
     * Completed at most once, by the first all-flags callback; it is never replaced, so after that
     * awaitReady returns at once.
     */
    @Volatile
    private var readyDeferred: CompletableDeferred<Unit> = CompletableDeferred()
    /**
     * Suspends until the client has reported its first flag change; if no change is ever reported,
     * the caller stays suspended.
     */
    suspend fun awaitReady() {
        readyDeferred.await()
    }
    /**
     * Returns normally whether or not the audience fetch succeeds, because the outer catch logs
     * the failure that the suspended callback resumes with.
     */
    suspend fun init(ldClientFactory: LaunchDarklyClientFactory,okHttpClientProvider: () -> OkHttpClient) {
        Log2.debug(TAG, "[init] #ld; ldClientFactory: $ldClientFactory")
        clientFactory = ldClientFactory
        this.okHttpClientProvider = okHttpClientProvider
        client = ldClientFactory.createClient()
        // postValue hands the value to the main thread, so isClientReady can still read false for
        // a short time after this line has run.
        isClientReadyLiveData.postValue(true)
        Log2.debug(TAG, "[init] #ld; client: $client")
        try {
            // A failure to register is only logged; init then goes on, but readyDeferred is
            // completed only by this listener.
            client?.registerAllFlagsListener(allFlagsListener)
            Log2.debug(TAG, "[init] #ld; registerAllFlagsListener")
        } catch (t: Throwable) {
            Log2.error( TAG, t, "[init] #ld; failed: $t")
        }
        // The flag is read right after the client is created, so it shows whatever value the
        // client holds at that moment, or false.
        if (isConveyorRemoved()) return
        try {
            // Suspends until the audience request has answered or failed
            suspendCoroutine<Unit> { continuation ->
                Log2.debug(TAG, "[init] #ld; removeConveyor: false, getConveyorRequestMapping")
                // Each callback resumes the continuation exactly once: a parse or identify step
                // that throws JSONException turns success into a failure, and on failure the flags
                // are still sent before resuming.
                LaunchDarklyApiHelper.fetchConveyorMapping(
                    "?mpid=",
                    { response: JSONObject ->
                        try {
                            Log2.debug(TAG, "[LaunchDarklyManager] Audience onResponse: $response")
                            parseAudienceIds(response)
                            pushAudienceIds()
                            sendAmplitudeIdentify()
                            continuation.resume(Unit)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            continuation.resumeWithException(e)
                        }
                    },
                    { error: Throwable ->
                        Log2.error(TAG, "[LaunchDarklyManager] Audience onErrorResponse: ${error.message}")
                        sendAmplitudeIdentify()
                        continuation.resumeWithException(error)
                    },
                    this.okHttpClientProvider!!
                )
            }
        }catch (t:Throwable){
            Log2.error(TAG,"[LaunchDarklyManager] Audience onErrorResponse: ${t.message}")
        }
    }

    /**
     * A null id keeps the current user key; either way the audience ids are fetched again and
     * pushed when the response arrives.
     */
    @JvmStatic
    fun refreshWithAudience(audienceId: String?) {
        audienceId?.let { setUserIdentifier(it) }
        fetchAudienceIdsIfNeeded()
    }

    /**
     * Does nothing before init, because the provider is still null, or when remove-conveyor is on;
     * the response is parsed and pushed through the same steps init uses.
     */
    @JvmStatic
    fun fetchAudienceIdsIfNeeded() {
        if (isConveyorRemoved()) return
        val client = okHttpClientProvider ?: return
        LaunchDarklyApiHelper.fetchConveyorMapping(
            "?mpid=",
            audienceOnResponse,
            amplitudeOnError,
            client
        )
    }

    /**
     * Identifies with the audience ids already held, not freshly fetched ones; refreshWithAudience
     * then fetches new ids and identifies again when they arrive.
     */
    fun setUserIdentifier(value: String?) {
        clientFactory?.apply {
            updateUserKey(value!!)
        }
        client?.identify(audienceIds)
    }

    private var isClientReadyLiveData = MutableLiveData<Boolean>(false)
    private var clientStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Needs both the posted ready value and a created client, so it is false before init and false
     * until the posted value reaches the main thread.
     */
    @JvmStatic
    val isClientReady: Boolean get() = isClientReadyLiveData.value == true && client != null

    /**
     * The splash waits on these two: true once init has created the client.
     */
    @JvmStatic
    val clientReady: LiveData<Boolean> get() = isClientReadyLiveData

    @JvmStatic
    fun isInitialized(): Boolean = isClientReady

    /**
     * Like the getters below, it reads the flag on each access and returns the same default
     * whether the client is missing or the flag is unset.
     */
    @JvmStatic
    val isAmazonDeviceUpdateEnabled: Boolean get() = client?.boolVariation("amazon-device-update", false) ?: false

    private val registrationPageTypeString: String get() = client?.stringVariation("identity-1PD-email-registration-page-type", "") ?: ""
    @JvmStatic
    val registrationPageType: IdentityOnePDEmailRegistrationPageType
        get() = IdentityOnePDEmailRegistrationPageType.fromString(registrationPageTypeString)

    /**
     * The first-party data (1PD) fields of the email registration are asked for: any page type
     * but DISABLED.
     */
    @JvmStatic
    val isOnePdEnabled: Boolean
        get() = registrationPageType.pageTypeFlag != IdentityOnePDEmailRegistrationPageType.PageType.DISABLED

    /**
     * All five conditions must hold; the brand matches in any letter case, so a locked episode or
     * a signed-in viewer gives false even when the flag is on.
     */
    @JvmStatic
    fun isIdentityRequiredForTelemundo(brand: String?, isFullEpisode: Boolean, isLocked: Boolean, authenticated: Boolean): Boolean {
        val isTelemundo = brand?.lowercase() == "telemundo"
        return (client?.boolVariation("identity-required", false) ?: false)
                && isTelemundo
                && isFullEpisode
                && !isLocked
                && !authenticated
    }
    /**
     * The Peacock pop-up is offered, when its flag is on, for a locked full episode that the
     * viewer can't reach (neither subscribed nor signed in); the brand doesn't change the rule.
     */
    @JvmStatic
    fun shouldShowPeacockPopUp(brand: String?, isFullEpisode: Boolean, isLocked: Boolean, authenticated: Boolean): Boolean {
        return (client?.boolVariation("peacock-popup", false) ?: false)
                && isFullEpisode
                && isLocked
                && !authenticated
    }
    @JvmStatic
    val isIdentityAltEnabled: Boolean get() = client?.boolVariation("enable-identity-alt",false)?: false
    /**
     * Defaults to true, so the toggle shows when there is no client.
     */
    @JvmStatic
    val isSettingsLanToggleEnabled: Boolean get() = client?.boolVariation("settings_lan_toggle", true) ?: true
    @JvmStatic
    val isAscErrorMessageOneAppEnabled: Boolean get() = client?.boolVariation("enable-ascerrormessage-oneapp", false) ?: false

    @JvmStatic
    val isAscWebViewOneAppEnabled: Boolean get() = client?.boolVariation("enable-ascwebview-oneapp", false) ?: false

    @JvmStatic
    val isFerContentEnabled: Boolean get() = client?.boolVariation("enable-fer-content", false) ?: false

    @JvmStatic
    val isAscWebViewOneAppOverflowEnabled: Boolean get() = client?.boolVariation("enable-ascwebview-oneapp-overflow", false) ?: false
    @JvmStatic
    val ascBallotConfigUrl: String get() = client?.stringVariation("nbcapp-asc-ballotconfigurations", "asc.vote.example") ?: "asc.vote.example"

    @JvmStatic
    val isOnboardingEnabled: Boolean get() = client?.boolVariation("enable-onboarding",false) ?: false

    /**
     * Gives the "order" array of the flag's object, or an empty array when the key is missing or
     * there is no client.
     */
    @JvmStatic
    val onboardingOrder: JsonArray get() =  client?.jsonVariation("onboarding-order-v-2", JsonObject()).let { it?.asJsonObject?.getAsJsonArray("order") ?: JsonArray() }

    @JvmStatic
    val isPasswordRequirementsEnabled: Boolean get() = client?.boolVariation("enable-password-requirements", false) ?: false

    @JvmStatic
    val isAppleSignInEnabled: Boolean get() =  client?.boolVariation("apple-sign-in", false) ?: false

    @JvmStatic
    val isTabPortraitEnabled: Boolean get() = client?.boolVariation("tab-portrait", false) ?: false

    @JvmStatic
    val isPeacockSettingsLinkEnabled: Boolean get() = client?.boolVariation("peacock-settings-link", false) ?: false

    @JvmStatic
    val isNotInPackageMessagingEnabled: Boolean get() = client?.boolVariation("not-in-package-messaging", false) ?: false

    /** Whether the live player's controls show their action button. */
    @JvmStatic
    val isActionButtonEnabled: Boolean get() = client?.boolVariation("action-button", false) ?: false

    @JvmStatic
    val isPersonalizedProvidersEnabled: Boolean get() = client?.boolVariation("enable-personalized-providers", true) ?: true

    @JvmStatic
    val isPeacockFooterEnabled: Boolean get() = client?.boolVariation("peacock-footer", false) ?: false

    @JvmStatic
    val isVideoPreviewsEnabled: Boolean get() = client?.boolVariation("video-previews", true) ?: true

    @JvmStatic
    val isPersonalizationRemoved: Boolean get() = client?.boolVariation("remove-personalization", false) ?: false

    @JvmStatic
    val isPauseAdsEnabled: Boolean get() = client?.boolVariation("enable-pause-ads", false) ?: false

    @JvmStatic
    val isPeacockPreviewEnabled: Boolean get() = client?.boolVariation("enable-peacock-preview", false) ?: false

    /** The Peacock success screen is left out after a sign-up. */
    @JvmStatic
    val isPeacockSuccessHidden: Boolean get() = client?.boolVariation("hide-peacock-success", false) ?: false

    /** A Peacock trial may be offered at sign-up. */
    @JvmStatic
    val isPeacockTrialEnabled: Boolean get() = client?.boolVariation("enable-peacock-trial", false) ?: false

    @JvmStatic
    val isPreFetchEnabled: Boolean get() = client?.boolVariation("enable-pre-fetch", false) ?: false

    @JvmStatic
    val isSleBingeEnabled: Boolean get() = client?.boolVariation("enable-sle-binge",false) ?: false

    @JvmStatic
    val isVppaOptinHidden: Boolean get() = client?.boolVariation("hide-vppa-optin",false) ?: false

    @JvmStatic
    val isProfileIconTestEnabled: Boolean get() = client?.boolVariation("profile-icon-test",false) ?: false

    /**
     * False only when the device check reports a low-power device and the low-power-device flag is
     * on; since that flag defaults to true, such a device with no client gives false.
     */
    @JvmStatic
    val isOfflineOrLowPower: Boolean get() = !DeviceType.getInstance().isLowPowerFire() || !isLowPowerDevice
    /**
     * Elvis binds tighter than &&, so the default true applies only to the last flag, and the
     * device check and the video-previews flag must still pass.
     */
    @JvmStatic
    val isPreviewVideoEnabled: Boolean get() = isOfflineOrLowPower && isVideoPreviewsEnabled && client?.boolVariation("Preview-Video", true) ?: true

    /**
     * Unlike the preview getters around it, this one is not gated on the device check, only on
     * video-previews.
     */
    @JvmStatic
    val isPreviewSlidesEnabled: Boolean get() = isVideoPreviewsEnabled && client?.boolVariation("Preview-Slides", true) ?: true

    @JvmStatic
    val isPreviewShowEnabled: Boolean get() = isOfflineOrLowPower && isVideoPreviewsEnabled && client?.boolVariation("Preview-Show", true) ?: true
    @JvmStatic
    val isBrandTileAnimationEnabled: Boolean get() = isOfflineOrLowPower && isVideoPreviewsEnabled && client?.boolVariation("Brand-Tile-Animation", false) ?: false

    /**
     * The flag is read as an Int and widened to Long; 15 seconds is used when there is no client.
     */
    @JvmStatic
    val endCardTimerSeconds: Long get() = client?.intVariation("end-card-timer", 15)?.toLong() ?: 15

    @JvmStatic
    val sleBingeTimerSeconds: Int get() = client?.intVariation("sle-binge-timer", 15) ?: 15

    @JvmStatic
    val talriTorTimerSeconds: Int get() = client?.intVariation("premium-shelf-timer", 0) ?: 0

    /**
     * ShelfAllowed.fromJson gets null when there is no client, and an empty object when the flag
     * is unset.
     */
    @JvmStatic
    val shelfImpression: ShelfAllowed get() = ShelfAllowed.fromJson(client?.jsonVariation("shelf-impression", JsonObject()))

    /**
     * Returns null only when there is no client or the variation is null; an unset flag maps its
     * empty default object through Gson.
     */
    @JvmStatic
    val tempPass: TempPassConfig?
        get() {
            client?.let {
                val tempPassValue = it.jsonVariation("temp-pass-sle", JsonObject())
                if (tempPassValue != null) {
                    Log2.debug("LaunchDarklyManager", "[getTempPass] #ld; tempPass: $tempPassValue")
                    return (Gson().fromJson(tempPassValue, TempPassConfig::class.java))
                }
            }
            return null
        }

    /**
     * Falls back to an empty object when the client is missing or returns null.
     */
    @JvmStatic
    val appUnavailableConfig: JsonObject get() =  (client?.jsonVariation("app-unavailable", JsonObject()) ?: JsonObject()).asJsonObject

    /**
     * Defaults to true, which makes isOfflineOrLowPower treat low-power devices as limited until
     * the flag says otherwise.
     */
    @JvmStatic
    val isLowPowerDevice: Boolean get() = client?.boolVariation("low-power-device", true) ?: true

    @JvmStatic
    val isIterableInAppEnabled: Boolean get() = client?.boolVariation("iterable-in-app", false) ?: false

    @JvmStatic
    val isProfileInformativeTransitionEnabled: Boolean get() = client?.boolVariation("Profile-Informative-Transition-Page", false) ?: false
    @JvmStatic
    val isLiveCheckModalEnabled: Boolean get() = client?.boolVariation("live-check-modal", false) ?: false

    @JvmStatic
    val isAdobeMalformedResponseReportingEnabled: Boolean get() = client?.boolVariation("enable-adobe-malformed-response-reporting", false) ?: false
    @JvmStatic
    val isMarketingAudioEnabled: Boolean get() = client?.boolVariation("marketing-audio", false) ?: false
    @JvmStatic
    val isMarketingBackgroundEnabled: Boolean get() = client?.boolVariation("marketing-background", false) ?: false
    @JvmStatic
    val isMarketingPreviewEnabled: Boolean get() = client?.boolVariation("marketing-preview", false) ?: false
    @JvmStatic
    val isNotificationFallbackEnabled: Boolean get() = client?.boolVariation("notification-fallback", false) ?: false

    /**
     * Only one channel id can pass; for it, the flag must be an object whose isEnabled is a JSON
     * boolean, so {"isEnabled":"true"} gives false.
     */
    @JvmStatic
    fun isLiveGmoServicesBypassEnabled(channelId: String): Boolean {
        if (channelId != "nbc") {
            return false
        }
        val element = client?.jsonVariation("live-gmo-services-bypass", JsonObject()) ?: JsonObject()
        if (element.isJsonObject && element.asJsonObject.has("isEnabled")) {
            val jsonElement = element.asJsonObject["isEnabled"]
            if (jsonElement.isJsonPrimitive) {
                val jsonPrimitive = jsonElement.asJsonPrimitive
                if (jsonPrimitive.isBoolean) {
                    return jsonPrimitive.asBoolean
                }
            }
        }
        return false
    }

    /**
     * Like the callsigns below, this is read from the national_stream_failover object through
     * getFailoverString.
     */
    private val  streamUrl: String?  get() =  getFailoverString("streamUrl")
    @JvmStatic
    val  nbcCallsign: String?  get() =  getFailoverString("nbc_callsign")
    @JvmStatic
    val  usaCallsign: String?  get() =  getFailoverString("usa_callsign")
    @JvmStatic
    val  telemundoCallsign: String?  get() =  getFailoverString("telemundo_callsign")

    @JvmStatic
    fun hasNbcStreamUrl(channelId: String): Boolean {
        // Needs the one accepted channel id and a non-empty streamUrl; a missing key gives null,
        // and that counts as false.
        return channelId == "nbc" && ((streamUrl?.isNotEmpty()) == true)
    }

    /**
     * Uses the flag only once the client is ready, else 1209600 seconds, which is 14 days.
     */
    @JvmStatic
    val  configStaleTimeoutSeconds: Long  get() =  if(isClientReady) client?.intVariation("config-stale-timeout-seconds", 1209600)?.toLong() ?: 1209600 else 1209600

    /**
     * Same pattern with a 300-second default, which is 5 minutes.
     */
    @JvmStatic
    val  configNeedsUpdateTimeoutSeconds: Long  get() =  if(isClientReady) client?.intVariation("config-needs-update-timeout-seconds", 300)?.toLong() ?: 300 else 300


    /**
     * Any JSON primitive is turned into text, so {"usa_callsign": 123} gives "123"; a missing key,
     * a null, an object or an array gives null.
     */
    private fun getFailoverString(key: String): String? {
        val value = nationalStreamFailoverConfig
        if (value.isJsonObject && value.asJsonObject.has(key)) {
            val element = value.asJsonObject.get(key)
            if (element.isJsonPrimitive) {
                return element.asString
            }
        }
        return null
    }
    /**
     * Built once and handed to the client in init; every flag change runs onAllFlagsChanged.
     */
    private val allFlagsListener = LDAllFlagsListener { list ->
        onAllFlagsChanged(list)
    }
    private fun onAllFlagsChanged(list: List<Any?>?) {
        Log2.info(TAG, "[ldAllFlagsListenerOnChange] $list")
        sendAmplitudeIdentify()
        // complete has no effect after the first call, so later flag changes only send the flags
        // again.
        readyDeferred.complete(Unit)
    }

    private val amplitudeOnResponse: (String) -> Unit = {
        Log2.debug(TAG, "[LaunchDarklyManager] Amplitude onResponse")
    }

    /**
     * Used by fetchAudienceIdsIfNeeded; runs the same parse, identify and send steps as init's
     * success path, but parse failures are only printed.
     */
    private val audienceOnResponse: (JSONObject) -> Unit = { response->
        Log2.debug(TAG, "[LaunchDarklyManager] Audience onResponse: $response")
        parseAudienceIds(response)
        pushAudienceIds()
        sendAmplitudeIdentify()
    }
    /**
     * The list is replaced before parsing, so on a bad entry it keeps the ids read so far:
     * [{"audience_id":5},{"audience_id":"x"}] leaves [5].
     */
    private fun parseAudienceIds(response: JSONObject) {
        audienceIds = ArrayList()
        try {
            val audiencesArray = response.getJSONArray("audiences")
            val length = audiencesArray.length()
            for (i in 0 until length) {
                // The cast needs an integer JSON value; a value that is not an Int throws
                // ClassCastException, which is caught below like a JSONException.
                val element: Int = audiencesArray.getJSONObject(i).get("audience_id") as Int
                audienceIds.add(element)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }
    /**
     * Sends the current audience id list to the client as its identify input; it does nothing
     * while there is no client.
     */
    private fun pushAudienceIds() {
        client?.identify(audienceIds)
    }

    private val amplitudeOnError: (Throwable) -> Unit = {
        Log2.error(TAG, "[LaunchDarklyManager] Audience onErrorResponse: ${it.message}")
        sendAmplitudeIdentify()
    }
    /**
     * Does nothing before init; otherwise it sends every current flag value to the identify URL
     * and only logs an error reply.
     */
    private fun sendAmplitudeIdentify() {
        if (client == null || okHttpClientProvider == null) return
        val flagValues = getAllFlags()
        // Case-insensitive keys sort the entries and merge flag keys that differ only in letter
        // case, and the entry put last wins.
        val entries = TreeMap<String, Any?>(String.CASE_INSENSITIVE_ORDER).apply {
            putAll(flagValues)
        }
        LaunchDarklyApiHelper.sendFlags("https://api.amplitude.com/identify", amplitudeOnResponse, { error: Throwable ->
            Log2.error(TAG, "[LaunchDarklyManager] Amplitude onErrorResponse: ${error.message}")
        }, okHttpClientProvider!!,entries)
    }
    /**
     * Holds the object that getFailoverString reads; it is an empty object when there is no client
     * or the variation is null.
     */
    private val nationalStreamFailoverConfig: JsonElement  get() = client?.jsonVariation("national_stream_failover", JsonObject()) ?: JsonObject()
    @JvmStatic
    val globalNavigationConfig: JsonObject get() = client?.jsonVariation("global-navigation", JsonObject()).let { it?.asJsonObject } ?:  JsonObject()

    /**
     * Read again on each call, so init and fetchAudienceIdsIfNeeded each check the current value.
     */
    private fun isConveyorRemoved(): Boolean = client?.boolVariation("remove-conveyor", false) ?: false

    /**
     * An empty map without a client, though sendAmplitudeIdentify returns before this in that
     * case.
     */
    private fun getAllFlags(): Map<String, *> = client?.allFlags() ?: emptyMap<String, Any?>()

    /**
     * Filled by parseAudienceIds; setUserIdentifier and pushAudienceIds pass it to the client's
     * identify.
     */
    private var  audienceIds: ArrayList<Number>  = ArrayList()

    private const val TAG = "LaunchDarklyManager"

}
