/*
 * Supplies the layout for placeholder video tiles. It accepts group items whose component is one
 * of seven tile kinds, such as video, replay, brand, playlist, upcoming-live, smart or on-air-now.
 * Binding sets nothing, so the row shows whatever the layout draws on its own.
 */
package app.bff.binding

import androidx.databinding.ViewDataBinding
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import events.EventHandler
import binder.ItemBinder

class PlaceholderVideoBinder : ItemBinder<ViewDataBinding, Item> {
    override val layoutRes: Int
        get() = R.layout.bff_section_placeholder_video_item

    /**
     * Sets no binding variables, so the layout's static content is shown as it is, whatever group
     * contents the item carries.
     */
    override fun bind(binding: ViewDataBinding, item: Item, eventHandler: EventHandler<Item>?, position: Int) {}

    /**
     * Only GroupItem instances pass, so real tiles with the same component values are left to the
     * other binders.
     */
    override fun accepts(item: Item): Boolean {
        return item is GroupItem &&
            (item.component === Item.ComponentType.VIDEO_TILE ||
                item.component === Item.ComponentType.REPLAY_TILE ||
                item.component === Item.ComponentType.BRAND_TILE ||
                item.component === Item.ComponentType.PLAYLIST_TILE ||
                item.component === Item.ComponentType.UPCOMING_LIVE_TILE ||
                item.component === Item.ComponentType.SMART_TILE ||
                item.component === Item.ComponentType.ON_AIR_NOW)
    }
}
