/*
 * Binds non-group PLAYLIST_TILE items to the playlist layout. bind passes the item, the playlist
 * event handler and the gradient event into the binding by variable id. The handler and gradient
 * event are shared by every item this binder handles.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.BffPlaylistItem
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R

class PlaylistBinder(
    private val playlistEventHandler: EventHandler<BffPlaylistItem>,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
) : ItemBinder<ViewDataBinding, Item> {
    override fun accepts(item: Item): Boolean =
        item !is GroupItem && item.component == Item.ComponentType.PLAYLIST_TILE

    override val layoutRes: Int
        get() = R.layout.bff_section_playlist_item

    override fun bind(
        binding: ViewDataBinding,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        // Items that pass accepts but are not a BffPlaylistItem get no variables set, since the
        // whole body sits inside this check.
        if (item is BffPlaylistItem) {
            // Variable ids from the generated data binding class
            binding.setVariable(229, item)
            binding.setVariable(92, playlistEventHandler)
            binding.setVariable(111,gradientBackgroundEvent)
        }
    }
}
