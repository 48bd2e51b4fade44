package com.comcast.helio.api.signals

/**
 * Produces the signals of a loaded manifest or playlist.
 */
interface SignalGenerator<T> {
    fun generate(source: T): List<ManifestSignal<*>>
}
