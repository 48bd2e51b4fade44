/*
 * Turns an optional live preroll JSON payload into a list of VMAP ad breaks, and decides whether a
 * live preroll should be requested at all. The public conversion first parses the JSON into a
 * tracking response, then maps each avail to a VmapAdBreak for the given platform name. A missing
 * payload, a parse failure and zero avails all end in null rather than an empty list. The request
 * check uses the same playback-type rule as frame ads, but reads the pre-roll flags.
 */
package com.sky.core.player.sdk.addon.videoAdsConfiguration.util

import com.sky.core.player.addon.common.internal.util.NativeLogger
import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.util.ResourcePool
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.mediaTailor.analytics.models.MediaTailorTrackingResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString

internal class LivePrerollUtil {
    companion object {
        private const val TAG = "LivePrerollUtil"

        /**
         * Produces one break per avail in the avails' order. An empty avails list comes back as
         * null, so it is reported the same way as missing or unparseable JSON.
         */
        private fun convertLivePrerollResponseToVmapBreaksIfValid(livePreroll: MediaTailorTrackingResponse, platformName: String): List<VmapAdBreak>? {
            val updatedVmapBreaks = ArrayList<VmapAdBreak>()

            for(availVmap in livePreroll.avails) {
                updatedVmapBreaks.add(availVmap.vmapAdBreak(platformName))
            }

            return updatedVmapBreaks.ifEmpty {
                null
            }
        }

        private fun parseLivePrerollJson(
            livePrerollJson: VideoAdsConfigurationResponse.LivePrerollJsonHolder?,
            logger: NativeLogger
        ): MediaTailorTrackingResponse? {
            // Stays null when the holder is null or decoding fails, which is how the caller tells
            // that there is nothing to convert.
            var livePrerollObject: MediaTailorTrackingResponse? = null

            if(livePrerollJson != null) {
                // Only SerializationException is caught and logged here; other exception types
                // raised while decoding are not caught in this method.
                try {
                    livePrerollObject = ResourcePool.jsonParser().decodeFromString<MediaTailorTrackingResponse>(
                        livePrerollJson.livePrerollJson
                    )
                } catch (exception: SerializationException) {
                    logger.error("Error parsing live preroll JSON!")
                }
            }

            return livePrerollObject
        }

        fun livePrerollJsonToVmapAdBreaksIfValid(
            livePrerollJson: VideoAdsConfigurationResponse.LivePrerollJsonHolder?,
            platformName: String,
            logger: NativeLogger
        ): List<VmapAdBreak>? {
            // The elvis return stops here when the holder is null or the JSON failed to parse, so
            // the conversion step only ever receives a decoded response.
            val livePreroll = parseLivePrerollJson(livePrerollJson, logger) ?: return null

            return convertLivePrerollResponseToVmapBreaksIfValid(livePreroll, platformName)
        }

        /**
         * Returns true only for a SingleLiveEvent whose defaulted ad instructions enable pre-roll
         * DAI and whose session options are non-null with livePrerollEnabled set; a null
         * sessionOptions gives false.
         */
        fun shouldRequestLivePreroll(sessionOptions: CommonSessionOptions?, playoutResponse: CommonPlayoutResponseData): Boolean {
            return (
                    playoutResponse.playbackType == CommonPlaybackType.SingleLiveEvent &&
                            playoutResponse.adInstructions.orDefaults().daiPreRollEnabled &&
                            sessionOptions?.livePrerollEnabled == true
                    )
        }
    }
}
