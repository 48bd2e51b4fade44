/*
 * Produces manifest signals by running each extractor over the same manifest and concatenating
 * their results in list order.
 */
package com.comcast.helio.source.dash

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.FilterableManifest
import com.comcast.helio.api.signals.ManifestSignal
import com.comcast.helio.api.signals.ManifestSignalExtractor
import com.comcast.helio.api.signals.SignalGenerator

@OptIn(UnstableApi::class)
internal class DashManifestSignalGenerator<T : FilterableManifest<*>>(extractors: List<ManifestSignalExtractor<out T>>) : SignalGenerator<T> {
    /**
     * A single unchecked cast lets extract be called with a T; generics are erased, so the cast
     * does no runtime work.
     */
    private val extractors: List<ManifestSignalExtractor<T>> = extractors as List<ManifestSignalExtractor<T>>

    /**
     * An empty extractor list yields an empty list, and a fresh ArrayList is made on each call.
     */
    override fun generate(source: T): List<ManifestSignal<*>> {
        val manifestSignals = ArrayList<ManifestSignal<*>>()
        for (extractor in extractors) {
            manifestSignals.addAll(extractor.extract(source))
        }
        return manifestSignals
    }
}
