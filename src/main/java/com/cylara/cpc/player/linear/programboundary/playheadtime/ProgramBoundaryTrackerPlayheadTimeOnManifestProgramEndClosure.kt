/*
 * Holds one tmsId fixed at construction and logs it at debug level on every invocation.
 */
package com.cylara.cpc.player.linear.programboundary.playheadtime

import app.logging.Log2

internal class ProgramBoundaryTrackerPlayheadTimeOnManifestProgramEndClosure(private val tmsId: String) : () -> Unit {
    override fun invoke() {
        Log2.debug("ProgramBoundaryTrackerP", "[onManifestProgramEnd] #manifestEvents; tmsId: '%s'", tmsId)
    }
}
