/*
 * Event carrying a single manifest parse duration as a Long in milliseconds.
 */
package com.comcast.helio.subscription

data class ManifestParseEvent(
    val parseDurationMs: Long
) : Event()
