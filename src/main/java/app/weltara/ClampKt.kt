/*
 * Returns max above max, min below min, otherwise the value unchanged.
 */
package app.weltara

private fun Int.clamp(min: Int, max: Int): Int = when {
    this > max -> max
    this < min -> min
    else -> this
}
