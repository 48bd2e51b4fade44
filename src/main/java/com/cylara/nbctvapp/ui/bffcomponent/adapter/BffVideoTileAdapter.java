/*
 * Binds video tiles to the smart tile video layout, adding playability, out-of-package state and
 * an optional preview. For a VideoItem, bind derives a playable flag from the tile's resource id,
 * watched state and lock via OutOfPackageUtils, and the same flag also selects the image alpha.
 * Items that match VIDEO_TILE but are not VideoItem instances leave the binding unchanged.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.data.GardatixAnalyticsData;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffVideoTileAdapter implements ItemType<ViewDataBinding, Item> {

    private final AdapterEvents<VideoItem> itemListener;
    private final GardatixCoordinator gardatixCoordinator;
    private boolean previewEnabled;
    private final GradientBackgroundEvent gradientEvent;

    public BffVideoTileAdapter(AdapterEvents<VideoItem> itemListener, GardatixCoordinator gardatixCoordinator,
                               boolean previewEnabled, GradientBackgroundEvent gradientEvent) {
        this.itemListener = itemListener;
        this.gardatixCoordinator = gardatixCoordinator;
        this.previewEnabled = previewEnabled;
        this.gradientEvent = gradientEvent;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> listener, int position) {
        if(item instanceof VideoItem) {
            VideoItem videoItem = ((VideoItem) item);
            // getVideoTile() is used without a null check, so every VideoItem bound here must
            // carry a tile.
            final VideoTile videoTile = videoItem.getVideoTile();
            boolean isPlayable =
                    OutOfPackageUtils.isPlayable(videoTile.getResourceId(),
                            videoTile.isInWatchedState(),
                            videoTile.isLocked());

            binding.setVariable(365, item);
            binding.setVariable(152, isPlayable);
            binding.setVariable(99, itemListener);
            // The out-of-package status is a BffImage that OutOfPackageUtils.toTile builds from
            // the whole item.
            binding.setVariable(139, getOutOfPackageStatus(videoItem));
            binding.setVariable(339, OutOfPackageUtils.getImageAlpha(isPlayable));

            // Preview wiring works as in the other tile adapters: the item's preview analytics
            // plus the parent's title, position and sponsor and the item's own position, which
            // requires getParentAnalyticsData() to be non-null.
            boolean showVideo = gardatixCoordinator != null && previewEnabled;
            if (showVideo) {
                binding.setVariable(374,
                        new GardatixAnalyticsData(videoItem.getVideoPreviewAnalyticsData(),
                                item.getAnalyticsData().getParentAnalyticsData().getTitle(),
                                item.getAnalyticsData().getParentAnalyticsData().getPosition(),
                                item.getAnalyticsData().getPosition(),
                                item.getAnalyticsData().getParentAnalyticsData().getSponsorName()));
                binding.setVariable(377, true);
                binding.setVariable(376, gardatixCoordinator);
            }
            // The gradient event is bound last, whether or not a preview was wired.
            binding.setVariable(118, gradientEvent);
        }
    }

    @Override
    public boolean matches(Item item) {
        return item != null && item.getComponent() != null &&
                item.getComponent() == Item.ItemComponentType.VIDEO_TILE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_movie_smart_tile_video_item;
    }

    /**
     * Thin wrapper that keeps the toTile call in one place.
     */
    private BffImage getOutOfPackageStatus(VideoItem item) {
        return OutOfPackageUtils.toTile(item);
    }
}
