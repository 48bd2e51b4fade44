/*
 * Sends analytics events for screens, identity, pass authentication and stream authorization
 * through MobileCore. Each public track method builds a fresh map, usually from buildContextData's
 * common time, platform, app and network fields, adds event-specific keys, then hands it to
 * trackState for screen views or trackAction for identity and authentication events; both log the
 * map verbosely before sending. Several methods read the current MVPD, stored preferences or the
 * global player config at the moment they are called. The only mutable state is aftvSearchFlag,
 * which setAftvSearchFlag writes and trackVideoPlayer reads and clears on TV-like devices.
 */
package app.analytics

import android.app.Activity
import analytics3.AppPrefs
import app.config5.DateFormatter
import app.config5.DeviceType
import app.config5.TimeUtils
import app.logging.Log2
import com.adobe.marketing.mobile.MobileCore
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics
import com.cylara.playback_auth_base.model.AuthMVPD

object OmnitureManager {
    /**
     * Written only through setAftvSearchFlag and read only by trackVideoPlayer, which clears it
     * after reporting on TV-like devices, so one set value is reported by at most one TV-like
     * player event.
     */
    private var aftvSearchFlag : Boolean = false

    /** The object itself, for the callers that fetch it as a singleton (getInstance() from Java). */
    @JvmStatic
    val instance: OmnitureManager get() = this

    /**
     * Logs the map at verbose level, then reports a screen-view state; most callers pass their
     * title as the state, but trackSettings passes the bare section context.
     */
    private fun trackState(state: String, contextData: Map<String, String?>) {
        Log2.verbose("OmnitureManager", "[trackState] state: %s, contextData: %s", state, contextData)
        MobileCore.trackState(state, contextData)
    }

    /**
     * Only trackDevice calls this; the activity appears only in the log message, while
     * MobileCore.lifecycleStart receives just the context data. pauseLifecycle makes the matching
     * lifecyclePause call.
     */
    private fun startLifecycle(activity: Activity, contextData: Map<String, String?>) {
        Log2.verbose(
            "OmnitureManager",
            "[collectLifecycleData] context: %s, contextData: %s",
            activity,
            contextData
        )
        MobileCore.lifecycleStart(contextData)
    }

    private fun buildContextData(): HashMap<String, String?> {
        // A new map on every call, so each event's added keys never leak into another event.
        val result = hashMapOf<String, String?>()
        result["tve.minute"] = TimeUtils.getHourAndMinute()
        result["tve.hour"] = TimeUtils.getHourOnly()
        result["tve.day"] = TimeUtils.getDayOfWeekName()
        result["tve.date"] = DateFormatter.getCurrentDate()
        result["tve.platform"] = platformName()
        result["tve.app"] = heartbeatAppName()
        result["tve.network"] = "Acme Media"
        return result
    }

    private fun heartbeatAppName(): String {
        // Falls back to the fixed default name when the global config, its heartbeat section or
        // videoApp is null; an empty videoApp string is returned as it is.
        return currentGlobalConfig()?.heartbeat?.videoApp ?: "Acme Viewer"
    }

    /**
     * Looked up on every call, so a config that arrives later is used by later events.
     */
    private fun currentGlobalConfig() = CloudPathManager.getInstance().playerController.globalConfig


    /**
     * Example: an mvpd of "X" yields "Adobe Pass: X Selected".
     */
    private fun passSelectedTitle(mvpd: String): String {
        return buildString {
            append("Adobe Pass: ")
            append(mvpd)
            append(" Selected")
        }
    }

    private fun platformName(): String {
        // Checks run in order and the first match wins, so a device matching both the first and
        // second checks gets the first label; a device matching none is reported as the mobile
        // app.
        return when {
            DeviceType.getInstance().isFireTv -> "Amazon Fire TV"
            DeviceType.getInstance().isAndroidTvType -> "Android TV"
            DeviceType.getInstance().isFireTablet -> "Amazon Fire Tablet"
            DeviceType.getInstance().isPortalTabletType -> "Portal Tablet"
            DeviceType.getInstance().isPortalTvType -> "Portal TV"
            else -> "Mobile App"
        }
    }

