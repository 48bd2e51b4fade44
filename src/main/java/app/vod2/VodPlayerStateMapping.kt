/*
 * Extension functions that read ad information out of a player state for the ad overlay. Pausing,
 * paused, resuming and buffering states wrap an inner state. Each function looks through that
 * wrapper and answers only when the inner state is VodPlayerStatePlayingAd; otherwise it returns
 * an empty string or false. Title and subtitle come from the active ad instance, and the counter
 * text is built from the ad progress and localized strings.
 */
package app.vod2

import app.resources18.LocalizedStringProvider
import app.resources18.StringResources
import app.vod.AdBreaks
import app.vod.AdsInstanceStarted
import app.vod.AdsActiveState
import app.vod.AdsInProgress
import app.vod.AdsState
import app.vod.BufferingState
import app.vod.Playable
import app.vod.VodPlayerStateInterrupted
import app.vod.VodPlayerStatePaused2
import app.vod.VodPlayerStatePausing
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStateResuming
import app.vod.VodStateBase
import app.vod.getPlaybackMedia

/**
 * Only VodPlayerStateInterrupted carries cue points; every other state maps to null.
 */
fun VodStateBase.getPlaybackVod(): AdBreaks? = when (this) {
    is VodPlayerStateInterrupted -> adCuePoints
    else -> null
}

/**
 * Returns the active ad instance's title for a playing ad, whether the ad state is the receiver
 * itself or is wrapped one level inside a pausing, paused, resuming or buffering state.
 */
fun VodStateBase.getPlaybackTitle(): String = when (this) {
    is VodPlayerStatePlayingAd -> ads.getTitle()
    is VodPlayerStatePausing -> when (val ad = pausing) {
        is VodPlayerStatePlayingAd -> ad.ads.getTitle()
        else -> ""
    }
    is VodPlayerStatePaused2 -> when (val ad = paused) {
        is VodPlayerStatePlayingAd -> ad.ads.getTitle()
        else -> ""
    }
    is VodPlayerStateResuming -> when (val ad = resuming) {
        is VodPlayerStatePlayingAd -> ad.ads.getTitle()
        else -> ""
    }
    is BufferingState -> when (val ad = interrupted) {
        is VodPlayerStatePlayingAd -> ad.ads.getTitle()
        else -> ""
    }
    else -> ""
}

/**
 * Uses the same unwrapping as getPlaybackTitle, but returns the active ad instance's adId as the
 * subtitle.
 */
fun VodStateBase.getPlaybackSubtitle(): String = when (this) {
    is VodPlayerStatePlayingAd -> ads.getSubtitle()
    is VodPlayerStatePausing -> when (val ad = pausing) {
        is VodPlayerStatePlayingAd -> ad.ads.getSubtitle()
        else -> ""
    }
    is VodPlayerStatePaused2 -> when (val ad = paused) {
        is VodPlayerStatePlayingAd -> ad.ads.getSubtitle()
        else -> ""
    }
    is VodPlayerStateResuming -> when (val ad = resuming) {
        is VodPlayerStatePlayingAd -> ad.ads.getSubtitle()
        else -> ""
    }
    is BufferingState -> when (val ad = interrupted) {
        is VodPlayerStatePlayingAd -> ad.ads.getSubtitle()
        else -> ""
    }
    else -> ""
}

fun VodStateBase.getStatusText(resources: LocalizedStringProvider): String {
    val media = getPlaybackMedia()
    return when {
        // Media that reports isAvailable suppresses the counter, whatever the state.
        media?.isAvailable == true -> ""
        else -> when (this) {
            is VodPlayerStatePlayingAd -> ads.getPlayingAdText(resources, playable)
            is VodPlayerStatePausing -> when (val ad = pausing) {
                is VodPlayerStatePlayingAd -> ad.ads.getPlayingAdText(resources, playable)
                else -> ""
            }
            is VodPlayerStatePaused2 -> when (val ad = paused) {
                is VodPlayerStatePlayingAd -> ad.ads.getPlayingAdText(resources, playable)
                else -> ""
            }
            is VodPlayerStateResuming -> when (val ad = resuming) {
                is VodPlayerStatePlayingAd -> ad.ads.getPlayingAdText(resources, playable)
                else -> ""
            }
            is BufferingState -> when (val ad = interrupted) {
                is VodPlayerStatePlayingAd -> ad.ads.getPlayingAdText(resources, playable)
                else -> ""
            }
            else -> ""
        }
    }
}

private fun AdsState.getTitle(): String = when (this) {
    is AdsActiveState -> adInstance.title
    else -> ""
}

private fun AdsState.getSubtitle(): String = when (this) {
    is AdsActiveState -> adInstance.adId
    else -> ""
}

/**
 * AdsInProgress shifts adNum up by one for display, so adNum 1 with totalAds 3 gives the counter 2
 * of 3. Any other ad state gives an empty string.
 */
private fun AdsState.getPlayingAdText(resources: LocalizedStringProvider, vod: Playable): String =
    when (this) {
        is AdsInstanceStarted -> formatAdCounter(resources, 1, adBreak.getDuration())
        is AdsInProgress -> formatAdCounter(resources, adNum + 1, totalAds)
        else -> ""
    }

/**
 * Joins the localized playing-ad text, current, the localized of-text and total with single
 * spaces.
 */
private fun formatAdCounter(resources: LocalizedStringProvider, current: Int, total: Int): String =
    "${resources.getString(StringResources.video_playing_ad)} $current ${resources.getString(StringResources.video_word_of)} $total"

/**
 * True for a playing ad, and for a pausing, paused, resuming or buffering state whose wrapped
 * state is a playing ad.
 */
fun VodStateBase.isVodPlaying(): Boolean {
    return this is VodPlayerStatePlayingAd || when (this) {
        is VodPlayerStatePausing -> pausing is VodPlayerStatePlayingAd
        is VodPlayerStatePaused2 -> paused is VodPlayerStatePlayingAd
        is VodPlayerStateResuming -> resuming is VodPlayerStatePlayingAd
        is BufferingState -> interrupted is VodPlayerStatePlayingAd
        else -> false
    }
}
