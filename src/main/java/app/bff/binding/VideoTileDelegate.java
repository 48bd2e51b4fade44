/*
 * Item binder for video tiles in a smart-tile list. It accepts items whose component is VIDEO_TILE
 * and binds the VideoItem, its accessibility flag, callbacks, out-of-package image and alpha. When
 * a coordinator is present and previews are on, it also builds VideoPreviewAnalytics from the
 * item's analytics and its parent section's analytics, and binds the preview flag and the
 * coordinator. The gradient event is bound for every VideoItem.
 */
package app.bff.binding;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.video.VideoPreviewAnalytics;

import events.EventHandler;
import binder.ItemBinder;

import gardatix.coordinator.Coordinator;

public class VideoTileDelegate implements ItemBinder<ViewDataBinding, Item> {

    private final EventHandler<VideoItem> itemCallbacks;

    private final Coordinator gardatixCoordinator;

    /**
     * Set only in the constructor. Together with a non-null coordinator, it decides whether
     * preview variables are bound.
     */
    private boolean previewEnabled;

    private final GradientBackgroundEvent gradientEvent;

    public VideoTileDelegate(EventHandler<VideoItem> itemCallbacks, Coordinator gardatixCoordinator, boolean previewEnabled, GradientBackgroundEvent gradientEvent) {
        this.itemCallbacks = itemCallbacks;
        this.gardatixCoordinator = gardatixCoordinator;
        this.previewEnabled = previewEnabled;
        this.gradientEvent = gradientEvent;
    }

    private BffImage resolveOutOfPackage(VideoItem item) {
        return OutOfPackageUtils.buildTileImage(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.bff_smart_tile_video_item;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, EventHandler<Item> itemEventHandler, int pos) {
        // Items that are not a VideoItem are skipped, so the binding keeps the values it had
        // before.
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            VideoTile videoTile = videoItem.getVideoTile();
            // The accessibility flag comes from the tile's resource id, watched state and locked
            // state, and it also sets the image alpha below.
            boolean isTileAccessible = OutOfPackageUtils.isTileAccessible(videoTile.getResourceId(),
                    videoTile.isInWatchedState(), videoTile.isLocked());
            // generated data-binding variable ids
            binding.setVariable(350, item);
            binding.setVariable(144, isTileAccessible);
            binding.setVariable(92, itemCallbacks);
            binding.setVariable(131, resolveOutOfPackage(videoItem));
            binding.setVariable(326,OutOfPackageUtils.getImageAlpha(isTileAccessible));

            // Both conditions must hold. If the flag is off or the coordinator is null, the
            // preview variables are not set, and a reused binding keeps its earlier values.
            boolean isVideoPreviewEnabled = gardatixCoordinator != null && previewEnabled;
            if(isVideoPreviewEnabled){
                // The item's parent analytics must already be set, as setupAnalytics does in
                // SmartTileSectionDelegate. If it is null, this chain throws NullPointerException.
                VideoPreviewAnalytics videoPreviewAnalytics = new VideoPreviewAnalytics(videoItem.getVideoPreviewAnalyticsData(),
                        item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                        item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                        item.getAnalyticsData().getPosition(),
                        item.getAnalyticsData().getParentAnalyticsData().getSponsorName());
                binding.setVariable(358, videoPreviewAnalytics);
                binding.setVariable(361, true);
                binding.setVariable(360, gardatixCoordinator);
            }
            binding.setVariable(111, gradientEvent);
        }
    }


    @Override
    public boolean accepts(Item bffSection) {
        return bffSection != null && bffSection.getComponent() != null && bffSection.getComponent() == Item.ComponentType.VIDEO_TILE;
    }
}
