/*
 * Data binding adapters for the all-shows screen's category row, network row, show grid and
 * underline view. Each list adapter builds its RecyclerView setup on the first call, when the view
 * has no adapter yet. On later calls it reuses the installed adapter and only pushes new items,
 * selection or focusability. The selection adapters depend on that setup: they do nothing until an
 * adapter is present, and they cast it to ItemAdapter2 and the layout manager to
 * LinearLayoutManager. Show items get a grid with pagination and a layout animation for loads that
 * do not come from pagination.
 */
package com.cylara.commonui.components.ui.allshows.binding;

import app.animation3.NoOpScaleCallback;
import app.resources3.AnimationIds;
import app.resources3.DimenIds;
import app.resources3.IntegerIds;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.allshows.adapter.CategoryAdapter;
import com.cylara.commonui.components.ui.allshows.adapter.NetworkAdapter;
import com.cylara.commonui.components.ui.allshows.helper.ShowsItemDecoration;
import com.cylara.commonui.components.ui.allshows.helper.ShowsTilesVerticalSpaceItemDecoration;
import com.cylara.commonui.components.ui.bffcomponent.adapter.SeriesItemTypeAdapter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

import java.util.List;

import events.EventHandler;
import adapter.ItemAdapter;
import adapters.ItemAdapter2;

public class ShowsBinding {

    @BindingAdapter(value = {"categoryItems", "categoryEventHandler", "isFocusable"})
    public static void bindCategoryItems(RecyclerView recyclerView,
                                         List<String> items,
                                         EventHandler<String> eventHandler, boolean focusable) {

        // The cast assumes this RecyclerView's adapter is only installed here; the null check
        // makes the setup below run once per view, so an event handler passed on a later call is
        // not applied.
        ItemAdapter2 adapter = (ItemAdapter2) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter2();
            adapter.setScaleCallback(new NoOpScaleCallback());
            adapter.setEventHandler(eventHandler);
            adapter.setSingleSelection(true);
            adapter.setHasStableIds(true);
            // Tells the RecyclerView that its own size does not depend on the adapter's contents,
            // so item changes do not make it measure itself again.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.HORIZONTAL, false));

            CategoryAdapter categoryAdapter = new CategoryAdapter();
            categoryAdapter.setFocusable(focusable);
            adapter.addItemBinder(categoryAdapter);
            recyclerView.setAdapter(adapter);
            int horizontalSpacing = recyclerView.getContext().getResources().getDimensionPixelSize(DimenIds.network_horizontal_spacing);
            recyclerView.addItemDecoration(new ShowsItemDecoration(horizontalSpacing));
        }

        // A null list leaves the current items in place.
        if (items != null) {
            // The binder is looked up again because focusable can change between calls; updating
            // it before notifyDataSetChanged means every rebound row gets the new value.
            CategoryAdapter categoryAdapter = (CategoryAdapter) adapter.findItemBinder(CategoryAdapter.class);
            if (categoryAdapter != null){
                categoryAdapter.setFocusable(focusable);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = {"networkItems", "networkEventHandler", "isFocusable"})
    public static void bindNetworkItems(RecyclerView recyclerView,
                                        List<BrandItem> items,
                                        EventHandler<BrandItem> eventHandler, boolean focusable) {
        ItemAdapter2 adapter = (ItemAdapter2) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter2();
            adapter.setEventHandler(eventHandler);
            adapter.setScaleCallback(new NoOpScaleCallback());
            adapter.setSingleSelection(true);
            adapter.setHasStableIds(true);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                    RecyclerView.HORIZONTAL, false));

