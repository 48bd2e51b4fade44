/*
 * Builds the playback payload for an event, choosing its kind from the event ID and the cast
 * connection state. The ID "Live" yields a live payload with stream, access, QoS and ad fields.
 * Any other ID yields a Chromecast payload while a cast session is connected, otherwise a VOD
 * payload.
 */
@file:JvmName("PlaybackPayloadKt")

package com.cylara.cpc.player

import com.cylara.amazonbidding.TargetingParams
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.model.ChannelAdIds

fun buildPlaybackPayload(
    eventID: String,
    channelID: String?,
    alternateStream: Boolean?,
    failOverStreamOnRetry: Boolean,
    channelUrl: String?,
    externalAdvertiseID: String?,
    resumeFromSec: Int,
    accessResource: String?,
    accessToken: String?,
    showQosPanel: Boolean,
    adIds: ChannelAdIds?,
    amazonBidding: TargetingParams,
): PlaybackPayload {
    // Only the exact, case-sensitive ID "Live" takes this branch, and resumeFromSec is then
    // ignored.
    val buildPayload: PlaybackPayload = if ("Live" == eventID) {
        PlaybackPayload.Live(
            eventID,
            alternateStream,
            failOverStreamOnRetry,
            channelUrl,
            channelID,
            accessResource,
            accessToken,
            showQosPanel,
            externalAdvertiseID,
            adIds?.let { ids ->
                PlaybackPayload.Live.Ad(
                    ids.csId,
                    ids.sfId,
                    ids.profId,
                    ids.afId
                )
            },
            amazonBidding
        )
    } else {
        // Connection state is read from the shared ChromecastData instance at call time, so the
        // same inputs can give different payloads. The cast payload drops channelID and
        // amazonBidding.
        if (ChromecastData.getInstance().isChromecastConnected) {
            PlaybackPayload.Chromecast(eventID, resumeFromSec)
        } else {
            PlaybackPayload.Vod(eventID, channelID, resumeFromSec, amazonBidding)
        }
    }


    return buildPayload

}
