/*
 * Pushes the current STREAM_MUSIC volume to the emitter on each content change, on the handler's
 * thread. Unrelated changes can therefore emit the same value again.
 */
package app.device2

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import io.reactivex.FlowableEmitter

class VolumeObserver(
    handler: Handler,
    private val manager: AudioManager,
    private val emitter: FlowableEmitter<Int>,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        emitter.onNext(manager.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
