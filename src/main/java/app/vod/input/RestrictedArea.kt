/*
 * Vertical span whose hasArea is true only when top and bottom differ.
 */
package app.vod.input

import kotlin.math.abs

data class RestrictedArea(
    val top: Int = 0,
    val bottom: Int = 0
) {
    val hasArea: Boolean = abs(bottom - top) > 0
}
