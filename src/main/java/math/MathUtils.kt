package math

import kotlin.math.roundToLong

/**
 * Rounding helpers of the player's ad trackers.
 */
object MathUtils {

    fun roundToLong(value: Float): Long = value.roundToLong()

    fun roundToLong(value: Double): Long = value.roundToLong()

    /** A duration in seconds rounded to whole seconds. */
    fun roundDuration(seconds: Float): Long = seconds.roundToLong()
}
