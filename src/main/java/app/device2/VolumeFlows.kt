/*
 * Emits the music stream volume as an RxJava Flowable that keeps only the latest value under
 * backpressure. Each subscription registers a VolumeObserver and unregisters it on cancellation,
 * and nothing is emitted until an observed setting changes.
 */
package app.device2

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.BackpressureStrategy as BackpressureMode
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

fun Context.volumeChanges(): Flowable<Int> =
    Flowable.create({ subscribeVolume(it) }, BackpressureMode.LATEST)

private fun Context.subscribeVolume(emitter: FlowableEmitter<Int>) {
    val service = getSystemService(Context.AUDIO_SERVICE)
    val manager = service as AudioManager

    val contentObserver = VolumeObserver(Handler(Looper.getMainLooper()), manager, emitter)
    // Passing true also watches descendant URIs, so a change to any system setting triggers a
    // volume read.
    contentResolver.registerContentObserver(
        Settings.System.CONTENT_URI,
        true,
        contentObserver
    )

    emitter.setCancellable {
        contentResolver.unregisterContentObserver(contentObserver)
    }
}
