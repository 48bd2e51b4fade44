/*
 * Wraps a Smooth Streaming manifest parser so that it reports duration changes as events and drops
 * stream elements whose language is on a filter list. Each parse delegates to the wrapped parser
 * and compares the duration with the last one seen. It rebuilds the manifest only when filtering
 * would remove something.
 */
package com.comcast.helio.source.smoothstreaming

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser
import androidx.media3.exoplayer.upstream.ParsingLoadable
import com.comcast.helio.subscription.DurationChangedEvent
import com.comcast.helio.subscription.EventSubscriptionManager
import java.io.InputStream

internal class HelioSsManifestParser(
    private val parser: SsManifestParser,
    private val eventSubscriptionManager: EventSubscriptionManager,
    private val filterUnsupportedLanguages: List<String>,
) : ParsingLoadable.Parser<SsManifest> {
    /**
     * This starts at 0, so the first manifest with a nonzero duration fires an event. Later parses
     * by the same instance fire only when the duration changes.
     */
    private var previousDurationUs: Long = 0L

    override fun parse(uri: Uri, inputStream: InputStream): SsManifest {
        val manifest = parser.parse(uri, inputStream).also { manifest ->
            manifest?.let {
                manifest.durationUs.let {
                    if (it != previousDurationUs) {
                        // For example, a duration of 120000000 µs becomes an event of 120000 ms.
                        val durationChangedEvent = DurationChangedEvent(Util.usToMs(it))
                        eventSubscriptionManager.handleEvent(durationChangedEvent)
                        previousDurationUs = it
                    }
                }
            }
        }
        // With filter [fra] and elements in en and fra, only the en element is kept. An empty
        // filter returns the parsed manifest untouched.
        return if (filterUnsupportedLanguages.isNotEmpty() && manifest.streamElements.any { filterUnsupportedLanguages.contains(it.language) }) {
            SsManifest(
                manifest.majorVersion,
                manifest.minorVersion,
                1000000L, // durations of the parsed manifest are already in microseconds
                if (manifest.durationUs == C.TIME_UNSET) 0 else manifest.durationUs,
                if (manifest.dvrWindowLengthUs == C.TIME_UNSET) 0 else manifest.dvrWindowLengthUs,
                manifest.lookAheadCount,
                manifest.isLive,
                manifest.protectionElement,
                manifest.streamElements.filter { !filterUnsupportedLanguages.contains(it.language) }.toTypedArray(),
            )
        } else manifest
    }

}
