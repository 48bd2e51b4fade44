package com.cylara.cloudpathwrapper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import io.reactivex.Observable

/**
 * The playback device's plug events for the player screens: the output unplugged (HDMI, or the
 * audio becoming noisy) asks to pause the video, the HDMI output plugged in again asks to show the
 * controls. The system receiver is registered only while the stream is subscribed.
 */
class AnalyticsEventSourceImpl(context: Context) : AnalyticsEventSource {

    private val context = context.applicationContext

    override fun events(): Observable<AnalyticsEvent> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY -> emitter.onNext(PauseVideoEvent)
                    AudioManager.ACTION_HDMI_AUDIO_PLUG ->
                        if (intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 0) {
                            emitter.onNext(PauseVideoEvent)
                        } else {
                            emitter.onNext(ControlsVisibleEvent)
                        }
                }
            }
        }
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        filter.addAction(AudioManager.ACTION_HDMI_AUDIO_PLUG)
        context.registerReceiver(receiver, filter)
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
}
