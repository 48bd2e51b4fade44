/*
 * Manifest signal carrying a string payload, with a random UUID id unless one is given.
 */
package com.comcast.helio.csp

import com.comcast.helio.api.signals.ManifestSignal
import java.util.UUID

data class CrossStreamPreventionSignal(
        override val data: String,
        override val id: String = UUID.randomUUID().toString()
) : ManifestSignal<String>
