package com.cylara.cpc.core.aep

import android.content.Context
import android.content.res.Configuration

import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.config.Heartbeat
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.PlayerAdobeLiveAnalytics

import aep.model.AepAd
import aep.model.AepAdBreak
import aep.model.AepChapter
import aep.model.AepCustomMetadata
import aep.model.AepMediaMetadata

import app.device.isPhone
import app.device.isPortalTablet
import app.device.isTablet

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builder and mapper for Adobe Experience Platform (AEP) custom metadata objects.
 *
 * Responsible for mapping internal media data to AEP-specific models for video and ads tracking.
 */
private const val FALLBACK_NA = "N/A"
private const val FALLBACK_UNKNOWN = "unknown"
private const val FALLBACK_NONE = "None"
private const val FALLBACK_AUTO_PLAY = "Auto-play"
private const val FALLBACK_EMPTY = ""
/**
 * A single SimpleDateFormat instance is shared by getDate and the tvAirDate mapping. That class is
 * not thread-safe, so concurrent builds could garble each other's output.
 */
private val supportedFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)

/**
 * Builds `AepCustomMetadata` for the Adobe Experience Platform (AEP).
 *
 * @param context App context or null.
 * @param item Media item or null.
 * @param heartbeat Adobe Heartbeat data or null.
 * @param mvpd MVPD name or null.
 * @param playerName Player name.
 */
internal fun buildAepCustomMetadata(
    context: Context?,
    item: CPMediaItem?,
    heartbeat: Heartbeat?,
    mvpd: String?,
    playerName: String
): AepCustomMetadata {

    val isLive = item?.isLive == true

    // GUID for VOD, external advertise id for Live
    val durationMs: String = orFallback(
        if (isLive) item?.externalAdvertiseId else item?.guid
    )
    val videoPlatform: String = orFallback(heartbeat?.videoPlatform)
    val videoNiche: String = orFallback(heartbeat?.videoNetwork)
    val videoApp: String = orFallback(heartbeat?.videoApp)
    val program: String = orFallback(item?.prineNix?.adobe?.program)
    val videoTitle: String = orFallback(item?.prineNix?.adobe?.title)
    val videoStatus: String = videoStatus(item)
    // A missing or empty initiation reason is reported as "Auto-play".
    val videoInitiate: String = orFallback(item?.playerData?.videoInitiate, FALLBACK_AUTO_PLAY)
    val timeMinute: String = getMinute()
    val timeHours: String = getHour()
    val dayOfWeek: String = dayOfWeek()
    val date: String = getDate()
    val dayPart: String = orFallback(item?.prineNix?.adobe?.dayPart)
    // The air date is formatted as MM/dd/yyyy in US style. When it is absent, the field is "None"
    // rather than "unknown".
    val tvAirDate: String = orFallback(
        item?.prineNix?.adobe?.tvAirDate?.let { supportedFormat.format(it) },
        FALLBACK_NONE
    )

    val seasonNo: String = orFallback(
        item?.prineNix?.adobe?.seasonNumber,
        FALLBACK_UNKNOWN
    )
    val episodeNo: String = orFallback(
        item?.prineNix?.adobe?.episodeNumber,
        FALLBACK_UNKNOWN
    )
    // Only live analytics expose a call sign. For VOD the safe cast yields null and the field
    // becomes "unknown".
    val liveData = item?.prineNix?.adobe as? PlayerAdobeLiveAnalytics
    val channelNameCallsign: String = orFallback(
        liveData?.callSign,
        FALLBACK_UNKNOWN
    )

    val cablePackageProvider: String = orFallback(mvpd)
    val tmsId: String = orFallback(item?.prineNix?.adobe?.tmsId, FALLBACK_UNKNOWN)
    val mpxCustom1: String = orFallback(item?.prineNix?.adobe?.mpxCustom1)
    val mpxCustom2: String = orFallback(item?.prineNix?.adobe?.mpxCustom2)
    val clipCategory: String = orFallback(item?.prineNix?.adobe?.clipCategory)
    val screenMode: String = getScreenMode(context)
    val contentAdvertiseId: String = orFallback(item?.prineNix?.adobe?.videoBroadCast)
    // getSourceCast needs a non-null context. Without one, the field is "N/A", which is the same
    // value getSourceCast itself returns when not casting.
    val sourceCast: String = orFallback(if (context != null) getSourceCast(context) else null, FALLBACK_NA)
    val drmType: String = "F"
    val language: String = getLanguage(item?.prineNix?.adobe?.language)
    val league: String = orFallback(item?.prineNix?.adobe?.league)
    val mvpdId: String = orFallback(item?.mvpd?.userId)
    val epgChannelId: String = orFallback(item?.prineNix?.channelId)
    val researchTitle: String = orFallback(item?.prineNix?.adobe?.researchTitle)
    val sport: String = orFallback(item?.prineNix?.adobe?.sport)

    return AepCustomMetadata(
        durationMs = durationMs,
        videoPlatform = videoPlatform,
        videoNiche = videoNiche,
        videoApp = videoApp,
        program = program,
        title = videoTitle,
        videoStatus = videoStatus,
        videoInitiate = videoInitiate,
        videoFinish = null,
        timeMinute = timeMinute,
        timeHours = timeHours,
        dayOfWeek = dayOfWeek,
        date = date,
        dayPart = dayPart,
        tvAirDate = tvAirDate,
        seasonNo = seasonNo,
        episodeNo = episodeNo,
        channelNameCallsign = channelNameCallsign,
        cablePackageProvider = cablePackageProvider,
        playerName = playerName,
        mpx_custom1 = mpxCustom1,
        mpx_custom2 = mpxCustom2,
        clipCategory = clipCategory,
        tmsId = tmsId,
        screenMode = screenMode,
        contentAdvertiseId = contentAdvertiseId,
        sourceCast = sourceCast,
        drmType = drmType,
        language = language,
        league = league,
        mvpdId = mvpdId,
        epgChannelId = epgChannelId,
        researchTitle = researchTitle,
        sport = sport
    )
}

