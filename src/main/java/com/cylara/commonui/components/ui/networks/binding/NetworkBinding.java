/*
 * Data-binding adapter that fills a RecyclerView grid with brand tiles from the first and only
 * section of a page. On first use it installs a grid layout, the tile presenter, a no-op scale
 * callback and equal spacing. Later calls reuse that adapter and only replace its items and
 * refresh.
 */
package com.cylara.commonui.components.ui.networks.binding;

import android.content.res.Resources;

import app.animation3.NoOpScaleCallback;
import app.logging.Log2;
import app.resources3.DimenIds;
import app.resources3.IntegerIds;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.networks.adapter.NetworkAdapter;
import com.cylara.commonui.widgets.GridSpacingItemDecoration;
import com.cylara.data.model.api.bff.AnalyticsData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ShowSection;

import java.util.List;

import events.EventHandler;
import adapters.ItemAdapter2;

/**
 * Description: Binding class to bind the items to the Networks screen.
 */
public class NetworkBinding {
    /**
     * Runs whenever either bound attribute changes; the presenter keeps the handler passed on the
     * first call.
     */
    @BindingAdapter(value = {"networkSections", "eventHandler"})
    public static void bindNetworkSections(
            RecyclerView view,
            List<BffSection> networkSection,
            EventHandler<BrandItem> eventHandler
    ) {
        // Get adapter from recycler view, or create one
        ItemAdapter2 adapter = (ItemAdapter2) view.getAdapter();
        Resources res = view.getContext().getResources();
        // Read on every call because it also drives the row counts below, while the layout manager
        // keeps the value from the first call.
        int numberOfColumns = res.getInteger(IntegerIds.all_shows_grid_columns);

        if (adapter == null) {
            adapter = new ItemAdapter2<>();
            view.setLayoutManager(new GridLayoutManager(view.getContext(), numberOfColumns));
            adapter.setPresenter(new NetworkAdapter(eventHandler));
            adapter.setScaleCallback(new NoOpScaleCallback());

            // make sure network grids have constant space
            int spacing = (int) view.getContext().getResources().getDimension(DimenIds.network_spacing);
            view.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns, spacing, true));

            view.setAdapter(adapter);
        }
        if (networkSection != null) {
            // A non-null list must hold exactly one section, otherwise binding fails with an
            // exception. A null list skips the item update and only refreshes.
            if (networkSection.size() != 1) {
                throw new IllegalStateException("Currently only supporting BONANZA size == 0");
            }
            BffSection section = networkSection.get(0);
            if (section instanceof ShowSection) {
                final ShowSection showSection = (ShowSection) section;
                List<Item> items = showSection.getGridData().getItems();
                for (int i = 0; i < items.size(); i++) {
                    AnalyticsData data = items.get(i).getAnalyticsData();
                    // Writes analytics position data into each item in place before the list is
                    // handed to the adapter.
                    data.setPositionIndex(i);
                    // Counts the full rows above the item, based on i; with 4 columns, items
                    // at i = 0..3 give 0 and i = 4 gives 1.
                    data.setContentAboveCount(i / numberOfColumns);
                }
                adapter.setItems(items);
            } else {
                // Any other section type leaves the adapter's current items untouched.
                Log2.trace("NetworkBinding", "[bind] unexpected section type: %s", section != null ? section.getClass().getName() : null);
            }
        }

        // Runs on every call, including calls that set no new items.
        adapter.notifyDataSetChanged();
    }
}
