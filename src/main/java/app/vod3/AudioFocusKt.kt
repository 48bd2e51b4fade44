/*
 * Helpers for audio focus handling: one tells whether a player should be paused when focus goes
 * away, and the other turns a focus change code into a readable name for log lines.
 */
package app.vod3

import android.media.AudioManager
import com.cylara.cloudpathwrapper.VideoPlayer

fun shouldPauseForFocus(player: VideoPlayer) = player.canResumeAfterFocus()

fun focusChangeName(focusChange: Int) = focusChange.focusChangeToString()

private fun VideoPlayer.canResumeAfterFocus(): Boolean {
    // True only while the player is not paused and no Chromecast is connected, which is the case
    // in which a focus loss pauses it.
    return isPlayerNotPaused() && !isChromecastConnected2()
}

/**
 * Codes not listed here, such as AUDIOFOCUS_GAIN_TRANSIENT, fall back to their number as text.
 */
private fun Int.focusChangeToString(): String {
    return when (this) {
        AudioManager.AUDIOFOCUS_GAIN -> "AUDIOFOCUS_GAIN"
        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> "AUDIOFOCUS_LOSS_TRANSIENT"
        AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
        else -> this.toString()
    }
}