            NetworkAdapter networkAdapter = new NetworkAdapter();
            networkAdapter.setFocusable(focusable);
            adapter.addItemBinder(networkAdapter);
            recyclerView.setAdapter(adapter);
            int horizontalSpacing = recyclerView.getContext().getResources().getDimensionPixelSize(DimenIds.network_horizontal_spacing);
            recyclerView.addItemDecoration(new ShowsItemDecoration(horizontalSpacing));
        }

        if (items != null) {
            adapter.setItems(items);
            // Here items are set before focusable is updated, but both happen before
            // notifyDataSetChanged, so rebinding sees the new value.
            NetworkAdapter networkAdapter = (NetworkAdapter) adapter.findItemBinder(NetworkAdapter.class);
            if (networkAdapter != null){
                networkAdapter.setFocusable(focusable);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = {"selectedCategory"})
    public static void bindSelectedCategory(RecyclerView recyclerView,
                                            String selectedCategory) {

        // Before the category adapter exists this does nothing, so a selection that arrives first
        // is not kept.
        ItemAdapter2 adapter = (ItemAdapter2) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setSelectedItem(selectedCategory);
            adapter.notifyDataSetChanged();
        }
    }

    // Scrolls the selected brand to the centre of the list.
    @BindingAdapter(value = {"selectedNetwork"})
    public static void bindSelectedNetwork(RecyclerView recyclerView,
                                           BrandItem selectedNetwork) {

        ItemAdapter2 adapter = (ItemAdapter2) recyclerView.getAdapter();
        if (adapter != null) {
            // indexOf relies on BrandItem equality and gives -1 when the brand is not in the list.
            int index = adapter.getItems().indexOf(selectedNetwork);
            adapter.setSelectedItem(selectedNetwork);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int circleDiameterPixelSize = recyclerView.getContext().getResources().getDimensionPixelSize(DimenIds.network_circle_diameter);
            // Offset from the list's left edge that centres one circle: with a width of 1080 px
            // and a diameter of 200 px it is 540 - 100 = 440 px.
            int offset = (recyclerView.getWidth() / 2) - (circleDiameterPixelSize / 2);
            // The width is 0 before the first layout, so no scroll is tried then; the selection is
            // still set and the rows are still rebound.
            if (recyclerView.getWidth() > 0) {
                layoutManager.scrollToPositionWithOffset(index, offset);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter(value = {"showItems", "showListEventHandler", "paginationEventHandler", "dataFromPagination"})
    public static void bindShowItems(RecyclerView recyclerView,
                                     List<Item> items,
                                     EventHandler<SeriesItem> showListEventHandler,
                                     EventHandler<Item> paginationEventHandler,
                                     boolean dataFromPagination) {
        // The first call builds a grid whose column count comes from a resource, plus an
        // ItemAdapter with a series type adapter and pagination; both event handlers are taken
        // only from this first call.
        ItemAdapter adapter = (ItemAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter();
            adapter.addItemTypeAdapter(new SeriesItemTypeAdapter(showListEventHandler));
            adapter.setPaginationEnabled(true);
            adapter.setPaginationEventHandler(paginationEventHandler);
            int spanCount = recyclerView.getContext().getResources().getInteger(IntegerIds.all_shows_grid_columns);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
            recyclerView.addItemDecoration(new ShowsTilesVerticalSpaceItemDecoration());
            recyclerView.setAdapter(adapter);
        }

        if (items != null) {
            // An empty list clears the adapter first; a non-empty list goes to addItems without
            // clearing what is already shown.
            if (items.size() == 0) {
                adapter.clear();
            }
            adapter.addItems(items);
            // Only loads that did not come from pagination replay the layout animation, so
            // appended pages do not animate the whole grid again.
            if (!dataFromPagination) {
                playLayoutAnimation(recyclerView);
            }
        }
    }

    @BindingAdapter({"animateUnderline"})
    public static void bindAnimateUnderline(View view, boolean visibility) {
        if (view != null) {
            // Cancels a slide still in progress before the visibility changes.
            view.clearAnimation();
            if (!visibility) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                // Slides the view from one full width of itself to the left (fromX -1.0 relative
                // to self) into its resting place over 300 ms, speeding up as it goes.
                Animation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                        TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(300);
                animation.setInterpolator(new AccelerateInterpolator());
                view.setAnimation(animation);
            }
        }
    }

    private static void playLayoutAnimation(final RecyclerView view) {
        // The layout animation plays on the next layout pass, so the adapter is told to rebind
        // before the animation is scheduled; the adapter must already be set, which bindShowItems
        // ensures.
        view.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(view.getContext(), AnimationIds.layout_animation_shows));
        view.getAdapter().notifyDataSetChanged();
        view.scheduleLayoutAnimation();
        fadeIn(view);
    }

    private static void fadeIn(final RecyclerView view) {
        // Starts fully transparent and fades to opaque over 400 ms while the item animation plays.
        view.setAlpha(0f);
        view.animate()
                .alpha(1.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }
}