private fun newCalendar(): Calendar = Calendar.getInstance().apply { time = Date() }

/** Returns the day of the week in a readable format (e.g., "Monday"). */
private fun dayOfWeek(): String {
    // Reads DAY_OF_WEEK from a second Calendar rather than from newCalendar(), so across midnight
    // it can disagree with the date and hour fields. DAY_OF_WEEK runs 1 to 7 (Sunday is 1), and
    // DateFormatSymbols.weekdays has an empty slot at 0, so the value indexes it directly. The
    // names come from the default locale, not Locale.US.
    return DateFormatSymbols().weekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK)]
}

private fun getDate(): String {
    return supportedFormat.format(Date())
}

/** Gets the current hour as "HH:00". */
private fun getHour(): String {
    val hour = newCalendar().get(Calendar.HOUR_OF_DAY)
    // Uses the default locale, so digits may not be ASCII in some locales. For example, hour 7
    // gives "07:00".
    return String.format("%02d:00", hour)
}

/** Maps the language code to its display name. */
private fun getLanguage(language: String?): String {
    // Only exact lowercase "en" and "es" match. Region-tagged codes such as "en-US", or null, give
    // "unknown".
    return when (language) {
        "en" -> "English"
        "es" -> "Spanish"
        else -> FALLBACK_UNKNOWN
    }
}

private fun getMinute(): String {
    val calendar = newCalendar()
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    // This is the full clock time, not only the minute; for example, 9:05 gives "09:05".
    return String.format("%02d:%02d", hour, minute)
}

/** Determines and returns the current screen mode. */
private fun getScreenMode(context: Context?): String {
    return when {
        context == null -> FALLBACK_UNKNOWN
        // The Chromecast check comes before the TV and orientation checks, so a casting landscape
        // phone reports "Chromecast Mirroring", not "Full".
        ChromecastData.getInstance().isChromecastConnected() -> "Chromecast Mirroring"
        // isFireTV is checked first and queries PackageManager. The uiMode and orientation checks
        // read only the current Configuration.
        isFireTV(context) || isAndroidTV(context) || isLandscape(context) -> "Full"
        else -> "Normal"
    }
}

