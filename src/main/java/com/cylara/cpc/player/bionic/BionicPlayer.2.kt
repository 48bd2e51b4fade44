package com.cylara.cpc.player.bionic

import android.content.Context
import access.AccessServiceResponse
import device.getVersionNameAndCode
import app.logging.Log2
import app.net.useragent.UserAgentInterceptor
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.gson.Gson
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.model.PlayerDataLive
import com.cylara.cpc.player.AccessFailed
import com.cylara.cpc.player.MediaError
import com.cylara.cpc.player.PlayerContentType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import urlutil.urlEncode

private const val TAG = "Bionic-Player"

internal fun buildHttpClient(tag: String) =
    OkHttpClient
        .Builder()
        .addInterceptor(UserAgentInterceptor(urlEncode(CloudpathShared.getUserAgent())))
        .addInterceptor(
            HttpLoggingInterceptor { message -> Log2.verbose(tag, message) }
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        )
        .build()

private const val ACCESS_REQUEST_TRACKING_TAG =
    "[ExecutionTracker] PlayerController BionicPlayer AccessRequest"

private const val KEY_AWS_SESSION_ID = "aws.sessionId"

private const val PLAYHEAD_TICK: Long = 500

private const val ID_PLAY = 1

private const val LANGUAGE_UNDETERMINED = "und"

private const val NATIONAL_STREAM_FAILOVER_CHANNEL = "nbc"

/**
 * Any failure reading the flag is logged and turned into null, which makes getStream fall back to
 * the access stream URL.
 */
private fun getFailoverStreamUrl(): String? = try {
    val failoverStreamUrl = LaunchDarklyManager.nationalStreamFailoverStreamUrl()
    Log2.debug(TAG, "[getFailoverStreamUrl] #xy; nationalStreamFailoverStreamUrl: %s", failoverStreamUrl)
    failoverStreamUrl
} catch (t: Throwable) {
    Log2.info(TAG, "[getFailoverStreamUrl] #xy; failed: %s", t)
    null
}

/**
 * With failover off, the access response's own stream URL is always used. With it on, the failover
 * URL replaces it only for the national channel and only when the flag value is non-empty.
 */
internal fun AccessServiceResponse.getStream(failOverStreamOnRetry: Boolean): Stream {
    if (!failOverStreamOnRetry) {
        Log2.trace(TAG, "[getStream] #xy; rejected (failOverStreamOnRetry is False)")
        return AccessStream(streamUrl)
    }

    val channel: String? = localizedChannelInfo?.channel

    val failoverStreamUrl: String? = getFailoverStreamUrl()
    Log2.debug(TAG, "[getStream] #xy; channel: '%s', failoverStreamUrl: '%s'", channel, failoverStreamUrl)

    // Both conditions must hold. A null channel, a different channel, or a null or empty failover
    // URL keeps the access URL.
    if (channel == NATIONAL_STREAM_FAILOVER_CHANNEL && !failoverStreamUrl.isNullOrEmpty())
        return FailoverStream(failoverStreamUrl)

    return AccessStream(streamUrl)
}

private fun findId3Tags(
    metadata: Metadata,
    list: MutableList<String>
) {
    for (index in 0 until metadata.length()) {
        val entry = metadata[index]

        if (entry is Id3Frame) {
            // Only PRIV frames that have an owner are collected. The owner string, not the
            // payload, is appended, and duplicates are kept.
            if (entry is PrivFrame) {
                entry.owner?.let {
                    list.add(it)
                }
            }
        }
    }
}

private fun findId3Tags(array: TrackGroupArray, list: MutableList<String>) {
    for (i in 0 until array.length) {
        // Null groups and formats without metadata are skipped rather than ending the scan.
        val group: TrackGroup = array.get(i) ?: continue
        for (j in 0 until (group.length)) {
            val format = group.getFormat(j)
            format?.metadata?.let {
                findId3Tags(it, list)
            }
        }
    }
}

/**
 * Dispatches to the ExoPlaybackException overload. Any other throwable reports "UNKNOWN".
 */
private val Throwable.typeAsString: String
    get() = when (this) {
        is ExoPlaybackException -> {
            this.typeAsString
        }
        else -> "UNKNOWN"
    }

private val ExoPlaybackException.typeAsString: String
    get() = when (type) {
        0 -> "SOURCE"
        1 -> "RENDERER"
        2 -> "UNEXPECTED"
        3 -> "REMOTE"
        else -> "UNKNOWN"
    }

