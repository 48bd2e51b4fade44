/*
 * Decides whether frame ads should be requested for a session by combining the playout response's
 * playback type and ad instructions with the caller's session options.
 */
package com.sky.core.player.sdk.addon.videoAdsConfiguration.util

import com.sky.core.player.addon.common.playout.CommonPlaybackType
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData.AdInstructions.Companion.orDefaults
import com.sky.core.player.addon.common.session.CommonSessionOptions

internal class FrameAdsUtil {
    companion object {
        private const val TAG = "FrameAdsUtil"

        /**
         * Returns true only for a SingleLiveEvent whose ad instructions, after orDefaults(),
         * enable mid-roll DAI, and whose session options are non-null with isFrameAdsEnabled set;
         * a null sessionOptions gives false.
         */
        fun shouldRequestFrameAds(sessionOptions: CommonSessionOptions?, playoutResponse: CommonPlayoutResponseData) : Boolean {
            return (
                    playoutResponse.playbackType == CommonPlaybackType.SingleLiveEvent &&
                            playoutResponse.adInstructions.orDefaults().daiMidRollEnabled &&
                            sessionOptions?.isFrameAdsEnabled == true
                    )
        }
    }
}
