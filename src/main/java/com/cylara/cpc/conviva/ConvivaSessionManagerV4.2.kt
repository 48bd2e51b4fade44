package com.cylara.cpc.conviva

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.R
import com.cylara.cpc.core.config.ConvivaConfig
import com.cylara.cpc.core.model.CPMediaItem
import device.getVersionName
import encoding.HexEncoder
import app.logging.Log2
import strings.sha256
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "ConvivaSessionManagerV4"
private const val TAG_PREFIX = "ConvivaSessionManager-"
private const val KEY_FROM_BACKGROUND = "isFromBackground"
private const val FRAMEWORK_EXOPLAYER = "ExoPlayer"

private const val NA = "N/A"
private const val NONE = "None"
private const val DEFAULT_RESOURCE = "AKAMAI"

internal val idGenerator = AtomicInteger()

internal fun buildPlayerInfo(context: Context, config: ConvivaConfig, content: ConvivaPayload): HashMap<String, Any> {
    return hashMapOf(
        "Conviva.framework" to config.getPlayerName(content),
        "Conviva.frameworkVersion" to context.getPlayerVersion(content),
    )
}

/**
 * The event type picks the identifier in brackets. ExternalVOD uses "[program] - video", Live uses
 * the external ad id, and everything else uses the guid, e.g. "[abc123] Show - Episode".
 */
private fun getAssetName(eventType: String, media: CPMediaItem): String {
    return if (eventType == "ExternalVOD") {
        val programTitle = media.videoObejct.programTitle
        val videoTitle = media.videoObejct.videoTitle
        Log2.verbose(TAG, "[getAssetName] #externalVoD; programTitle: '%s', videoTitle: '%s'", programTitle, videoTitle)
        "[$programTitle] - $videoTitle"
    } else if (eventType == "Live") {
        val externalAdId = media.getExternalAdvertiseId()
        val showName = media.prineNix.conviva.show
        val episodeTitle = media.prineNix.conviva.episodeTitle
        // The episode title is only appended when a show name is present
        val title = if (!showName.isNullOrEmpty()) episodeTitle else ""
        Log2.verbose(
            TAG,
            "[getAssetName] #live; externalAdId: %s, showName: '%s', title: '%s'",
            externalAdId, showName, episodeTitle
        )
        "[$externalAdId] $showName - $title"
    } else {
        val guid = media.guid
        val showName = media.prineNix.conviva.show
        val episodeTitle = media.prineNix.conviva.episodeTitle
        // The episode title is only appended when a show name is present.
        val title = if (!showName.isNullOrEmpty()) episodeTitle else ""
        Log2.verbose(TAG, "[getAssetName] #vod; guid: %s, showName: '%s', title: '%s'", guid, showName, episodeTitle)
        "[$guid] $showName - $title"
    }
}

internal fun getCCLanguageForConviva(ccLanguage: String): String {
    // An empty language maps to "None". Otherwise a Spanish-language name is translated and " CC"
    // appended, e.g. "inglés" becomes "English CC".
    return if (ccLanguage.isEmpty()) NONE else ccLanguage.mapToEnglish() + " CC"
}

internal val Context.connectionType: String
    get() {
        val networkClass = CloudpathConnectionType.getNetworkClass(this)
        // Only the WIFI class is re-cased for reporting; other network classes pass through
        // unchanged.
        return if (networkClass == "WIFI") "WiFi" else networkClass
    }

private fun ConvivaConfig.getDefaultResource(convivaPayload: ConvivaPayload): String {
    return if (convivaPayload.isLive) {
        val guid = convivaPayload.media.videoId
        Log2.verbose(TAG, "[getDefaultResource] #live; streamUrlLive: %s, guid: %s", streamUrlLive, guid)
        // streamUrlLive must contain a format placeholder that receives the video id.
        String.format(streamUrlLive, guid)
    } else {
        val guid = convivaPayload.media.videoId
        Log2.verbose(TAG, "[getDefaultResource] #vod; streamUrlVOD: %s, guid: %s", streamUrlVOD, guid)
        String.format(streamUrlVOD, guid)
    }
}

internal fun Context.getDevice(): String {
    // Order matters: an active Chromecast session outranks the local device, and Fire TV is
    // checked before the generic TV ui mode. An Amazon device that is not a Fire TV still reports
    // "Amazon" ahead of the tablet check.
    return when {
        ChromecastData.getInstance().isChromecastConnected -> "Chromecast"
        isFireTV() -> "Fire TV"
        isAndroidTV() -> "Android TV"
        Build.MANUFACTURER.equals("Amazon", ignoreCase = true) -> "Amazon"
        isTablet() -> "Android Tablet"
        else -> "Android Phone"
    }
}

