/*
 * Scans every event of every period in a DASH manifest and parses each event's message data into
 * SCTE text. Each parsed event is paired with its period's start, converted to elapsed time by the
 * playback clock. All matches are returned together in one Scte35Signal, or an empty list when
 * none parse.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS", "EXPOSED_SUPER_INTERFACE")

package com.comcast.helio.ads

import android.util.Log
import androidx.media3.exoplayer.dash.manifest.DashManifest
import com.comcast.helio.api.signals.ManifestSignalExtractor
import com.comcast.helio.player.util.PlaybackClock

/**
 * Basic SCTE signal extractor from MPEG DASH manifests.
 */
class Scte35SignalExtractor(
    private val parser: ScteElementParser,
    private val playbackClock: PlaybackClock,
) : ManifestSignalExtractor<DashManifest> {
    override fun extract(manifest: DashManifest): List<Scte35Signal> {
        val result = mutableListOf<Pair<Long, String>>()
        for (i in 0 until manifest.periodCount) {
            val period = manifest.getPeriod(i)
            for (eventStream in period.eventStreams) {
                for (event in eventStream.events) {
                    // Message bytes are decoded with the platform default charset, and events the
                    // parser returns null for are skipped.
                    val scteElementAddOns = parser.parse(String(event.messageData))
                    if (scteElementAddOns != null) {
                        Log.d(TAG, "Manifest availability start ms: ${manifest.availabilityStartTimeMs}, period start ms: ${period.startMs}")
                        // Wall-clock start of the period: an availability start of 1,000,000 ms
                        // plus a period start of 30,000 ms gives 1,030,000 ms.
                        val start = manifest.availabilityStartTimeMs + period.startMs
                        val presentationTimeMs = playbackClock.presentationToElapsedTimeMs(start)
                        Log.d(TAG, "Presentation time: $start ms, elapsed time: $presentationTimeMs ms")
                        // Every event in a period gets the period's start time, not a time of its
                        // own.
                        result.add(presentationTimeMs to scteElementAddOns)
                    }
                }
            }
        }
        // Scte35Signal rejects empty data, so no signal is built when nothing matched.
        return if (result.isEmpty()) {
            emptyList()
        } else {
            listOf(Scte35Signal(result))
        }
    }

    private companion object {
        val TAG = Scte35SignalExtractor::class.java.simpleName
    }
}
