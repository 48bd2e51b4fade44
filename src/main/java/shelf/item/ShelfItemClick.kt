/*
 * Carries a clicked shelf item with its shelf index, position and tile type.
 */
package shelf.item

import com.cylara.logic.model.ContentTileType
import com.cylara.logic.model.ShelfItem

class ShelfItemClick(
    override val item: Any,
    override val shelfPosition: Int,
    override val position: Int,
    override val itemClickType: ContentTileType
) : ShelfItem