@SuppressLint("HardwareIds")
internal fun Context.getDeviceID(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

private fun getIntOrDefault(where: Map<*, *>, key: String, defaultInt: Int): Int {
    val value = where[key]
    var result = defaultInt
    // A present value of the wrong type is logged and the default is returned, the same as an
    // absent key.
    if (value != null) if (value is Int) result = value else Log2.info(TAG, "[getInt] value is not an Int type: %s", value)
    return result
}

private fun getMap(where: Map<*, *>, key: String): Map<*, *> {
    val value = where[key]
    return when (value) {
        // Absent or non-Map values yield an empty map, so callers can chain lookups without null
        // checks.
        null -> mapOf<String, Any>()
        is Map<*, *> -> value
        else -> {
            Log2.info(TAG, "[getMap] value is not a Map type: %s", value)
            mapOf<String, Any>()
        }
    }
}

internal fun ConvivaConfig.getPlayerName(content: ConvivaPayload) = if (content.isLive) playerTypeLive else playerTypeVOD

/**
 * Live reports the app's version name, while VOD reports a fixed player version string.
 */
private fun Context.getPlayerVersion(content: ConvivaPayload) = if (content.isLive) getVersionName(this) else "4.10.71.2"

internal fun ConvivaConfig.getStitchVendor(playerVendor: String): String {
    // Unrecognised vendors are reported as "N/A".
    return when (playerVendor) {
        "Bionic" -> "EMT"
        "Cloudpath" -> "CTS"
        else -> NA
    }
}

private fun getStreamUrl(eventType: String, media: CPMediaItem, convivaConfig: ConvivaConfig): String {
    val streamUrl: String
    if (eventType == "ExternalVOD") {
        val externalUrl = media.externalURL
        Log2.verbose(TAG, "[getStreamUrl] #externalVoD; externalUrl: %s", externalUrl)
        // Both external-URL branches report an empty string when the URL is null.
        streamUrl = externalUrl ?: ""
    } else if (eventType == "Live") {
        val externalUrl = media.externalURL
        Log2.verbose(TAG, "[getStreamUrl] #live; externalUrl: %s", externalUrl)
        streamUrl = externalUrl ?: ""
    } else {
        val streamUrlVoD = convivaConfig.streamUrlVOD
        val guid = media.guid
        Log2.verbose(TAG, "[getStreamUrl] #vod; streamUrlVoD: %s, guid: %s", streamUrlVoD, guid)
        // VOD builds the URL from the configured template and the media guid.
        streamUrl = String.format(streamUrlVoD, guid)
    }
    return streamUrl
}

private fun getStringOrDefault(where: Map<*, *>, key: String, defaultString: String): String? {
    val value = where[key]
    var result = defaultString
    if (value != null) if (value is String) result = value else Log2.info(
        TAG,
        "[getStringOrDefault] value is not a String type: %s",
        value
    )
    return result
}

private fun getStringOrNA(key: String, where: Map<*, *>): String {
    val value = where[key]
    var result = NA
    if (value != null) {
        if (value is String) result = value else Log2.info(
            TAG,
            "[getStringOrNA] value is not a String type; %s: %s",
            key,
            value
        )
    }
    return result
}

private fun getViewerId(media: CPMediaItem): String {
    val particleId = CloudpathShared.mParticleId
    if (!particleId.isNullOrEmpty()) return particleId

    val userId = media.mvpd?.userId
    // Prefers the shared particle id when it is non-empty. Otherwise it uses a hex SHA-256 of the
    // MVPD user id, and finally a hex SHA-256 of Build.SERIAL. Raw user or device identifiers are
    // never reported.
    return if (!userId.isNullOrEmpty()) HexEncoder.encode(sha256(userId)) else HexEncoder.encode(sha256(android.os.Build.SERIAL))
}

private fun Context.isAndroidTV() =
    (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION

// Amazon Fire TV
private fun Context.isFireTV() =
    packageManager.hasSystemFeature("amazon.hardware.fire_tv")

private fun Context.isTablet() = resources.getBoolean(R.bool.isTab)

/**
 * Comparison ignores case. Unmatched names are returned unchanged.
 */
internal fun String.mapToEnglish(): String {
    return if (this.equals("inglés", ignoreCase = true)) "English"
    else if (this.equals("español", ignoreCase = true)) "Spanish"
    else this
}

/**
 * The primary key wins only when it holds a String. A missing key or a non-String value falls back
 * to fallbackKey, which itself yields "N/A" when absent or mistyped.
 */
private fun getStringOrNA(where: Map<*, *>, key: String, fallbackKey: String): String {
    when (val value = where[key]) {
        null -> return getStringOrNA(fallbackKey, where)
        is String -> return value
        else -> {
            Log2.info(TAG, "[getStringOrNAWithFallbackKey] value is not a String type: %s", value)
            return getStringOrNA(fallbackKey, where)
        }
    }
}
