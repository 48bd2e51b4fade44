/*
 * Item binder for smart-tile sections. It accepts sections whose component is SMART_TILE, writes
 * the list position and a fixed title into the section's analytics, and then passes the section,
 * the view model and the coordinator into the smarttile_section layout binding.
 */
package app.bff.binding;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.nbcu.tve.bravotv.androidtv.R;

import events.EventHandler;
import binder.ItemBinder;

import gardatix.coordinator.Coordinator;

public class SmartTileSectionDelegate implements ItemBinder<ViewDataBinding, BffSection> {

    private final BffViewModel viewModel;
    private final Coordinator gardatixCoordinator;

    public SmartTileSectionDelegate(BffViewModel viewModel, Coordinator gardatixCoordinator) {
        this.viewModel = viewModel;
        this.gardatixCoordinator = gardatixCoordinator;
    }

    /**
     * Changes the analytics objects in place, so each bind overwrites the position from the last
     * one. The video item is set to index 0 and gets the section's analytics as its parent, which
     * VideoTileDelegate later reads for preview analytics.
     */
    private void setupAnalytics(SmartTileSection section, int position) {
        section.getAnalyticsData().setPositionIndex(position);
        section.getAnalyticsData().setTitle("Smart Tile");
        // The nested item is skipped when the section has no data or video item.
        if (section.getData() == null || section.getData().getVideoItem() == null) {
            return;
        }
        section.getData().getVideoItem().getAnalyticsData().setPositionIndex(0);
        section.getData().getVideoItem().getAnalyticsData().setParentAnalyticsData(section.getAnalyticsData());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.smarttile_section;
    }

    @Override
    public void bind(ViewDataBinding binding, BffSection item, EventHandler<BffSection> itemEventHandler, int pos) {
        // The cast depends on accepts having let only SMART_TILE sections through; any other
        // subtype throws ClassCastException here.
        SmartTileSection bffSection = (SmartTileSection) item;
        setupAnalytics(bffSection, pos);

        // generated data-binding variable ids
        binding.setVariable(308, bffSection);
        binding.setVariable(19, viewModel);
        binding.setVariable(360, gardatixCoordinator);
    }

    @Override
    public boolean accepts(BffSection item) {
        return item != null && item.getComponent() == BffSection.SectionComponent.SMART_TILE;
    }
}
