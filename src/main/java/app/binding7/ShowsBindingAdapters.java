/*
 * Data binding adapters that fill the leanback grids of a shows screen: a horizontal row of
 * category strings, a horizontal row of network brand items and a vertical grid of show items.
 * Each items adapter creates an ItemAdapter2 the first time it sees a view, configures it once,
 * and on later calls only pushes new items into that same adapter. The selection adapters read
 * that adapter back, so they only act after the matching items binding has installed it. The
 * network row is sized to its content until it would reach the screen width.
 */
package app.binding7;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import app.bff.binding.SeriesBinderWithPosition;

import decoration.ItemSpacingDecoration;

import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

import app.config5.ScreenUtils;

import app.core.manager.LaunchDarklyManager2;

import events.EventHandler;
import adapters.ItemAdapter2;

import gardatix.coordinator.Coordinator;

import presenter.CategoryItemPresenter;
import presenter.NetworkItemPresenter;

public class ShowsBindingAdapters {

    @BindingAdapter({"categoryItems", "categoryEventHandler"})
    public static void bindCategoryItems(HorizontalGridView view,
                                         List<String> items,
                                         EventHandler<String> eventHandler) {
        ItemAdapter2<String> adapter = (ItemAdapter2<String>) view.getAdapter();
        // The adapter is built only when the view has none, so an event handler passed on later
        // calls is ignored and the spacing decoration is added once instead of stacking on every
        // rebind.
        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            adapter.setEventHandler(eventHandler);
            adapter.setSingleSelection(true);
            adapter.setHasStableIds(true);
            adapter.setPresenter(new CategoryItemPresenter());
            view.setAdapter(adapter);
            view.addItemDecoration(new ItemSpacingDecoration());
        }

        // A null list leaves the current items in place.
        if (items != null) {
            adapter.setItems(items);
        }
    }

    @BindingAdapter({"networkItemsTv", "networkEventHandler"})
    public static void bindNetworkItems(HorizontalGridView view,
                                        List<BrandItem> items,
                                        EventHandler<BrandItem> eventHandler) {
        ItemAdapter2<BrandItem> adapter = (ItemAdapter2<BrandItem>) view.getAdapter();
        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            adapter.setEventHandler(eventHandler);
            adapter.setSingleSelection(true);
            adapter.setHasStableIds(true);
            adapter.setPresenter(new NetworkItemPresenter());
            view.setAdapter(adapter);
            view.addItemDecoration(new ItemSpacingDecoration());
        }

        if (items != null) {
            int screenWidth = ScreenUtils.getScreenWidth(view.getContext());
            int itemWidth = view.getContext().getResources().getDimensionPixelSize(R.dimen.all_shows_network_item_size);
            int totalListWidth = computeNetworkListWidth(view.getContext(), itemWidth, items.size());

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Example: with itemWidth 200, margin 48 and spacing 16, five networks need 96 + 216 ×
            // 5 = 1176 px, which on a 1920 px screen becomes the grid width; nine need 2040 px, so
            // the grid fills its parent instead.
            lp.width = totalListWidth >= screenWidth ? ViewGroup.LayoutParams.MATCH_PARENT : totalListWidth;
            view.setLayoutParams(lp);

            adapter.setItems(items);
        }
    }

    @BindingAdapter("selectedCategory")
    public static void bindSelectedCategory(HorizontalGridView view, String category) {
        ItemAdapter2 adapter = (ItemAdapter2) view.getAdapter();
        if (adapter != null) {
            // indexOf gives -1 when the category is not in the list, and that -1 goes to
            // setSelectedPosition as it is; with no adapter yet the selection is dropped.
            int index = adapter.getItems().indexOf(category);
            adapter.setSelectedItem(category);
            view.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same steps as bindSelectedCategory, matched by BrandItem equality.
     */
    @BindingAdapter("selectedNetwork")
    public static void bindSelectedNetwork(HorizontalGridView view, BrandItem network) {
        ItemAdapter2 adapter = (ItemAdapter2) view.getAdapter();
        if (adapter != null) {
            int index = adapter.getItems().indexOf(network);
            adapter.setSelectedItem(network);
            view.setSelectedPosition(index);
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter({"allShowsItemsTv", "showListEventHandler", "gardatixCoordinator", "dataFromPagination"})
    public static void bindAllShowsItems(VerticalGridView view,
                                         List<Item> items,
                                         EventHandler<Item> eventHandler,
                                         Coordinator gardatixCoordinator,
                                         boolean isDataFromPagination) {
        ItemAdapter2<Item> adapter = (ItemAdapter2<Item>) view.getAdapter();
        // The presenter captures the handler, coordinator and preview flag here on the first bind
        // only; later values do not reach it.
        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            adapter.setPresenter(new SeriesBinderWithPosition(eventHandler, null, gardatixCoordinator, LaunchDarklyManager2.isPreviewShowEnabled()));
            adapter.setSingleSelection(true);
            adapter.setPaginated(true);
            adapter.setEventHandler(eventHandler);
            view.setAdapter(adapter);
            view.setVerticalSpacing((int) ScreenUtils.dpToPx(27.0F, view.getContext()));
            view.setItemAlignmentOffsetPercent(100);
        }

        if (items != null) {
            adapter.setItems(items);
            // An empty list also clears the adapter and moves both the adapter position and the
            // grid selection back to the first slot.
            if (items.size() == 0) {
                adapter.clear();
                adapter.setCurrentPosition(0);
                view.setSelectedPosition(0);
            }

            // Pages added by pagination skip the entrance animation; only a fresh list replays it.
            if (!isDataFromPagination) {
                runLayoutAnimation(view);
            }
        }
    }

    /**
     * Both side margins plus one width and one spacing per item, so zero items give 2 × margin.
     */
    private static int computeNetworkListWidth(Context context, int itemWidth, int itemCount) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.shows_horizontal_margin);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.shows_horizontal_spacing);
        return margin * 2 + (itemWidth + spacing) * itemCount;
    }

    private static void runLayoutAnimation(VerticalGridView view) {
        view.setLayoutAnimation(
                AnimationUtils.loadLayoutAnimation(view.getContext(), R.anim.layout_animation_shows));
        // The adapter is non-null here because bindAllShowsItems installs it first; the refresh
        // relays the children that the scheduled animation then plays over.
        view.getAdapter().notifyDataSetChanged();
        view.scheduleLayoutAnimation();

        fadeIn(view);
    }

    /**
     * Runs alongside the per-item layout animation.
     */
    private static void fadeIn(VerticalGridView view) {
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(400)
                .start();
    }
}
