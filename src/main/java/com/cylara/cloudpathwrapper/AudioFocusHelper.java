/*
 * Wraps Android audio focus for playback: requestFocus asks for lasting focus on the music stream,
 * and abandonFocus releases it. Both pass the listener given at construction, so the system can
 * send focus changes to it and match the release to the request. The AudioManager is fetched
 * lazily from the context and cached.
 */
package com.cylara.cloudpathwrapper;

import android.content.Context;
import android.media.AudioManager;

public class AudioFocusHelper {
    private Context context;
    private AudioManager.OnAudioFocusChangeListener focusListener;
    private AudioManager audioManager;

    public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener focusListener) {
        this.context = context;
        this.focusListener = focusListener;
    }

    /**
     * Returns null when the context is null, which makes both focus calls return false without
     * reaching the system.
     */
    private AudioManager getAudioManager() {
        if (context != null && audioManager == null)
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        return audioManager;
    }

    public boolean abandonFocus() {
        boolean focusAbandoned;
        if (getAudioManager() != null) {
            int request = getAudioManager().abandonAudioFocus(this.focusListener);
            focusAbandoned = request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            focusAbandoned = false;
        }
        return focusAbandoned;
    }

    public boolean requestFocus() {
        boolean focusGranted;
        if (getAudioManager() != null) {
            int request = getAudioManager().requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            focusGranted = request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            focusGranted = false;
        }
        return focusGranted;
    }
}
