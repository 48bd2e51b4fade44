/*
 * Manifest signal holding a set of content protection entries, identified by a random UUID by
 * default.
 */
package com.comcast.helio.drm

import com.comcast.helio.api.signals.ManifestSignal
import java.util.UUID

data class ContentProtectionSignal(
        override val id: String = UUID.randomUUID().toString(),
        override val data: Set<ContentProtection>
): ManifestSignal<Set<ContentProtection>>
