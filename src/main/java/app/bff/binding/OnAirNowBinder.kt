package app.bff.binding

import app.databinding2.HeroBindingBase
import events.EventHandler
import binder.ItemBinder
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.OnAirNowItem
import com.cylara.data.model.api.bff.items.GroupItem
import com.nbcu.tve.bravotv.androidtv.R
import strings.StringUtils

class OnAirNowBinder(
    private val onAirNowEventHandler: EventHandler<OnAirNowItem>,
    private val gradientBackgroundEvent: GradientBackgroundEvent,
    private val isSmartContinueShelf: Boolean
) : ItemBinder<HeroBindingBase, Item> {
    /**
     * accepts checks the component only, but bind casts to OnAirNowItem, so any ON_AIR_NOW item
     * that is not an OnAirNowItem throws ClassCastException.
     */
    override fun accepts(item: Item): Boolean = item !is GroupItem
            && item.component == Item.ComponentType.ON_AIR_NOW

    override val layoutRes: Int
        get() = R.layout.bff_section_on_air_now_item

    override fun bind(
        binding: HeroBindingBase,
        item: Item,
        eventHandler: EventHandler<Item>?,
        position: Int
    ) {
        val onAirNowItem = item as OnAirNowItem
        binding.setContentItem(onAirNowItem)
        binding.setContentResource(onAirNowEventHandler)
        binding.setGradientEvent(gradientBackgroundEvent)
        // Expanded state comes from the binder's construction, not from the item, so every tile in
        // one shelf shares it.
        binding.setIsExpanded(isSmartContinueShelf)
        // The channel id compare ignores case, so "NBCNews" also highlights the tile.
        binding.setIsHighlighted(StringUtils.equals("nbcnews", onAirNowItem.tile.channelId, true))
    }
}
