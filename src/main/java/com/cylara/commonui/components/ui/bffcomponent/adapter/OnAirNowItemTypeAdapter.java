/*
 * Fills on-air-now cards. It accepts items whose component is ON_AIR_NOW, casts them to
 * OnAirNowItem and puts the item, the handler given at construction, a flag and a spoken title
 * into an ItemCardBinding. The title is the tile's aria label; when the tile has an end time, the
 * remaining time is added, built from plural hour and minute strings.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import android.content.res.Resources;

import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.StringResourceIds;
import com.cylara.commonui.StringResources;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.databinding.ItemCardBinding;
import com.cylara.commonui.utils.TimeUtils;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.OnAirNowItem;

public class OnAirNowItemTypeAdapter implements ItemType<ItemCardBinding, Item> {
    private final AdapterEvents<OnAirNowItem> eventHandler;
    private final boolean highlighted;

    public OnAirNowItemTypeAdapter(AdapterEvents<OnAirNowItem> eventHandler, boolean highlighted) {
        this.eventHandler = eventHandler;
        this.highlighted = highlighted;
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.bff_section_on_air_now_item;
    }

    @Override
    public void bind(ItemCardBinding binding, Item item, AdapterEvents<Item> eventHandler, int position) {
        OnAirNowItem onAirNowItem = (OnAirNowItem) item;
        binding.setItem(onAirNowItem);
        binding.setEventHandler(this.eventHandler);
        // The constructor flag goes to smarterContinueWatching; the highlighted variable is set
        // separately, from the channel id.
        binding.setSmarterContinueWatching(highlighted);
        binding.setTitle(buildAriaLabel(onAirNowItem, binding.getRoot().getResources()));
        // The channel id is compared ignoring case, and a null id gives false.
        binding.setHighlighted("nbcnews".equalsIgnoreCase(onAirNowItem.getTile().getChannelId()));
    }

    @Override
    public boolean matches(Item item) {
        return item.getComponent() == Item.ItemComponentType.ON_AIR_NOW;
    }

    private String buildAriaLabel(OnAirNowItem onAirNowItem, Resources resources) {
        if (onAirNowItem.getTile().getEndTime() == null) {
            return onAirNowItem.getTile().getAriaLabel();
        }
        Long minutesUntilEventEnds = TimeUtils.minutesUntil(onAirNowItem.getTile().getEndTime());
        return onAirNowItem.getTile().getAriaLabel() + " " + resources.getString(StringResources.accessibility_home_remaining_time, formatRemainingTime(minutesUntilEventEnds, resources));
    }

    private String formatQuantity(int quantity, int quantityPluralString, Resources resources) {
        // The quantity selects the plural form and is also the format argument. Zero or a negative
        // value gives an empty string, so that unit is left out.
        return (quantity > 0) ? " " + resources.getQuantityString(quantityPluralString, quantity, quantity) : "";
    }

    /**
     * Example: 125 minutes gives 2 hours and 5 minutes, and each is passed to its own plural
     * string. 60 gives 1 hour and an empty minute part. A negative value such as -5 gives 0 hours
     * and -5 minutes, so both parts are empty and the result is an empty string.
     */
    private String formatRemainingTime(Long minutes, Resources resources) {
        int remainingMinutes = minutes.intValue() % 60;
        int remainingHours = minutes.intValue() / 60;
        return (formatQuantity(remainingHours, StringResourceIds.hours_left, resources) + formatQuantity(remainingMinutes, StringResourceIds.min_left, resources)).trim();
    }
}
