/*
 * Binds a network brand item to the list_item_networks layout by setting data-binding variables on
 * its binding. It tags the root view with the brand tile's display title and passes the network
 * event handler, gradient event and coordinator through. When a coordinator is present and the
 * analytics flag is on, it also looks up the item's carousel state and attaches video preview
 * analytics; otherwise those variables are left unset.
 */
package app.ui.networks;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.video.VideoPreviewAnalytics;
import app.resources3.BR;

import carousel.CarouselState2;

import events.EventHandler;
import recycler.ItemBinder3;

import gardatix.coordinator.Coordinator;

public class NetworkItemViewBinder implements ItemBinder3<ViewDataBinding, Item> {
    private EventHandler<BrandItem> eventHandler;
    private GradientBackgroundEvent gradientEvent;
    private final Coordinator gardatixCoordinator;
    private boolean analyticsEnabled;

    public NetworkItemViewBinder(
            EventHandler<BrandItem> eventHandler, GradientBackgroundEvent gradientEvent,
            Coordinator gardatixCoordinator,
            boolean analyticsEnabled) {
        this.eventHandler = eventHandler;
        this.gradientEvent = gradientEvent;
        this.gardatixCoordinator = gardatixCoordinator;
        this.analyticsEnabled = analyticsEnabled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_networks;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, EventHandler<Item> itemEventHandler) {
        // The cast holds when canBind has admitted only BrandItem; the itemEventHandler argument
        // is unused, and the BrandItem handler from the constructor is bound instead.
        BrandItem networkItem = (BrandItem) item;
        String displayTitle;
        // A missing brand tile gives an empty tag rather than null.
        if (networkItem.getBrandTile() != null) {
            displayTitle = networkItem.getBrandTile().getDisplayTitle();
        } else {
            displayTitle = "";
        }
        binding.getRoot().setTag(displayTitle);
        // Data binding variable ids of the generated layout binding
        binding.setVariable(BR.brandTile, item);
        binding.setVariable(BR.itemCallback, eventHandler);
        binding.setVariable(111, gradientEvent);
        // Preview work needs both a coordinator and the flag; a null coordinator turns it off even
        // when the flag is true.
        boolean isVideoPreviewEnabled = gardatixCoordinator != null && analyticsEnabled;

        CarouselState2 carouselState = null;
        if(isVideoPreviewEnabled){
            carouselState = gardatixCoordinator.findResponseForItem(item);
            if (carouselState != null) {
                binding.setVariable(362, carouselState);
            }
            binding.setVariable(358, new VideoPreviewAnalytics(((BrandItem) item).getVideoPreviewAnalyticsData(),
                    "", item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                    item.getAnalyticsData().getPosition(),
                    item.getAnalyticsData().getParentAnalyticsData().getSponsorName()
            ));
        }

        // True only when preview is on and the coordinator returned a carousel state with
        // non-empty data.
        binding.setVariable(
                361,
                isVideoPreviewEnabled && carouselState != null && !carouselState.getData().isEmpty());
        binding.setVariable(360,gardatixCoordinator);
    }

    @Override
    public boolean canBind(Item item, int itemViewType) {
        return item instanceof BrandItem;
    }
}
