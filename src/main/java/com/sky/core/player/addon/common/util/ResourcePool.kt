/*
 * Shares one lenient JSON parser that ignores unknown keys and coerces input values.
 */
package com.sky.core.player.addon.common.util

import kotlinx.serialization.json.Json

object ResourcePool {
    private val jsonParser = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    fun jsonParser() = jsonParser
}
