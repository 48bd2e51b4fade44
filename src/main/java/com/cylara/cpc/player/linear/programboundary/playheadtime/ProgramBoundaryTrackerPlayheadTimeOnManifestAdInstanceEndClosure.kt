/*
 * Logs one verbose, argument-free trace line each time it is invoked as a callback, keeping no
 * state.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import app.logging.Log2

internal object ProgramBoundaryTrackerPlayheadTimeOnManifestAdInstanceEndClosure : () -> Unit {
    override fun invoke() {
        Log2.verbose("ProgramBoundaryTrackerP", "[onManifestAdInstanceEnd] #manifestEvents; no args")
    }
}
