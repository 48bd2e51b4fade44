/*
 * Receives timeline changes with the manifest and a window getter; onFirstFrame does nothing by
 * default.
 */
package com.cylara.cpc.player.bionic.manifest

import com.google.android.exoplayer2.Timeline
import com.cylara.cpc.player.manifest.Manifest

interface ManifestTracker {
    fun onTimelineChanged(
        manifest: Manifest,
        getWindow: () -> Timeline.Window
    )

    fun onFirstFrame(elapsedRealtime: Long) {}
}
