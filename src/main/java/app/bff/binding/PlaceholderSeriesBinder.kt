/*
 * Claims group items whose component is SERIES_TILE or MOVIE_TILE and shows them with the
 * placeholder series layout. bind sets nothing, so the layout shows only what it declares itself.
 * SeriesBinder accepts the non-group tiles of the same kinds.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R

class PlaceholderSeriesBinder: ItemBinder<ViewDataBinding, Item> {
    override fun accepts(item: Item): Boolean =
        item is GroupItem && (item.component == Item.ComponentType.SERIES_TILE || item.component == Item.ComponentType.MOVIE_TILE)

    override val layoutRes: Int
        get() = R.layout.bff_section_placeholder_series_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) { }
}
