package com.sky.core.player.addon.common.metadata

import kotlinx.serialization.json.JsonBuilder

/**
 * Configures the Json instance used by the Conviva ad insights companion.
 */
internal object ConvivaAdInsightsCompanionJsonClosure : (JsonBuilder) -> Unit {
    /**
     * The three flags are set on the builder passed in; each call passes true, and their order has
     * no shown effect.
     */
    override fun invoke(v: JsonBuilder) {
        v.ignoreUnknownKeys = true
        v.isLenient = true
        v.coerceInputValues = true
    }
}
