/*
 * Turns Telnotra event messages into single-line debug log entries. logTelnotraEvent finds the one
 * event payload set on an EventType and pairs a LoggedEvent name with a details string built by
 * that payload's log extension. It hands these, with a timestamp and the quoted event id, to
 * logEvent, which formats the line and writes it through Log.d. The public log extensions for App,
 * Device, Asset, Header, TelnotraConfiguration and SessionStarted return plain strings that
 * callers can use on their own. No state is kept between calls.
 */
package com.sky.core.player.sdk.addon.telnotra

import android.annotation.SuppressLint
import android.util.Log
import com.veldato.ocellussdk.data.TelnotraConfiguration
import com.veldato.ocellussdk.messages.telnotra.common.v1.Timestamp
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdError
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdSkipped
import com.veldato.ocellussdk.messages.telnotra.events.v1.AdStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.AudioTrackChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.CdnChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.ContentChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.DAISessionError
import com.veldato.ocellussdk.messages.telnotra.events.v1.Ended
import com.veldato.ocellussdk.messages.telnotra.events.v1.Heartbeat
import com.veldato.ocellussdk.messages.telnotra.events.v1.Pause
import com.veldato.ocellussdk.messages.telnotra.events.v1.Play
import com.veldato.ocellussdk.messages.telnotra.events.v1.Playing
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.RebufferStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.RenditionChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SeekStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.SessionStarted
import com.veldato.ocellussdk.messages.telnotra.events.v1.TextTrackChanged
import com.veldato.ocellussdk.messages.telnotra.events.v1.WaitEnded
import com.veldato.ocellussdk.messages.telnotra.events.v1.WaitStarted
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.App
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Asset
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Device
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.EventType
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Default log tag, and also a switch: logEvent uses the pipe-delimited row layout only when the
 * tag equals this value.
 */
private const val RECORD_SESSION = "TelnotraRecordSession"

// ----------- Helpers -----------

private const val DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"

/**
 * Lint suppression for direct android.util.Log use, which this logger needs.
 */
@SuppressLint("AndroidLogUsage")
private fun logEvent(
    timestamp: Timestamp,
    id: String,
    event: LoggedEvent,
    details: String?,
    tag: String = RECORD_SESSION
) {
    // A new formatter is built on each call, so no SimpleDateFormat, which is not thread-safe, is
    // shared between callers on different threads.
    val formattedDate =
        SimpleDateFormat(DATETIME_FORMAT, Locale.getDefault()).format(Date(timestamp.millis.toLong()))
    val formattedEventName = event.name
    // Non-blank details get braces, so "position: 5" becomes "{position: 5}". An empty or blank
    // string is passed through unchanged and leaves an empty column. A null value prints as
    // "null".
    val paddedDetails = if (!details.isNullOrBlank()) "{$details}" else details

    // With the record tag, a Play event gives a line like "| <date> | "id1" | Play | {position: 5}
    // |". Any other tag gets a shorter line with no date or id.
    if (tag == RECORD_SESSION) {
        Log.d(tag, "| $formattedDate | $id | $formattedEventName | $paddedDetails |")
    } else {
        Log.d(tag, "logEvent ${formattedEventName} ${paddedDetails} ")
    }
}

/**
 * The default timestamp is read when the call is made, so callers that log late should pass the
 * event's own time.
 */
