/*
 * Acts as a stateless no-argument callback whose only effect is one verbose log line per call.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import app.logging.Log2

internal object ProgramBoundaryTrackerPlayheadTimeOnManifestAdInstanceStartClosure : () -> Unit {
    override fun invoke() {
        Log2.verbose("ProgramBoundaryTrackerP", "[onManifestAdInstanceStart] #manifestEvents; no args")
    }
}
