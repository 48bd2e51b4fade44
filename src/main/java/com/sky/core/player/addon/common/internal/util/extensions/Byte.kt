/*
 * Formats one byte as a two-digit uppercase percent escape; for example, 10 gives %0A, and -1,
 * masked to 255, gives %FF.
 */
package com.sky.core.player.addon.common.internal.util.extensions

private const val HEX_RADIX = 16
private const val BIT_SHIFT = 255
private const val PADDING = 2

internal fun Byte.percentEncode(): String {
    val hex = (toInt() and BIT_SHIFT).toString(HEX_RADIX).uppercase()
    return "%${hex.padStart(PADDING, '0')}"
}