internal val MediaLoadData.trackTypeAsString: String
    get() = when (trackType) {
        -2 -> "NONE"
        -1 -> "UNKNOWN"
        0 -> "DEFAULT"
        1 -> "AUDIO"
        2 -> "VIDEO"
        3 -> "TEXT"
        5 -> "METADATA"
        6 -> "CAMERA_MOTION"
        else -> "UNEXPECTED"
    }

internal fun playerDiscontinuityReasonToString(playerState: Int) =
    when (playerState) {
        1 -> "DISCONTINUITY_REASON_SEEK"
        2 -> "DISCONTINUITY_REASON_SEEK_ADJUSTMENT"
        5 -> "DISCONTINUITY_REASON_INTERNAL"
        else -> "DISCONTINUITY_REASON_UNKNOWN"
    }

internal fun playerTimelineChangeReasonToString(playerState: Int) =
    when (playerState) {
        0 -> "TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED"
        1 -> "TIMELINE_CHANGE_REASON_SOURCE_UPDATE"
        else -> "TIMELINE_CHANGE_REASON_UNKNOWN"
    }

internal fun playerStateToString(playerState: Int?) =
    playerState?.let {
        when (it) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "STATE_UNKNOWN"
        }
    } ?: "null"

// Missing live metadata is logged and reported; empty defaults are used instead.
internal fun extractMediaData(item: CPMediaItem?, onError: ((MediaError) -> Unit)?): ExtractedMediaData {
    val data = item?.playerData as? PlayerDataLive

    val externalChapterId = data?.externalAdId
    val tmsId = data?.tmsId

    val startTime = data?.startTime?.time

    val endTime = data?.endTime?.time

    val nextTmsId: String? = data?.nextTmsId

    // One broken-data report covers all four fields. A missing nextTmsId alone never triggers it,
    // because it is optional downstream.
    if (externalChapterId == null || tmsId == null || startTime == null || endTime == null) {
        MediaBrokenDataException(
            "{externalAdId: '$externalChapterId', tmsId: '$tmsId', startTime: $startTime, endTime: $endTime, nextTmsId: '$nextTmsId'}"
        ).also {
            Log2.error(TAG, it, "[extractMediaData] failed: %s", it)
            Log2.report(it)
        }
    }

    return ExtractedMediaData(
        externalAdId = externalChapterId ?: "",
        tmsId = tmsId ?: "",
        startTime = startTime ?: 0L,
        endTime = endTime ?: 0L,
        nextTmsId = nextTmsId
    )
}

/**
 * Null input and serialization failures both yield null, so callers must handle a null string.
 */
internal fun Gson.stringify(any: Any?): String? {
    val json = any?.let {
        try {
            toJson(it)
        } catch (t: Throwable) {
            Log2.info("Bionic-Player", "[gson.stringify] failed: %s", t)
            null
        }
    }
    return json
}

internal fun logPlayerData(logging: PlayerLogging, context: Context?, logId: String, ipAddress: String?) {
    logging.logPlatform(logId, CloudpathShared.getDevice(context))
    // A null app name is logged as "", while the other values are passed through as they are,
    // possibly null.
    logging.logAppName(logId, CloudpathShared.appName ?: "")
    logging.logAppVersion(logId, context?.getVersionNameAndCode())
    logging.logAppSessionId(logId, CloudpathShared.appSessionId)
    logging.logMParticleId(logId, CloudpathShared.mParticleId)
    logging.logIPAddress(logId, ipAddress)
}

internal fun AccessServiceResponse.mapToAccessFailed(mediaGuid: String): AccessFailed? {
    val details = restrictionDetails
    // Checked in priority order: restriction details first, then the response code with its
    // message, then a missing stream URL. A response with none of these returns null, meaning
    // access succeeded.
    return if (details?.hasCodeAndDescription() == true)
        AccessFailed.ResponseError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid,
            details?.code ?: "",
            details?.description ?: ""
        )
    else if (code != null)
        AccessFailed.ResponseError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid,
            code ?: "",
            message?.run { this + (this@mapToAccessFailed.info?.let { "\n" + it } ?: "") } ?: ""
        )
    else if (streamUrl == null)
        AccessFailed.NoStreamError(
            CloudpathShared.mParticleId ?: "",
            PlayerContentType.Live,
            mediaGuid
        )
    else null
}
