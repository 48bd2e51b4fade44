package com.comcast.helio.subscription

import android.net.Uri
import androidx.media3.exoplayer.offline.FilterableManifest

/**
 * Represents an event that have been triggered when a [FilterableManifest] has been fetched and
 * signals extraction has been started.
 */
data class SignalsExtractionStartEvent(val uri: Uri?, val manifest: FilterableManifest<*>) : Event()