    /**
     * Logs the map at verbose level, then reports it as a MobileCore action rather than a screen
     * view.
     */
    private fun trackAction(action: String, contextData: Map<String, String?>) {
        Log2.verbose(
            "OmnitureManager",
            "[trackAction] action: %s, contextData: %s",
            action,
            contextData
        )
        MobileCore.trackAction(action, contextData)
    }


    fun trackFeatured() {
        val title = "FEATURED"
        buildContextData().apply {
            this["tve.title"] = title
            this["tve.contenthub"] = title
            trackState(title, this)
        }
    }

    /**
     * Always marks the user authenticated; a null method is stored as null, whereas
     * trackSignInConfirmation substitutes "None".
     */
    fun trackSignInCheck(guid: String?, method: String?) {
        val title = "Identity Sign-In Check"
        buildContextData().apply {
            this["tve.identityguid"] = guid
            this["tve.identityauthen"] = "Authenticated"
            this["tve.identitymethod"] = method
            trackAction(title, this)
        }
    }

    /**
     * Origin and sign-up-link values are fixed, so every sign-in screen is reported as opened from
     * Settings.
     */
    fun trackSignInStart() {
        val title = "Identity Sign-In"
        buildContextData().apply {
            this["tve.contenthub"] = "Identity"
            this["tve.identityorigin"] = "Settings"
            this["tve.identitysignuplink"] = "true"
            trackState(title, this)
        }
    }

    fun trackSignInConfirmation(
        guid: String?,
        method: String?
    ) {
        val title = "Identity Sign-In Confirmation"
        buildContextData().apply {
            this["tve.contenthub"] = "Identity"
            this["tve.identityguid"] = guid
            this["tve.identityauthen"] = "Authenticated"
            this["tve.identitymethod"] = method ?: "None"
            this["tve.identitysignin"] = "true"
            trackState(title, this)
        }
    }

    fun trackSignOutConfirmation(guid: String?) {
        val title = "Identity Sign-Out Confirmation"
        buildContextData().apply {
            this["tve.contenthub"] = "Identity"
            this["tve.identityguid"] = guid
            this["tve.identityauthen"] = "Unauthenticated"
            this["tve.identitymethod"] = "None"
            this["tve.identitysignout"] = "true"
            trackState(title, this)
        }
    }

    /**
     * Uses the same action name as trackSignInCheck; the two differ only in the identityauthen and
     * identitymethod values.
     */
    fun trackSignedOutCheck(guid: String?) {
        val title = "Identity Sign-In Check"
        buildContextData().apply {
            this["tve.identityguid"] = guid
            this["tve.identityauthen"] = "Unauthenticated"
            this["tve.identitymethod"] = "None"
            trackAction(title, this)
        }
    }

    fun trackDevice(context: Activity) {
        // Starts lifecycle collection with only the device id from AdvertIdHelper; none of the
        // buildContextData fields are attached.
        startLifecycle(context, mapOf("tve.did" to AdvertIdHelper.getAdvertId(context)))
    }

    fun trackNetwork(brandName: String) {
        // Example: brandName "News" gives the state and title "NETWORKS:News".
        val title = "NETWORKS:$brandName"
        buildContextData().apply {
            this["tve.contenthub"] = "NETWORKS"
            this["tve.title"] = title
            trackState(title, this)
        }
    }

    fun trackShows() {
        val context = "SHOWS"
        val title = "SHOWS:CURRENT"
        buildContextData().apply {
            this["tve.contenthub"] = context
            this["tve.title"] = title
            trackState(title, this)
        }
    }

    fun trackLinearPlayer(analytics: GuideProgramVideoAnalytics?) {
        val title = "LINEAR VIDEO PLAYER"
        buildContextData().apply {
            this["tve.contenthub"] = "VIDEO PLAYER"
            this["tve.title"] = title
            // A null analytics object leaves tve.program and tve.episodetitle out; a non-null one
            // copies both fields even when they are null.
            analytics?.also {
                this["tve.program"] = it.programTitle
                this["tve.episodetitle"] = it.videoTitle
            }
            trackState(title, this)
        }
    }

