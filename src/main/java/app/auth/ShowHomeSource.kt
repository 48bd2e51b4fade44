/*
 * Exposes a single category tab item as this object's source.
 */
package app.auth

import com.cylara.data.model.api.bff.CategoryTabItem

interface ShowHomeSource {
    val source: CategoryTabItem
}
