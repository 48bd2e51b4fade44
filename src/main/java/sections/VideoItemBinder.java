/*
 * Item binder for items whose component is VIDEO_TILE. accepts picks those items, getLayoutRes
 * names the layout, and bind fills the layout's variables from a VideoItem. It works out whether
 * the tile is accessible from its resource id and its watched and locked state, and derives the
 * tile image and its alpha from that. Preview analytics and the coordinator are bound only when
 * preview is enabled and a coordinator was given.
 */
package sections;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;
import binder.ItemBinder;
import gardatix.coordinator.Coordinator;

public class VideoItemBinder implements ItemBinder<ViewDataBinding, Item> {
    private final EventHandler<VideoItem> tileClickListener;
    private final Coordinator eventListener;
    /**
     * Fixed at construction; SectionBindingAdapters passes the preview flag read when the adapter
     * is first created.
     */
    private boolean previewEnabled;
    private final GradientBackgroundEvent gradientEvent;

    private final BffViewModel viewModel;

    public VideoItemBinder(EventHandler<VideoItem> tileClickListener, Coordinator eventListenerComponent, boolean previewEnabled, GradientBackgroundEvent gradientEvent, BffViewModel viewModel) {
        this.tileClickListener = tileClickListener;
        this.eventListener = eventListenerComponent;
        this.previewEnabled = previewEnabled;
        this.gradientEvent = gradientEvent;
        this.viewModel = viewModel;
    }

    private BffImage outOfPackageState(VideoItem videoItem) {
        return OutOfPackageUtils.buildTileImage(videoItem);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bff_section_video_item;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, Item item, EventHandler<Item> eventHandler, int position) {
        // Items that are not VideoItem instances bind nothing, even when accepts passed them.
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            VideoTile videoTile = videoItem.getVideoTile();
            // The video tile must be non-null; its resource id and its watched and locked flags
            // decide accessibility, and the alpha below follows from that result.
            boolean isTileAccessible = OutOfPackageUtils.isTileAccessible(videoTile.getResourceId(), videoTile.isInWatchedState(), videoTile.isLocked());
            viewDataBinding.setVariable(350, item);
            viewDataBinding.setVariable(144, isTileAccessible);
            viewDataBinding.setVariable(92, tileClickListener);
            viewDataBinding.setVariable(131, outOfPackageState(videoItem));
            viewDataBinding.setVariable(326, OutOfPackageUtils.getImageAlpha(isTileAccessible));
            // The title-page flag is false when no view model was given.
            viewDataBinding.setVariable(169, viewModel != null && Page.PageType.TITLE.equals(viewModel.getPageType()));

            boolean shouldAddPreview = eventListener != null && previewEnabled;
            if (shouldAddPreview) {
                // Reads the parent analytics that SectionBindingAdapters.bindShelfAnalytics links
                // to each item, supplying the shelf title, position and sponsor alongside the
                // item's own position; an item with no parent analytics would fail here.
                VideoPreviewAnalytics previewAnalytics = new VideoPreviewAnalytics(videoItem.getVideoPreviewAnalyticsData(),
                        item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                        item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                        item.getAnalyticsData().getPosition(),
                        item.getAnalyticsData().getParentAnalyticsData().getSponsorName());
                viewDataBinding.setVariable(358, previewAnalytics);
                viewDataBinding.setVariable(361, shouldAddPreview);
                viewDataBinding.setVariable(360, eventListener);
            }
            // The gradient event is bound for every video item, whether or not preview is on.
            viewDataBinding.setVariable(111, gradientEvent);
        }
    }

    @Override
    public boolean accepts(Item item) {
        return item != null && item.getComponent() != null && item.getComponent() == Item.ComponentType.VIDEO_TILE;
    }
}
