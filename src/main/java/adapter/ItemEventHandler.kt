/*
 * Receives clicks and selections from list items. Most callbacks carry the clicked data, its
 * position and tile size, plus a listener that the handler can report the resulting model to.
 */
package adapter

import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import com.cylara.logic.model.ShelfItem

interface ItemEventHandler {
    fun onBffItemClick(
        item: LazyShelfSectionData,
        position: Int,
        tileSize: Int,
        listener: ModelActionListener,
    )

    fun onActionSelected(item: ShelfItem)

    fun onTileClick(
        item: LazyComponentData,
        listener: ModelClickListener,
    )

    fun onResultClick(
        data: LazyComponentData,
        position: Int,
        tileSize: Int,
        listener: ModelSelectListener,
    )

    fun onPositionSelected(
        tileSize: Int,
        position: Int,
    )
}
