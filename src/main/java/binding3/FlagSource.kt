/*
 * Exposes one observable Boolean flag as LiveData.
 */
package binding3

import androidx.lifecycle.LiveData

interface FlagSource {
    val flag: LiveData<Boolean>
}