fun logTelnotraEvent(
    eventType: EventType,
    timestamp: Timestamp = Timestamp(System.currentTimeMillis().toULong()),
    eventId: String = "",
    logTag: String = RECORD_SESSION
) {
    // The event set in the type is logged with its details; a type holding none of these is not.
    val (event, details) = with(eventType) {
        // Getters are tried in this order and the first non-null payload wins. If several are set,
        // only the earliest in the chain is logged. Each log() returns a non-null String, so the
        // trailing return runs only when every getter is null, and then nothing is written.
        getAdEnded()?.let { LoggedEvent.AdEnded to it.log() }
            ?: getAdError()?.let { LoggedEvent.AdError to it.log() }
            ?: getAdSkipped()?.let { LoggedEvent.AdSkipped to it.log() }
            ?: getAdStarted()?.let { LoggedEvent.AdStarted to it.log() }
            ?: getAudioTrackChanged()?.let { LoggedEvent.AudioTrackChanged to it.log() }
            ?: getCdnChanged()?.let { LoggedEvent.CdnChanged to it.log() }
            ?: getContentChanged()?.let { LoggedEvent.ContentChanged to it.log() }
            ?: getDaiSessionError()?.let { LoggedEvent.DaiSessionError to it.log() }
            ?: getError()?.let { LoggedEvent.Error to it.log() }
            ?: getHeartbeat()?.let { LoggedEvent.Heartbeat to it.log() }
            ?: getPlay()?.let { LoggedEvent.Play to it.log() }
            ?: getPause()?.let { LoggedEvent.Pause to it.log() }
            ?: getPlaying()?.let { LoggedEvent.Playing to it.log() }
            ?: getEnded()?.let { LoggedEvent.Ended to it.log() }
            ?: getRebufferStarted()?.let { LoggedEvent.RebufferStarted to it.log() }
            ?: getRebufferEnded()?.let { LoggedEvent.RebufferEnded to it.log() }
            ?: getRenditionChanged()?.let { LoggedEvent.RenditionChanged to it.log() }
            ?: getSeekEnded()?.let { LoggedEvent.SeekEnded to it.log() }
            ?: getSeekStarted()?.let { LoggedEvent.SeekStarted to it.log() }
            ?: getSessionStarted()?.let { LoggedEvent.SessionStarted to it.log() }
            ?: getSessionEnded()?.let { LoggedEvent.SessionEnded to it.log() }
            ?: getTextTrackChanged()?.let { LoggedEvent.TextTrackChanged to it.log() }
            ?: getWaitEnded()?.let { LoggedEvent.WaitEnded to it.log() }
            ?: getWaitStarted()?.let { LoggedEvent.WaitStarted to it.log() }
    } ?: return
    // The id is wrapped in quotes, so an empty id or one with spaces stays visible between the
    // pipe separators.
    logEvent(timestamp, quotes(eventId), event, details, logTag)
}

/** The events [logTelnotraEvent] writes to the log, by name. */
private enum class LoggedEvent {
    /**
     * The constant's name is the event name that appears in the log line. The order here follows
     * the chain in logTelnotraEvent.
     */
    AdEnded, AdError, AdSkipped, AdStarted, AudioTrackChanged, CdnChanged, ContentChanged, DaiSessionError, Error, Heartbeat, Play, Pause, Playing, Ended, RebufferStarted, RebufferEnded, RenditionChanged, SeekEnded, SeekStarted, SessionStarted, SessionEnded, TextTrackChanged, WaitEnded, WaitStarted
}

/**
 * Inner quote characters are not escaped. The value is only surrounded.
 */
private fun quotes(value: String) = "\"$value\""

// ----------- Ads -----------

private fun AdError.log() = ""

/**
 * An empty result makes logEvent leave the details column blank instead of printing empty braces.
 * The same holds for every event below that returns "".
 */
private fun AdEnded.log() = ""

private fun AdSkipped.log() = ""

/**
 * A flat comma-separated key: value list with no braces, because logEvent adds them.
 */
private fun AdStarted.log() = "adId: $adId, advertiser: $advertiser, advertiserId: $advertiserId, " +
        "advertiserCategory: $advertiserCategory, adServerCaid: $adServerCaid, adSystem: $adSystem, " +
        "adStitcher: $adStitcher, adTechnologyType: $adTechnologyType, amAbtestId: $amAbtestId, " +
        "apiFramework: $apiFramework, bootstrapUrl: $bootstrapUrl, breakId: $breakId, " +
        "campaignName: $campaignName, coppaApplies: ${coppaApplies}, creativeId: $creativeId, " +
        "creativeName: $creativeName, csid: $csid, position: $position, sequence: $sequence, " +
        "vcid2: $vcid2"

// ----------- Data objects -----------

