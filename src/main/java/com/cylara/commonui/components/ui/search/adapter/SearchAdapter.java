/*
 * Shows search hits in a RecyclerView, picking one of six layouts from each hit's item type and
 * filling data-binding variables from the hit, its converted video and the SearchViewModel.
 * setResults hands new lists to ListAdapter, and AlgoliaHitDiffCallback decides which rows change.
 * onCreateViewHolder inflates a layout by view type. onBindViewHolder sets the variables every row
 * shares, then calls bindItemData for the variables that depend on the type, which subclasses can
 * change through its protected hooks.
 */
package com.cylara.commonui.components.ui.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import app.resources3.BR;
import com.cylara.commonui.LayoutResources;
import settings.ui.BindingViewHolder;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageUtils;
import com.cylara.commonui.components.ui.search.viewmodel.SearchViewModel;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;
import com.cylara.logic.model.AlgoliaVideo;
import com.cylara.logic.model.BffResponseMapper;
import com.cylara.logic.model.Video;
import com.cylara.logic.utils.AlgoliaHitDiffCallback;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class SearchAdapter extends ListAdapter<AlgoliaHit, BindingViewHolder> {
    private SearchViewModel viewModel;
    @Getter
    private String searchTerm;
    @Setter(AccessLevel.PROTECTED)
    private int totalItems;

    public SearchAdapter(SearchViewModel viewModel) {
        super(new AlgoliaHitDiffCallback());
        this.viewModel = viewModel;

    }

    /**
     * When true, setResults also calls notifyItemChanged after submitting; this flag is read only
     * there.
     */
    public boolean notifyOnSubmit;
    // View type of the most recently created view holder
    protected int viewType;

    /**
     * The view type is the hit's item type, so only types 1 to 6 get a layout in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        AlgoliaHit hit= getHitAt(position);
        return hit.getItemType();

    }

    /**
     * Returns null when the hit has no video or the video has no key frames. Otherwise the key
     * frame path is resolved using the brand id and the lock state of the video converted from the
     * same hit.
     */
    private String getKeyFrameImageUrl(AlgoliaHit algoliaHit) {
        AlgoliaVideo algoliaVideo = algoliaHit.getVideo();
        if (algoliaVideo != null && algoliaVideo.getKeyFrames() != null) {
            String overlayUrl = OutOfPackageUtils.resolveImageUrl(algoliaVideo.getKeyFrames().getPath(),
                    algoliaVideo.getBrandNullSafe().getResourceId(),
                    false,
                    BffResponseMapper.getVideoFromHit(algoliaHit).isLocked());
            return overlayUrl;
        }
        return null;

    }

    private AlgoliaHit getHitAt(int position) {
        return getCurrentList().get(position);
    }

    private Video toVideo(AlgoliaHit hit) {
        return BffResponseMapper.getVideoFromHit(hit);
    }

    /**
     * Converts the included entity at this index into a video with the "Search" referrer and
     * stores the index as its content position. A missing list or an index past its end gives
     * null: with two entities, index 2 yields null.
     */
    private Video getIncludedVideo(AlgoliaHit hit, int position) {
        List<AlgoliaIncludedEntities> includedEntities = hit.getIncludedEntities();
        Video video = null;
        if (includedEntities != null && position < includedEntities.size()) {
            video = BffResponseMapper.getVideoFromIncludedEntities(includedEntities.get(position), hit, "Search");
            video.setContentPosition(position);
        }
        return video;
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        // Every call to BffResponseMapper.getVideoFromHit here is dereferenced with isLocked, so a hit
        // must always convert to a non-null video.
        AlgoliaHit algoliaHit = getCurrentList().get(position);
        // brandType stays null for hits without a video, and that null is passed on to
        // isTileAccessible.
        String brandType = null;
        if (algoliaHit.getVideo() != null) {
            brandType = algoliaHit.getVideo().getBrandNullSafe().getResourceId();
        }

        // allowAccess drives both isPlayable and the image alpha, so a tile that cannot be
        // accessed is drawn with the alpha for false.
        boolean allowAccess = OutOfPackageUtils.isTileAccessible(brandType, false,BffResponseMapper.getVideoFromHit(algoliaHit).isLocked());

        // The referrer and the position are written onto the hit before it is bound, so the item
        // variable carries them. The position is set again on every bind because rows move when
        // lists change.
        algoliaHit.setReferrer("Search");
        algoliaHit.setPositionInList(position);
        holder.getBinding().setVariable(BR.item, algoliaHit);
        bindItemData(holder, algoliaHit);
        holder.getBinding().setVariable(BR.searchViewModel, viewModel);

        holder.getBinding().setVariable(BR.isLocked, viewModel.isHitLocked(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BR.watchProgress, viewModel.getVideoProgress(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BR.isWatched, viewModel.isVideoWatched(algoliaHit.getVideo()));
        holder.getBinding().setVariable(BR.clickHandlerSearch, viewModel.getClickHandler());
        holder.getBinding().setVariable(BR.isPlayable, allowAccess);
        holder.getBinding().setVariable(BR.videoImageUri, getKeyFrameImageUrl(algoliaHit));
        holder.getBinding().setVariable(BR.imageAlpha, OutOfPackageUtils.getImageAlpha(allowAccess));
        // Applies the bindings now instead of on the next frame, so a recycled holder does not
        // briefly show the previous hit.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Records the type of the last holder created; bindItemData uses the type of the item being
        // bound instead.
        this.viewType = viewType;
        // Each item type maps to exactly one layout. attachToRoot is false because RecyclerView
        // attaches the view itself.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_show_lockup_episodes, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_show_lockup_clips, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_clip, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_episode, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_show_empty, parent, false);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(LayoutResources.view_search_result_show_lockup_movie, parent, false);
                break;
            default:
                return null;
        }

        return new BindingViewHolder(view);
    }

    protected void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }


    protected void bindEpisodeData(BindingViewHolder holder, AlgoliaHit algoliaHit) {
        Video episode = toVideo(algoliaHit);
        holder.getBinding().setVariable(BR.episodeData, episode);

    }

    /**
     * The first two slots are always set, possibly to null. The third is set only when a third
     * entity exists, so with two entities seriesEntity3 keeps whatever value it had.
     */
    protected void bindShowEntities(BindingViewHolder holder, AlgoliaHit algoliaHit) {
        holder.getBinding().setVariable(BR.seriesEntity1, getIncludedVideo(algoliaHit, 0));
        holder.getBinding().setVariable(BR.seriesEntity2, getIncludedVideo(algoliaHit, 1));
        if (getIncludedVideo(algoliaHit, 2) != null) {
            holder.getBinding().setVariable(BR.seriesEntity3, getIncludedVideo(algoliaHit, 2));
        }
    }

    /**
     * Only types 4 and 1 get extra variables; all other types use just the shared ones set in
     * onBindViewHolder.
     */
    protected void bindItemData(BindingViewHolder holder, AlgoliaHit algoliaHit) {
        int itemType = algoliaHit.getItemType();
        if (itemType == 4) {
            bindEpisodeData(holder, algoliaHit);
        } else if (itemType == 1) {
            bindShowEntities(holder, algoliaHit);
        }
    }

    /**
     * submitList may compute the diff in the background, so getCurrentList can still hold the old
     * hits right after this call.
     */
    public void setResults(List<AlgoliaHit> algoliaHitList) {
        submitList(algoliaHitList);

        if (notifyOnSubmit) {
            notifyItemChanged(BR.submitPosition);
        }
    }
}
