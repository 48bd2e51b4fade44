/*
 * Positional variant of the series tile binding, using the same layout and the same
 * SERIES_TILE/MOVIE_TILE filter as BffSeriesTileAdapter. matchesAt ignores the position, and bind
 * receives none. Unlike the series adapter, bind sets the item, listener and gradient event for
 * any matched item, and limits only the video preview to SeriesItem instances.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.PositionalItemType;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffTileAdapter implements PositionalItemType<ViewDataBinding, Item> {

    private final AdapterEvents<Item> itemListener;
    private final GradientBackgroundEvent gradientEvent;
    private final GardatixCoordinator gardatixCoordinator;
    private boolean previewEnabled;

    public BffTileAdapter(AdapterEvents<Item> itemListener, GradientBackgroundEvent gradientEvent,
                          GardatixCoordinator gardatixCoordinator, boolean previewEnabled) {
        this.itemListener = itemListener;
        this.gradientEvent = gradientEvent;
        this.gardatixCoordinator = gardatixCoordinator;
        this.previewEnabled = previewEnabled;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> listener) {
        binding.setVariable(283, item);
        binding.setVariable(99, itemListener);
        binding.setVariable(118, gradientEvent);
        // The preview needs a coordinator, the enabled flag and a SeriesItem, since the code below
        // casts to SeriesItem to read preview analytics. A MOVIE_TILE item that is not a
        // SeriesItem gets only the basic variables.
        boolean showVideo = gardatixCoordinator != null && previewEnabled && item instanceof SeriesItem;
        if (showVideo) {
            // Combines the item's preview data with the parent's title, position and sponsor and
            // the item's own position, so getParentAnalyticsData() must be non-null here.
            binding.setVariable(374,
                    new GardatixAnalyticsData(((SeriesItem)item).getVideoPreviewAnalyticsData(),
                            item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                            item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                            item.getAnalyticsData().getPosition(),
                            item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
            binding.setVariable(377, true);
            binding.setVariable(376, gardatixCoordinator);
        }
    }

    @Override
    public boolean matchesAt(Item item, int pos) {
        return item != null && item.getComponent() != null &&
                (item.getComponent() == Item.ItemComponentType.SERIES_TILE ||
                        item.getComponent() == Item.ItemComponentType.MOVIE_TILE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_series_item;
    }
}
