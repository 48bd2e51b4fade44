/*
 * Holds two data-binding observable flags, both starting false.
 */
package player.flags

import androidx.databinding.ObservableBoolean

class BooleanStatePair {
    val firstFlag = ObservableBoolean(false)
    val secondFlag = ObservableBoolean(false)
}
