/*
 * Data-binding entry point that fills a horizontal RecyclerView with a shelf section's items, or
 * with three placeholder groups when only a placeholder section is given. On the first bind for a
 * view it builds a SectionsAdapter, registers item binders wired to the supplied handlers and
 * view-model lists, and configures the RecyclerView. Later binds reuse that adapter and only
 * replace its items. When there is neither a shelf with items nor a placeholder, the view is left
 * unchanged.
 */
package com.cylara.commonui.components.ui.bffcomponent.adapter;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffSlideLeadItemViewModel;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.brands.carousel.CarouselItemTypeAdapter;
import com.cylara.commonui.components.ui.home.adapter.NetworkHomeTypeAdapter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PlaceholderSection;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.items.GroupItem;
import com.cylara.data.model.api.bff.items.ViewAllItem;

import java.util.ArrayList;
import java.util.List;

import events.EventHandler;
import adapter.SectionsAdapter;

public class SectionItemsBindingAdapter {
    /**
     * requireAll = false lets a layout set any subset of these attributes, so any of these
     * parameters may arrive as null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @BindingAdapter(requireAll = false, value = {"shelfSection", "placeholderSection", "seriesItemEventHandler", "videoItemEventHandler", "brandTileBindingListEventHandler", "videoStoryItemEventHandler","bffViewModel"})
    public static void bindSections(final RecyclerView recyclerView, final ShelfSection shelfSection, final PlaceholderSection placeholderSection, final EventHandler<SeriesItem> seriesItemEventHandler, final EventHandler<VideoItem> videoItemEventHandler, final EventHandler<BrandItem> brandTileBindingListEventHandler, final EventHandler<VideoStoryItem> videoStoryItemEventHandler, final BffViewModel bffViewModel) {
        // Proceeds only when there is something to show: a shelf whose data carries an item list,
        // or a placeholder section.
        if ((shelfSection != null && shelfSection.getData() != null && shelfSection.getData().getItems() != null) || placeholderSection != null) {
            SectionsAdapter adapter = (SectionsAdapter) recyclerView.getAdapter();
            List<Item> items = new ArrayList<>();
            if (shelfSection != null && shelfSection.getData() != null && shelfSection.getData().getItems() != null) {
                items = shelfSection.getData().getItems();
                // Appends a view-all entry only when a call-to-action exists and the list doesn't
                // already end with one. For example, [A, B] becomes [A, B, ViewAll], while [A,
                // ViewAll] is left as is.
                if (shelfSection.getData().getViewAllCta() != null
                        && (items.isEmpty() || !(items.get(items.size() - 1) instanceof ViewAllItem))) {
                    items.add(new ViewAllItem(shelfSection.getData().getViewAllCta(), shelfSection.getShelfAnalytics()));
                }
            } else if (placeholderSection != null) {
                // Placeholder mode shows three identical GroupItems built from the same
                // placeholder contents.
                items.add(new GroupItem(placeholderSection.getData().getPlaceholderTypeContents()));
                items.add(new GroupItem(placeholderSection.getData().getPlaceholderTypeContents()));
                items.add(new GroupItem(placeholderSection.getData().getPlaceholderTypeContents()));
            }
            // The adapter is created only once per RecyclerView. On later binds only setItems
            // runs, so handlers and view model passed then are not wired into any binder.
            if (adapter == null) {
                adapter = new SectionsAdapter();
                adapter.addBinder(new SeriesItemTypeAdapter(seriesItemEventHandler));
                // The carousel binder is registered only for a BffSlideLeadItemViewModel, and the
                // story and brand binders below only when their handlers are non-null.
                if (bffViewModel instanceof BffSlideLeadItemViewModel) {
                    adapter.addBinder(new CarouselItemTypeAdapter((BffSlideLeadItemViewModel) bffViewModel));
                }
                adapter.addBinder(new VideoItemTypeAdapter(videoItemEventHandler, bffViewModel));
                adapter.addBinder(new VideoPlaceholderItemTypeAdapter());
                adapter.addBinder(new SeriesPlaceholderItemTypeAdapter());
                adapter.addBinder(new VideoSportItemTypeAdapter(videoItemEventHandler));

                if (videoStoryItemEventHandler != null) {
                    adapter.addBinder(new VideoStoryItemTypeAdapter(recyclerView.getContext(), videoStoryItemEventHandler));
                }
                if (brandTileBindingListEventHandler != null) {
                    adapter.addBinder(new NetworkHomeTypeAdapter(brandTileBindingListEventHandler));
                }
                // bffViewModel must be non-null on the first bind, because these binders are built
                // from its lists.
                adapter.addBinder(new OnAirNowItemTypeAdapter(bffViewModel.getPageItems()));
                adapter.addBinder(new SmartTileItemTypeAdapter(bffViewModel.getVideoTiles()));
                adapter.addBinder(new PlaylistItemTypeAdapter(bffViewModel.getPlaylistTiles()));
                adapter.addBinder(new UpcomingLiveItemTypeAdapter(bffViewModel.getItemEvents()));
                adapter.addBinder(new ReplayItemTypeAdapter(bffViewModel.getTrayEvents()));
                adapter.addBinder(new ViewAllTypeAdapter(bffViewModel.getCarouselItems()));
                adapter.setItems(items);
                // Stable ids are set before setAdapter, since RecyclerView rejects changing this
                // flag once the adapter has observers.
                adapter.setHasStableIds(true);
                recyclerView.setAdapter(adapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // Items are laid out in a single horizontal, non-reversed row.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
            } else {
                adapter.setItems(items);
            }
        } else {
            return;
        }

    }
}
