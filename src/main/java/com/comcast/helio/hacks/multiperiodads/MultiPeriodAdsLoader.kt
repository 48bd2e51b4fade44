package com.comcast.helio.hacks.multiperiodads

import androidx.media3.common.AdPlaybackState

/**
 * Helio's loader of ads for multi-period media; written from its callers (only the event listener
 * they hand the ad playback state to).
 */
interface MultiPeriodAdsLoader {

    interface EventListener {
        fun onAdPlaybackState(adPlaybackState: AdPlaybackState)
    }
}
