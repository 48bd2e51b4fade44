/*
 * Wraps a DASH manifest that is already parsed as Media, so playback can start without fetching
 * it.
 */
package com.comcast.helio.source.dash

import androidx.media3.exoplayer.dash.manifest.DashManifest
import com.comcast.helio.player.media.Media

class DashManifestMedia @JvmOverloads internal constructor(
        override val media: DashManifest,
        override val guid: String = ""
) : Media
