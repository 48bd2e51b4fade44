/*
 * clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; max is checked before min.
 */
package app.focus3

fun clamp(value: Int, min: Int, max: Int): Int = value.clampTo(min, max)

private fun Int.clampTo(min: Int, max: Int): Int {
    return when {
        this > max -> max
        this < min -> min
        else -> this
    }
}
