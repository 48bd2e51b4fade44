/*
 * Data-binding adapter that shows the items of one show section in a four-column vertical grid. On
 * the first bind it creates an ItemAdapter2 with a NetworkItemViewBinder and sets the column count
 * and the spacing decoration. Every bind then writes the parent, index and row into each item's
 * analytics, replaces the items and refreshes the adapter.
 */
package app.bff.networks;

import androidx.databinding.BindingAdapter;
import androidx.leanback.widget.VerticalGridView;

import com.cylara.data.model.api.bff.AnalyticsData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ShowSection;

import java.util.List;

import app.core.manager.LaunchDarklyManager2;

import app.ui.networks.NetworkItemViewBinder;

import networks.NetworksViewModel2;

import adapters.ItemAdapter2;

public class NetworkCollectionBindingAdapters {
    @BindingAdapter({"networksViewModelTv", "networkSectionsTV"})
    public static void bindNetworkSections(VerticalGridView verticalGridView, NetworksViewModel2 viewModel, List<BffSection> sections) {
        ItemAdapter2 adapter = (ItemAdapter2) verticalGridView.getAdapter();


        // Setup, including adding the decoration, runs only while the grid has no adapter, so
        // rebinds do not stack decorations.
        if (adapter == null) {
            adapter = new ItemAdapter2();
            verticalGridView.setNumColumns(4);
            adapter.setPresenter(new NetworkItemViewBinder(
                    viewModel.getBrandTiles(),
                    viewModel.getGradientBackgroundEvent(),
                    viewModel.getPlaybackController(),
                    LaunchDarklyManager2.isBrandTileAnimationEnabled()));
            verticalGridView.setAdapter(adapter);
            verticalGridView.addItemDecoration(new NetworkSpacingDecoration());
        }

        // A null list only triggers the refresh. Exactly one section is accepted; any other size,
        // including an empty list, throws IllegalStateException. A null single section is skipped.
        if (sections != null) {
            if (sections.size() == 1) {
                BffSection section = sections.get(0);
                if (section != null) {
                    // The single section must be a ShowSection with grid data; otherwise the cast
                    // or getItems fails.
                    ShowSection showSection = (ShowSection) section;
                    List<Item> items = showSection.getGridData().getItems();

                    for (int j = 0; j < items.size(); j++) {
                        Item item = items.get(j);
                        AnalyticsData analyticsData = item.getAnalyticsData();
                        analyticsData.setParentAnalyticsData(showSection.getAnalyticsData());
                        analyticsData.setPositionIndex(j);
                        // Rows above the tile in a four-column grid: index 2 gives
                        // 0, index 3 gives 0, index 7 gives 1.
                        analyticsData.setContentAboveCount(j / 4);
                    }

                    adapter.setItems(items);
                }
            } else {
                throw new IllegalStateException("Currently only supporting BONANZA size == 0");
            }
        }

        adapter.notifyDataSetChanged();
    }
}
