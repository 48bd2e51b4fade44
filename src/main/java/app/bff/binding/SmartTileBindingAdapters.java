/*
 * Data-binding adapter that fills a horizontal list with the single video item of a smart-tile
 * section. On the first bind, when the list has no adapter, it creates a SectionsAdapter, picks a
 * movie binder or a VideoTileDelegate from the view model's page metadata, configures the adapter
 * and attaches it. Later binds only replace the items. A section with no data or no video item
 * leaves the view unchanged.
 */
package app.bff.binding;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

import adapter.SectionsAdapter;

import app.core.manager.LaunchDarklyManager2;

import gardatix.coordinator.Coordinator;

import java.util.ArrayList;
import java.util.List;

public class SmartTileBindingAdapters {

    @BindingAdapter({"smartTileSection", "bffViewModel", "gardatixCoordinator"})
    public static void bindSmartTileSection(HorizontalRecyclerView horizontalRecyclerView, SmartTileSection section, BffViewModel viewModel, Coordinator gardatixCoordinator) {
        // A null section, data or video item does not clear the items already shown; they stay in
        // place.
        if(section != null && section.getData() != null && section.getData().getVideoItem() != null) {
            SectionsAdapter sectionsAdapter = (SectionsAdapter) horizontalRecyclerView.getAdapter();
            // The existing adapter marks whether this is the first bind, so binder selection and
            // setup run once per view.
            if (sectionsAdapter == null) {
                sectionsAdapter = new SectionsAdapter<>();
                PageData pageData = (PageData) viewModel.getPageMetaDataLive().getValue();
                // The page type is read only here, so a later change of page type does not swap
                // the binder already added.
                if(pageData != null && pageData.getPageMetaDataType() == PageData.PageDataType.MOVIE){
                    sectionsAdapter.addBinder(new MovieSmartTileBinder(
                            viewModel.getVideoTiles(),
                            gardatixCoordinator,
                            LaunchDarklyManager2.isPreviewVideoEnabled(),
                            viewModel.getGradientBackgroundEvent()));
                } else {
                    sectionsAdapter.addBinder(new VideoTileDelegate(
                            viewModel.getVideoTiles(),
                            gardatixCoordinator,
                            LaunchDarklyManager2.isPreviewVideoEnabled(),
                            viewModel.getGradientBackgroundEvent()));
                }
                // The start position, stable ids and first items are set before the adapter is
                // attached to the view.
                sectionsAdapter.setStartPosition(viewModel.getStartPosition());
                sectionsAdapter.setHasStableIds(true);
                sectionsAdapter.setItems(buildItemList(section));
                horizontalRecyclerView.setAdapter(sectionsAdapter);
                horizontalRecyclerView.setHasFixedSize(true);
            } else {
                sectionsAdapter.setItems(buildItemList(section));
            }
        }
    }

    /**
     * Always returns a one-element list holding the section's video item; callers check beforehand
     * that the item is non-null.
     */
    private static List<Item> buildItemList(SmartTileSection smartTile) {
        List<Item> items = new ArrayList<>();

        items.add(smartTile.getData().getVideoItem());
        return items;
    }

}
