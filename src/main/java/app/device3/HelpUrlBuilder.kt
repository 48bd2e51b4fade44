package app.device3

import analytics3.AppPrefs
import android.content.Context
import android.util.Base64
import app.config2.EnvConfig
import app.config5.DeviceInfo
import app.config5.FallbackRecordAnalytics
import com.google.gson.Gson
import com.mparticle.MParticle
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.logic.network.NetworkManager

object HelpUrlBuilder {

    private const val BASE_URL = "https://help.streaming-service.example/hc/"
    private const val REQUEST_PATH = "/requests/new?ticket_form_id=360001366074&app=true&_q="
    private const val CALLSIGN_KEY = "callsign"

    /**
     * Builds the help-center request URL with the Base64-encoded device payload.
     */
    @JvmStatic
    fun buildHelpUrl(context: Context): String {
        // URL is base, locale tag, request path, then the Base64 JSON payload.
        val url = StringBuilder()
        url.append(BASE_URL)
        url.append(localeTag)
        url.append(REQUEST_PATH)
        // Base64.NO_WRAP keeps the encoded payload on a single line in the query string.
        url.append(Base64.encodeToString(buildRequestPayload(context)?.toByteArray(Charsets.UTF_8), Base64.NO_WRAP))
        return url.toString()
    }

    // keep the first 10 characters of the user id, 11 when it starts with '-'
    private val truncatedUserIdToString: String
        get() {
            val m = MParticle.getInstance()
            // Throws when mParticle or its current user is absent, and substring throws for ids
            // shorter than 10 or 11 characters.
            val mpUserId = m!!.Identity().currentUser!!.id.toString()
            return if (mpUserId[0] == '-') mpUserId.substring(0, 11) else mpUserId.substring(0, 10)
        }

    // "en" maps to en-us, anything else to es
    private val localeTag: String
        get() = if (EnvConfig.getInstance().locale == "en") "en-us" else "es"

    private fun buildRequestPayload(context: Context): String? {
        val request: DeviceInfo
        val appVersion = FallbackRecordAnalytics.getAppVersion(context)
        val deviceName = FallbackRecordAnalytics.getDeviceName()
        val androidVersion = FallbackRecordAnalytics.getAndroidVersion()
        val brandAppName = EnvConfig.getInstance().brandAppName
        // Absent call sign or mvpd is sent as an empty string.
        var callSign: String? = AppPrefs.preferences.getString(CALLSIGN_KEY, "")
        if (callSign == null) {
            callSign = ""
        }
        val isOffline = NetworkManager.isOffline(context)
        var mvpd: String? = CloudPathManager.getInstance().authManager.mvpd
        if (mvpd == null) {
            mvpd = ""
        }
        val truncatedUserIdToString = truncatedUserIdToString

        // Sent as an empty string when no recently watched video title is stored.
        val videoId =
            AppPrefs.recentWatchedVideoTitle ?: ""

        request = DeviceInfo(
            appVersion,
            deviceName!!,
            androidVersion,
            brandAppName,
            callSign,
            isOffline,
            mvpd,
            truncatedUserIdToString,
            "",
            videoId
        )
        // Serialized with Gson field names of DeviceInfo.
        return Gson().toJson(request)
    }
}
