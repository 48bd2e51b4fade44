package endcard.support

import kotlin.random.Random

/**
 * Random.nextInt excludes jitterMax and throws unless jitterMax is greater than jitterMin, except
 * for the 0,0 case.
 */
class JitterRange(private val jitterMin: Int, private val jitterMax: Int) {
    // Both bounds at zero means no jitter
    fun nextJitter() = if (jitterMin == 0 && jitterMax == 0) 0 else Random.nextInt(jitterMin, jitterMax)
}
