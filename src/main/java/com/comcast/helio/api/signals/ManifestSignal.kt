package com.comcast.helio.api.signals

/**
 * A [Signal] read from a manifest or playlist.
 */
interface ManifestSignal<T> : Signal<T>
