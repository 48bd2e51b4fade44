/*
 * Fills a slideshow item layout by setting data-binding variables by numeric id from the item, its
 * slide tile and a shared lead view model. The lead flag is true only for position 0 when lead is
 * enabled. When a coordinator is present and the feature flag is on, it fetches a per-item
 * response and builds analytics from the item and its parent section. The video-added flag is true
 * only when that response is non-null. matches limits the binder to SlideItem instances.
 */
package com.cylara.nbctvapp.ui.carousel;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.AttachableItemType;
import com.cylara.commonui.components.base.adapter.ItemListAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.nbcu.tve.bravotv.androidtv.R;
import com.gardatix.sdk.model.c_2;

public class CarouselSlideBinder implements AttachableItemType<ViewDataBinding, Item> {

    /**
     * Shared by every bound item for the slide list, the lead flag and the dimension calculator.
     */
    private BffSlideLeadItemViewModel leadItemViewModel;
    private final GradientBackgroundEvent gradientEvent;
    private final GardatixCoordinator gardatixCoordinator;
    private final boolean gardatixEnabled;

    public CarouselSlideBinder(BffSlideLeadItemViewModel leadItemViewModel, GradientBackgroundEvent gradientEvent,
        GardatixCoordinator gardatixCoordinator, final boolean gardatixEnabled) {
        this.leadItemViewModel = leadItemViewModel;
        this.gradientEvent = gradientEvent;
        this.gardatixCoordinator = gardatixCoordinator;
        this.gardatixEnabled = gardatixEnabled;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, final AdapterEvents<Item> clickEventListener,
                     int position) {
        // Safe only for items that pass matches; any other Item type throws ClassCastException
        // here.
        SlideItem bffSlideItem = (SlideItem)item;
        SlideTile slideTile = bffSlideItem.getSlideTile();

        viewDataBinding.setVariable(317, item);
        viewDataBinding.setVariable(152, true);
        viewDataBinding.setVariable(99, leadItemViewModel.getSlideItems());

        // Set the lead flag if the lead is enabled and the item position is 0
        viewDataBinding.setVariable(24, leadItemViewModel.isLeadEnabled() && position == 0);
        boolean isGardatixVideoAdded = false;
        c_2 gardatixResponse = null;
        // Both conditions are required: a null coordinator or a false flag skips the response
        // lookup and the analytics.
        final boolean gardatixAllowed = gardatixCoordinator != null && gardatixEnabled;
        if (gardatixAllowed) {
            gardatixResponse = gardatixCoordinator.getResponseForItem(item);
            // A null response is not written, so the binding keeps whatever value that variable
            // already held.
            if (gardatixResponse != null) {
                viewDataBinding.setVariable(378, gardatixResponse);
            }
            // Needs non-null parent analytics on the item, which
            // CarouselBindings.populateAnalytics sets before binding.
            GardatixAnalyticsData analyticsData = new GardatixAnalyticsData(bffSlideItem.getVideoPreviewAnalyticsData(),
                item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                item.getAnalyticsData().getPosition(), item.getAnalyticsData().getParentAnalyticsData().getSponsorName());
            viewDataBinding.setVariable(374, analyticsData);
        }

        // A new adapter wrapping this item and its position is created on every bind.
        viewDataBinding.setVariable(184, new ItemListAdapter<>(bffSlideItem, position));

        // For example, with the flag on and a response found this becomes true, and with no
        // response it stays false.
        if (gardatixAllowed && gardatixResponse != null) {
            isGardatixVideoAdded = true;
        }

        viewDataBinding.setVariable(377, isGardatixVideoAdded);
        // The coordinator is passed even when it is null or disabled.
        viewDataBinding.setVariable(376, gardatixCoordinator);
        viewDataBinding.setVariable(139, slideTile.getImage());
        viewDataBinding.setVariable(339, OutOfPackageUtils.getImageAlpha(true));
        viewDataBinding.setVariable(118, gradientEvent);
        viewDataBinding.setVariable(31, leadItemViewModel.getLeadDimensionCalculator());
    }

    @Override
    public boolean matches(Item item) {
        // Also false for null, since instanceof rejects null.
        return item instanceof SlideItem;
    }

    @Override
    public void attachToRecyclerView2(RecyclerView recyclerView) {
        // nothing to attach
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_brand_slideshow_item;
    }

}
