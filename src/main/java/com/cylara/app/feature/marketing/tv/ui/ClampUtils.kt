/*
 * Limits an Int to min..max; max is checked first, so clamp(5, 10, 3) returns 3.
 */
package com.cylara.app.feature.marketing.tv.ui

object ClampUtils {

    fun clamp(value: Int, min: Int, max: Int) = value.clamp(min, max)

    @JvmName("clampValue")
    private fun Int.clamp(min: Int, max: Int): Int {
        return when {
            this > max -> max
            this < min -> min
            else -> this
        }
    }
}
