/*
 * Looks up the system AudioManager from an optional Context on first use and keeps it for later
 * calls. Both public methods use it to request or give up audio focus for the one listener given
 * at construction. Each returns true only when a manager exists and the system answers granted.
 */
package com.cylara.cpc.player.bionic

import android.content.Context
import android.media.AudioManager

class AudioFocusManager(private val context: Context?, private val audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener) {
    private var audioManager: AudioManager? = null

    /**
     * With a null context this returns null on every call, so both focus methods return false.
     */
    private fun getAudioManager(): AudioManager? {
        if (context != null && audioManager == null) {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
        return audioManager
    }

    fun abandonAudioFocus(): Boolean =
        getAudioManager() != null && getAudioManager()!!.abandonAudioFocus(audioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

    fun requestExclusiveAudioFocus(): Boolean {
        return getAudioManager() != null && getAudioManager()!!.requestAudioFocus(
            audioFocusChangeListener,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
