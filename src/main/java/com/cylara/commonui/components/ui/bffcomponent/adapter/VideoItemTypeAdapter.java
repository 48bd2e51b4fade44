/*
 * Binds video tiles that are not sport VODs. For each VideoItem it works out whether the tile can
 * be played, from its resource id, watched state and lock, and binds that result with a matching
 * image alpha, the out-of-package image, the handler given at construction and a flag for title
 * pages taken from the view model.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.CommonUiIds;
import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.Page;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

public class VideoItemTypeAdapter implements ItemType<ViewDataBinding, Item>{
    private final AdapterEvents<VideoItem> eventHandler;

    /**
     * May be null, and it is read only to decide isTitlePage, which is then false.
     */
    private final BffViewModel viewModel;

    public VideoItemTypeAdapter(AdapterEvents<VideoItem> eventHandler, BffViewModel viewModel) {
        this.eventHandler = eventHandler;
        this.viewModel = viewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.bff_section_video_item;
    }

    @Override
    public void bind(ViewDataBinding binding, Item item, AdapterEvents<Item> eventHandler, int position) {
        if (item instanceof VideoItem) {
            VideoItem videoItem = (VideoItem) item;
            VideoTile videoTile = videoItem.getVideoTile();
            // Computed once so that isPlayable and imageAlpha always agree for the same tile.
            boolean isPlayable = OutOfPackageUtils.isPlayable(videoTile.getResourceId(), videoTile.isInWatchedState(), videoTile.isLocked());
            binding.setVariable(CommonUiIds.videoItem, item);
            binding.setVariable(CommonUiIds.isPlayable, isPlayable);
            binding.setVariable(CommonUiIds.eventHandler, this.eventHandler);
            binding.setVariable(CommonUiIds.outOfPackageInfo, getOutOfPackageInfo(videoItem));
            binding.setVariable(CommonUiIds.imageAlpha, OutOfPackageUtils.getImageAlpha(isPlayable));
            // Writing the constant first avoids a NullPointerException when the page type is null.
            binding.setVariable(CommonUiIds.isTitlePage, viewModel != null && (Page.PageType.TITLE.equals(viewModel.getPageType())));
            // Always false here, so this type never uses a compact variant.
            binding.setVariable(CommonUiIds.isCompact, false);
        }
    }

    private BffImage getOutOfPackageInfo(VideoItem videoItem) {
        return OutOfPackageUtils.toTile(videoItem);
    }

    @Override
    public boolean matches(Item item) {
        // The cast runs only after the component check and relies on every VIDEO_TILE item being a
        // VideoItem. Sport VODs never match here.
        return item != null && item.getComponent() == Item.ItemComponentType.VIDEO_TILE
                && !((VideoItem) item).isSportVOD();
    }
}
