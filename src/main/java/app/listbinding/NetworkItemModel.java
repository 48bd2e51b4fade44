/*
 * Adapts BrandItem entries for one list row: accepts filters the item type, getLayoutRes names the
 * row layout, and bind pushes the item, the shared click handler and the gradient event into the
 * row's binding. The analytics coordinator and flag are fixed at construction and decide, for
 * every row, whether a preview-analytics object built from the item's analytics data is also
 * bound.
 */
package app.listbinding;

import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;
import binder.ItemBinder;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.bravotv.androidtv.R;

import gardatix.coordinator.Coordinator;

/**
 * Binds BrandItem rows into the networks list layout; other Item types are refused by accepts.
 */
public class NetworkItemModel implements ItemBinder<ViewDataBinding, Item> {

    private EventHandler<BrandItem> listener;
    private GradientBackgroundEvent gradientEvent;
    private final Coordinator analytics;
    private boolean analyticsEnabled;

    public NetworkItemModel(EventHandler<BrandItem> listener, GradientBackgroundEvent gradientEvent, Coordinator analytics, boolean analyticsEnabled) {
        this.listener = listener;
        this.gradientEvent = gradientEvent;
        this.analytics = analytics;
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_networks;
    }

    @Override
    public void bind(ViewDataBinding itemViewBinding, Item item, EventHandler<Item> callback, int position) {
        // setVariable takes generated binding variable ids and returns false without effect when
        // the layout declares no variable with that id.
        itemViewBinding.setVariable(178, item);
        itemViewBinding.setVariable(92, listener);
        itemViewBinding.setVariable(111, gradientEvent);

        // When there is no coordinator or analytics is disabled, these three analytics variables
        // are left untouched on the binding.
        if (analytics != null && analyticsEnabled) {
            // The cast is guarded only by accepts; item analytics data and its parent data must be
            // non-null or this throws.
            itemViewBinding.setVariable(358, new VideoPreviewAnalytics(((BrandItem) item).getVideoPreviewAnalyticsData(),
                                                item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                                                item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                                                item.getAnalyticsData().getPosition(),
                                                item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
            itemViewBinding.setVariable(361, true);
            itemViewBinding.setVariable(360, analytics);
        }
    }

    @Override
    public boolean accepts(Item item) {
        return item instanceof BrandItem;
    }
}