    fun trackStreamAuthFail(failure: String?) {
        val title = "Adobe Pass:Stream Auth Fail"
        buildContextData().apply {
            // Read at call time; when no MVPD is stored, tve.passmvpd and tve.passguid are left
            // out instead of sent as null.
            val mvpd = CloudPathManager.getInstance().authManager.authMVPD
            this["tve.localstream"] = "false"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.contenthub"] = "Adobe Pass"
            mvpd?.also {
                this["tve.passmvpd"] = it.mvpdDisplayName
                this["tve.passguid"] = it.userId
            }
            // Both preference reads use an empty-string default, so these keys are sent on every
            // call.
            this["tve.homecallsign"] = AppPrefs.getPreferences().getString("callsign", "")
            this["tve.dma"] = AppPrefs.getPreferences().getString("dma_code", "")
            this["tve.fail"] = failure
            trackAction(title, this)
        }
    }

    /**
     * Sends the same keys as trackStreamAuthFail except tve.fail.
     */
    fun trackStreamAuthSuccess() {
        val title = "Adobe Pass:Stream Auth Success"
        buildContextData().apply {
            val mvpd = CloudPathManager.getInstance().authManager.authMVPD
            this["tve.localstream"] = "false"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.contenthub"] = "Adobe Pass"
            mvpd?.also {
                this["tve.passmvpd"] = it.mvpdDisplayName
                this["tve.passguid"] = it.userId
            }
            this["tve.homecallsign"] = AppPrefs.getPreferences().getString("callsign", "")
            this["tve.dma"] = AppPrefs.getPreferences().getString("dma_code", "")
            trackAction(title, this)
        }
    }

    fun trackPassSelected(nameMVPD: String) {
        val title = passSelectedTitle(nameMVPD)
        buildContextData().apply {
            // Repeats the app and platform values buildContextData already stored, so the result
            // is unchanged.
            this["tve.app"] = heartbeatAppName()
            this["tve.platform"] = platformName()
            this["tve.passselected"] = "true"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.network"] = "Acme Media"
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.passmvpd"] = nameMVPD
            trackAction(title, this)
        }
    }

    fun trackPassAuthFail() {
        val title = "Adobe Pass:Authenticate:Fail"
        // Starts from an empty map rather than buildContextData, so no minute, hour, day or date
        // fields are sent; app, platform and network are added by hand.
        HashMap<String, String?>().apply {
            this["tve.app"] = heartbeatAppName()
            this["tve.platform"] = platformName()
            this["tve.passauthenfail"] = "true"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.network"] = "Acme Media"
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.passauthen"] = "Not Authenticated"
            trackAction(title, this)
        }
    }

    fun trackPassAuthenticated(mvpd: AuthMVPD?) {
        // On Android TV-type devices success is reported as a clientless-device authentication;
        // the title, the flag key and the extra tve.passsource key each switch on the same device
        // check.
        val title = when (DeviceType.getInstance().isAndroidTvType) {
            true -> "Adobe Pass:Authenticate:Clientless Device"
            else -> "Adobe Pass:Authenticate:Success"
        }
        buildContextData().apply {
            this[if (DeviceType.getInstance().isAndroidTvType) "tve.passclientlessdevice" else "tve.passauthensuccess"] =
                "true"
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.passauthen"] = "Authenticated"
            if (DeviceType.getInstance().isAndroidTvType)
                this["tve.passsource"] = "Adobe Pass"
            // Takes the MVPD as a parameter instead of reading the auth manager; a null mvpd
            // stores null under both keys rather than omitting them.
            this["tve.passguid"] = mvpd?.userId
            this["tve.passmvpd"] = mvpd?.mvpdDisplayName
            trackAction(title, this)
        }
    }

    fun trackPassAuthorizeFail(failure: String?) {
        val title = "Adobe Pass:Authorize:Fail"
        buildContextData().apply {
            // Same MVPD handling as the stream auth events: both pass keys are skipped when no
            // provider is stored.
            val mvpd = CloudPathManager.getInstance().authManager.authMVPD
            this["tve.passauthorizefail"] = "true"
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.passauthorize"] = "Not Authorized"
            mvpd?.also {
                this["tve.passmvpd"] = it.mvpdDisplayName
                this["tve.passguid"] = it.userId
            }
            this["tve.fail"] = failure
            trackAction(title, this)
        }
    }

