package com.comcast.helio.api.signals

/**
 * Reads one kind of [ManifestSignal] from a manifest.
 */
interface ManifestSignalExtractor<T> {
    fun extract(manifest: T): List<ManifestSignal<*>>
}
