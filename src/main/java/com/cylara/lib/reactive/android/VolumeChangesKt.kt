/*
 * Emits the music stream volume each time any system setting changes, observed through a
 * ContentObserver. Each subscription registers its own observer on Settings.System, including
 * descendant URIs. The observer's callbacks run through a Handler on the main looper. Disposing
 * the Flowable unregisters the observer, and only the latest unconsumed volume is kept under
 * backpressure.
 */
@file:JvmName("VolumeChangesKt")

package com.cylara.lib.reactive.android

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * Listens system volume changes via [AudioManager] and [ContentObserver].
 */
fun Context.listenVolumeChanges(): Flowable<Int> = Flowable.create(
    { subscribeVolumeChanges(it) },
    BackpressureStrategy.LATEST
)

private fun Context.subscribeVolumeChanges(
    emitter: FlowableEmitter<Int>
) {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val handler = Handler(Looper.getMainLooper())

    ContentObserverImpl(handler, audioManager, emitter)
            .also {
                contentResolver.registerContentObserver(
                    Settings.System.CONTENT_URI,
                    true,
                    it
                )
                emitter.setCancellable { unregisterVolumeObserver(it) }
            }
}

private fun Context.unregisterVolumeObserver(contentObserver: ContentObserverImpl) =
    contentResolver.unregisterContentObserver(contentObserver)

private class ContentObserverImpl(
    handler: Handler?,
    private val audioManager: AudioManager,
    private val emitter: FlowableEmitter<Int>
) : ContentObserver(handler) {

    // The changed setting is not checked, so an unrelated setting change still emits the current
    // volume, possibly repeating the last value.
    @Suppress("UNUSED_PARAMETER")
    override fun onChange(selfChange: Boolean) =
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .let(emitter::onNext)
}
