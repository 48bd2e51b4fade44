/*
 * Binds slideshow items into the slideshow item layout for a recycler adapter. accepts admits only
 * SlideItem. bind pushes into the binding the item, the lead view model's slides and dimension
 * calculator, the image, an alpha value and the gradient event. When a coordinator is set and
 * upcoming handling is on, bind also looks up the coordinator's carousel state for the item and
 * builds preview analytics.
 */
package app.carousel;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.SlideTile;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;
import binder.ItemBinder;
import events.ItemData;
import carousel.CarouselState2;
import gardatix.coordinator.Coordinator;

/**
 * Adapter binder for SlideItem
 *
 */
public class SlideshowItemBinder implements ItemBinder<ViewDataBinding, Item> {

    /**
     * Supplies the slides, the lead-enabled flag and the dimension calculator on every bind.
     */
    private BffSlideLeadItemViewModel viewModel;
    private final GradientBackgroundEvent gradientEvent;
    /**
     * Coordinator used for carousel-state lookups; bind's parameter of the same name shadows it,
     * hence this.eventHandler.
     */
    private final Coordinator eventHandler;
    private final boolean useUpcoming;

    public SlideshowItemBinder(BffSlideLeadItemViewModel viewModel,
                               GradientBackgroundEvent gradientEvent,
                               Coordinator coordinator,
                               boolean useUpcoming) {
        this.viewModel = viewModel;
        this.gradientEvent = gradientEvent;
        this.eventHandler = coordinator;
        this.useUpcoming = useUpcoming;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bff_brand_slideshow_item;
    }

    public void onViewAttached(RecyclerView recyclerView) { }

    @Override
    public void bind(ViewDataBinding binding,
                     Item item,
                     EventHandler<Item> eventHandler,
                     int position) {

        // Throws ClassCastException for items that aren't SlideItem; accepts is the guard.
        SlideItem slideItem = (SlideItem) item;
        SlideTile slideTile = slideItem.getSlideTile();
        // Variable ids are raw integers that must match the layout's ids; setVariable returns
        // false, rather than failing, for an id the layout lacks.
        binding.setVariable(303, item);
        binding.setVariable(144, true);
        binding.setVariable(92, viewModel.getSlides());
        // True only for position 0 with lead enabled; position 1 and later are always false.
        binding.setVariable(23, viewModel.isLeadEnabled() && position == 0);

        CarouselState2 carouselState = null;
        VideoPreviewAnalytics analyticsData = null;

        // Needs both a coordinator and useUpcoming; otherwise the state and analytics stay null
        // and are not bound.
        boolean useGardatix = this.eventHandler != null && useUpcoming;
        if(useGardatix) {
            carouselState = this.eventHandler.findResponseForItem(item);
            if (carouselState != null) {
                binding.setVariable(362, carouselState);
            }

            // Needs the item's analytics data to carry parent analytics data for the title,
            // position and sponsor.
            analyticsData = new VideoPreviewAnalytics(
                    slideItem.getVideoPreviewAnalyticsData(),
                    item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                    item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                    item.getAnalyticsData().getPosition(),
                    item.getAnalyticsData().getParentAnalyticsData().getSponsorName()
            );
            binding.setVariable(358, analyticsData);
        }

        binding.setVariable(179, new ItemData<>(slideItem, position));
        // True only when the lookup ran and found a state.
        binding.setVariable(361, useGardatix && carouselState != null);
        binding.setVariable(360, this.eventHandler);
        binding.setVariable(131, slideTile.getImage());
        binding.setVariable(326, OutOfPackageUtils.getImageAlpha(true));
        binding.setVariable(111, gradientEvent);
        binding.setVariable(30, viewModel.getLeadDimensionCalculator());

    }

    @Override
    public boolean accepts(Item item) {
        return item instanceof SlideItem;
    }

}
