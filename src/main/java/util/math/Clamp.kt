/*
 * Extension functions bounding Int, Float and Long to an inclusive range.
 */
package util.math

// region Int
fun Int.clamp(min: Int, max: Int): Int =
    if (this > max) max else if (this < min) min else this
// endregion

// region Float
fun Float.clamp(min: Float, max: Float): Float =
    if (this > max) max else if (this < min) min else this

/**
 * Written with negations, so NaN counts as in range because both comparisons are false.
 */
fun Float.isInRange(min: Float, max: Float): Boolean =
    !(this > max) && !(this < min)
// endregion

// region Long
fun Long.clamp(min: Long, max: Long): Long =
    if (this > max) max else if (this < min) min else this
// endregion
