/*
 * Binds series and movie tiles to the series item layout and can also wire a video preview.
 * matches admits non-null items with the SERIES_TILE or MOVIE_TILE component, but bind acts only
 * on SeriesItem instances and leaves the binding unchanged for anything else. The preview
 * variables are set only when a coordinator exists and previews are enabled, and they then depend
 * on parent analytics already being attached to the item.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffSeriesTileAdapter implements ItemType<ViewDataBinding, Item> {

    private final AdapterEvents<SeriesItem> itemListener;
    private final GradientBackgroundEvent gradientEvent;
    private final GardatixCoordinator gardatixCoordinator;
    private boolean previewEnabled;

    public BffSeriesTileAdapter(AdapterEvents<SeriesItem> itemListener, GradientBackgroundEvent gradientEvent,
                                GardatixCoordinator gardatixCoordinator, boolean previewEnabled) {
        this.itemListener = itemListener;
        this.gradientEvent = gradientEvent;
        this.gardatixCoordinator = gardatixCoordinator;
        this.previewEnabled = previewEnabled;
    }

    /**
     * Listener-only variant: with no coordinator and preview off, bind never sets the preview
     * variables, and the gradient event is bound as null.
     */
    public BffSeriesTileAdapter(AdapterEvents<SeriesItem> itemListener) {
        this.itemListener = itemListener;
        this.gradientEvent = null;
        this.gardatixCoordinator = null;
        this.previewEnabled = false;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> listener, int position) {
        if (item instanceof SeriesItem) {
            binding.setVariable(283, item);
            binding.setVariable(99, itemListener);
            binding.setVariable(118, gradientEvent);
            boolean showVideo = gardatixCoordinator != null && previewEnabled ;
            if (showVideo) {
                // The preview analytics combine the item's preview data with the parent shelf's
                // title, position and sponsor name and the item's own position, so
                // getParentAnalyticsData() must be non-null here.
                binding.setVariable(374,
                        new GardatixAnalyticsData(((SeriesItem)item).getVideoPreviewAnalyticsData(),
                                item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                                item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                                item.getAnalyticsData().getPosition(),
                                item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
                // A true flag and the coordinator are bound alongside the analytics, all under
                // fixed ids.
                binding.setVariable(377, true);
                binding.setVariable(376, gardatixCoordinator);
            }
        }
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null &&
                (item.getComponent() == Item.ItemComponentType.SERIES_TILE ||
                 item.getComponent() == Item.ItemComponentType.MOVIE_TILE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section_series_item;
    }
}