/** Returns the source cast (e.g., "Android: Mobile") based on device type while Chromecast is connected. */
private fun getSourceCast(context: Context): String {
    if (!ChromecastData.getInstance().isChromecastConnected()) {
        return "N/A"
    }
    // Order matters where a device could match several helpers: the first true check wins.
    // Anything unmatched, including TVs, reports "N/A".
    return when {
        context.isPhone() -> "Android: Mobile"
        context.isTablet() -> "Android: Tablet"
        context.isPortalTablet() -> "Android: Tablet"
        else -> "N/A"
    }
}

private fun isLandscape(context: Context): Boolean {
    return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

/**
 * Checks if the app is running on an Android TV device.
 */
private fun isAndroidTV(context: Context): Boolean {
    // UI_MODE_TYPE_MASK drops the night-mode bits, so a TV in night mode still matches
    // UI_MODE_TYPE_TELEVISION.
    return (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION
}

/**
 * Checks if the app is running on a Fire TV device.
 */
private fun isFireTV(context: Context): Boolean {
    return context.packageManager.hasSystemFeature("amazon.hardware.fire_tv")
}

/**
 * Empty strings count as missing as well as null. A blank value from the model is therefore
 * reported as the fallback, never as "".
 */
private fun orFallback(value: String?, fallback: String = FALLBACK_UNKNOWN): String {
    return if (value.isNullOrEmpty()) fallback else value
}

private fun videoStatus(cpMediaItem: CPMediaItem?): String {
    // "N/A" here marks the absence of an item. Otherwise, the isLocked flag alone decides the
    // value.
    if (cpMediaItem == null) return "N/A"
    return if (cpMediaItem.isLocked) "Restricted" else "Unrestricted"
}

/**
 * Builds `AepMediaMetadata` for the Adobe Experience Platform (AEP).
 *
 * @param eventId Player event name.
 * @param item Media item or null.
 * @param heartbeat Adobe Heartbeat data.
 * @param videoPlayerName Video player name.
 */
internal fun buildAepMediaMetadata(
    eventId: String,
    item: CPMediaItem?,
    heartbeat: Heartbeat?,
    videoPlayerName: String
): AepMediaMetadata {

    // Liveness here comes from the event name only. It does not come from item.isLive as in
    // buildAepCustomMetadata, so the two builders can pick different ids for the same item.
    val isLive: Boolean = eventId == "Live"
    val mediaName: String = orFallback(item?.prineNix?.adobe?.title)
    val mediaAdType: String = orFallback(item?.prineNix?.adobe?.contentType, FALLBACK_NA)
    val channelName: String = orFallback(heartbeat?.getzDefault()?.channel)
    val mediaId: String = orFallback(
        if (isLive) item?.externalAdvertiseId else item?.guid
    )
    // A missing length is sent as 0 rather than omitted.
    val videoLengthMs: Long = item?.prineNix?.adobe?.videoLengthMs ?: 0L

    return AepMediaMetadata(
        mediaName = mediaName,
        mediaAdType = mediaAdType,
        channelName = channelName,
        playerSdkVersion = videoPlayerName,
        mediaId = mediaId,
        lengthMs = videoLengthMs,
    )
}

/**
 * Builds an `AepAd` metadata object.
 *
 * @param name Advertisement name.
 * @param adId Advertisement ID.
 * @param position Advertisement position.
 * @param length Advertisement length.
 */
internal fun buildAepAd(
    name: String,
    adId: String,
    position: Long,
    length: Double
): AepAd {
    return AepAd(
        name = name,
        id = adId,
        pod = position,
        length = length
    )
}

/**
 * Builds an `AepAdBreak` metadata object.
 *
 * @param name Ad break name.
 * @param position Ad break position.
 * @param startTime Start time of the ad break.
 */
internal fun buildAepAdBreak(
    name: String,
    position: Long,
    startTime: Double
): AepAdBreak {
    return AepAdBreak(
        name = name,
        podNo = position,
        podSecond = startTime
    )
}

/**
 * Builds an `AepChapter` marker.
 *
 * @param name Chapter name.
 * @param position Chapter position.
 * @param length Chapter length.
 * @param startTime Start time of the chapter.
 */
internal fun buildAepChapter(
    name: String,
    position: Long,
    length: Double,
    startTime: Double
): AepChapter {
    return AepChapter(
        name = name,
        index = position,
        length = length,
        startTime = startTime
    )
}