fun App.log() = "{" +
        "appVersion: $appVersion, " +
        "telnotraSdkVersion: $telnotraSdkVersion, " +
        "playerName: $playerName, " +
        "playerVersion: $playerVersion" +
        "}"

/**
 * The log labels differ from the field names in places: deviceManufacturer is logged as
 * "manufacturer", deviceModel as "model", and serialNumber as "serial number".
 */
fun Device.log() = "{" +
        "brand: $brand, " +
        "deviceCategory: $deviceCategory, " +
        "deviceType: $deviceType, " +
        "manufacturer: $deviceManufacturer, " +
        "model: $deviceModel, " +
        "os: $os, " +
        "osVersion: $osVersion, " +
        "platform: $platform, " +
        "serial number: $serialNumber" +
        "}"

/**
 * The braces are included here because this string is used on its own, not passed through
 * logEvent.
 */
fun Asset.log() = "{" +
        "title: $title, " +
        "brand: $brand, " +
        "episodeName: $episodeName, " +
        "genre: $genre, " +
        "subGenre: $subGenre, " +
        "season: $season" +
        "}"

/**
 * Header omits the braces its caller adds; TelnotraConfiguration.log wraps it so the nested header
 * stays delimited.
 */
fun Header.log() = "appName: $appName, " +
        "assetId: $assetId, " +
        "personaId: $personaId, " +
        "profileId: $profileId, " +
        "timestampMillis: ${timestamp.millis}, " +
        "account segment: $accountSegment"

/**
 * Top-level fields are separated by spaces, not commas. The header is wrapped in braces so its own
 * comma-separated fields stay grouped.
 */
fun TelnotraConfiguration.log() = "env: $env " +
        "header: {${header.log()}} " +
        "platform: $platform"

// ----------- Player Events -----------

private fun AudioTrackChanged.log() = "language: $language"

/**
 * The cdn field is logged under the label "name".
 */
private fun CdnChanged.log() = "name: $cdn, url: $url"

/**
 * contentId is quoted so an empty or spaced id stays visible. The field playlistName is logged as
 * "playListName".
 */
private fun ContentChanged.log() = "contentId: ${quotes(contentId)}, " +
        "colorSpace: $colorSpace, " +
        "deliveryMethod: $deliveryMethod, " +
        "drm: $drm, " +
        "playListName: $playlistName, " +
        "playlistClipPosition: $playlistClipPosition"

/**
 * Only the failover reason is logged for DAI session errors.
 */
private fun DAISessionError.log() = "failoverReason: $failoverReason"

/**
 * The fully qualified name avoids a clash with kotlin.Error. The fatal field is logged as
 * "isFatal".
 */
private fun com.veldato.ocellussdk.messages.telnotra.events.v1.Error.log() = "code: $code, " +
        "isFatal: $fatal, " +
        "message: $message"

private fun Heartbeat.log() = "position: $position"

private fun Play.log() = "position: $position"
/**
 * Pause logs no details, so its line shows only the event name.
 */
private fun Pause.log() = ""

private fun Playing.log() = "position: $position"

private fun Ended.log() = ""

private fun RebufferStarted.log() = "position: $position"

private fun RebufferEnded.log() = ""

/**
 * Only the new bitrate is logged. Other rendition properties are left out.
 */
private fun RenditionChanged.log() = "bitrate: $bitrate"

private fun SeekEnded.log() = "position: $position"

private fun SeekStarted.log() = "position: $position"

/**
 * Unlike the other event formatters, this one is public. tmsId is quoted for the same reason as
 * contentId.
 */
fun SessionStarted.log() = "prefetchStage: $prefetchStage, " +
        "tmsId: ${quotes(tmsId)}, " +
        "videoExperience: $videoExperience"

private fun SessionEnded.log() = ""

/**
 * Logs the forced flag together with the language and text type of the new text track.
 */
private fun TextTrackChanged.log() = "isForced: $isForced, " +
        "language: $language, " +
        "textType: $textType"

private fun WaitEnded.log() = ""

/**
 * Returns an empty string like the other payloads that have nothing to log.
 */
private fun WaitStarted.log() = ""