    fun trackPassAuthorizeSuccess() {
        val title = "Adobe Pass:Authorize:Success"
        buildContextData().apply {
            val mvpd = CloudPathManager.getInstance().authManager.authMVPD
            this["tve.passauthorizesuccess"] = "true"
            this["tve.passnetwork"] = "Acme Media"
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.passauthorize"] = "Authorized"
            mvpd?.also {
                this["tve.passmvpd"] = it.mvpdDisplayName
                this["tve.passguid"] = it.userId
            }
            trackAction(title, this)
        }
    }

    fun trackAllNetworks() {
        val context = "NETWORKS"
        val title = "NETWORKS:ALL"
        buildContextData().apply {
            this["tve.contenthub"] = context
            this["tve.title"] = title
            trackState(title, this)
        }
    }

    fun trackContactUs() {
        val title = "Click:Contact Us"
        // Built from an empty map, so no time or date fields and no tve.network are sent; pe and
        // pe2 are set only in this method.
        HashMap<String, String?>().apply {
            this["pe"] = "lnk"
            this["pe2"] = "User Engagement"
            this["tve.platform"] = platformName()
            this["tve.app"] = heartbeatAppName()
            this["tve.engagementtype"] = "Click:Contact Us"
            this["tve.contenthub"] = "Settings: Contact US"
            trackState(title, this)
        }
    }

    fun trackSearch(term: String?, isResults: Boolean) {
        val context = "SEARCH"
        // isResults selects the results screen over the plain search screen; a null term is stored
        // as a null value.
        val title = if (isResults) "SEARCH:RESULTS" else "SEARCH"
        buildContextData().apply {
            this["tve.contenthub"] = context
            this["tve.title"] = title
            this["tve.searchterm"] = term
            trackState(title, this)
        }
    }

    fun trackMvpdSelectorOpen() {
        val title = "Open MVPD Selector"
        buildContextData().apply {
            this["tve.contenthub"] = "Adobe Pass"
            this["tve.title"] = title
            this["tve.passnetwork"] = "Acme Media"
            this["tve.passmvpdselector"] = "true"
            trackState(title, this)
        }
    }

    fun trackSettings(section: String?) {
        val context = "SETTINGS"
        // Example: section "Account" gives title "SETTINGS:Account" and null gives "SETTINGS"; the
        // state sent is always the bare "SETTINGS", so sections differ only in tve.title.
        val title = section?.let { "$context:$it" } ?: context
        buildContextData().apply {
            this["tve.title"] = title
            this["tve.contenthub"] = context
            trackState(context, this)
        }
    }

    fun trackAllShows() {
        val context = "SHOWS"
        val title = "SHOWS:ALL"
        buildContextData().apply {
            this["tve.contenthub"] = context
            this["tve.title"] = title
            trackState(title, this)
        }
    }

    fun trackVideoPlayer(
        program: String?,
        episodeTitle: String?,
    ) {
        val title = "VIDEO PLAYER"
        buildContextData().apply {
            this["tve.contenthub"] = title
            this["tve.title"] = title
            // A null or empty program is left out, while episodeTitle is stored even when null or
            // empty.
            program?.takeIf { it.isNotEmpty() }?.also {
                this["tve.program"] = it
            }
            this["tve.episodetitle"] = episodeTitle
            // Only TV-like devices send tve.aftvsearch; on other devices the flag is neither
            // reported nor cleared and stays as set until a TV-like player event or
            // setAftvSearchFlag changes it.
            if (DeviceType.getInstance().isTvLikeType) {
                // The search flag is reported once, then cleared
                this["tve.aftvsearch"] = aftvSearchFlag.toString()
                setAftvSearchFlag(false)
            }
            trackState(title, this)
        }
    }

    /**
     * Counterpart of startLifecycle; unlike the other calls it logs at warn level.
     */
    fun pauseLifecycle() {
        Log2.warn("OmnitureManager", "[pauseCollectingLifecycleData] no args")
        MobileCore.lifecyclePause()
    }
    /**
     * Its only reader is trackVideoPlayer, which sends the value as "true" or "false" and then
     * sets it back to false.
     */
    fun setAftvSearchFlag(value: Boolean) {
        aftvSearchFlag = value
    }
}
