/*
 * Exposes observable title and subtitle LiveData plus a refresh() call.
 */
package binding3

import androidx.lifecycle.LiveData

interface TitleSource {
    val title: LiveData<String>
    val subtitle: LiveData<String>
    fun refresh()
}
