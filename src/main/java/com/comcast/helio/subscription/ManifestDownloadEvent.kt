/*
 * Event carrying a single manifest download duration as a Long in milliseconds.
 */
package com.comcast.helio.subscription

data class ManifestDownloadEvent(
    val downloadDurationMs: Long
) : Event()
