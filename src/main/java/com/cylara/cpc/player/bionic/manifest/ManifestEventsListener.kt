/*
 * Boundary callbacks for programs, ad breaks and ad instances; each defaults to a no-op, so
 * implementers override only the ones they need.
 */
package com.cylara.cpc.player.bionic.manifest

interface ManifestEventsListener {
    fun onManifestProgramStart(tmsId: String) {}
    fun onManifestProgramEnd(tmsId: String) {}
    fun onManifestAdBreakStart(tmsId: String) {}
    fun onManifestAdBreakEnd(tmsId: String) {}
    fun onManifestAdInstanceStart() {}
    fun onManifestAdInstanceEnd() {}
}
