/*
 * Binds shelf sections to the section layout and, before each bind, writes analytics data into the
 * section and its items. matches accepts SHELF and ON_AIR_NOW_SHELF sections, and bind casts every
 * accepted one to ShelfSection. The tile adapters in this package later read the parent analytics
 * links set here through getParentAnalyticsData() when they build preview analytics.
 */
package com.cylara.nbctvapp.ui.bffcomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.adapter.AdapterEvents;
import com.cylara.commonui.components.base.adapter.ItemType;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.data.model.api.bff.Section;
import com.cylara.data.model.api.bff.ShelfSection;
import com.nbcu.tve.bravotv.androidtv.R;

public class BffSectionAdapter implements ItemType<ViewDataBinding, Section> {

    private final BffViewModel viewModel;
    private final GardatixCoordinator gardatixCoordinator;

    public BffSectionAdapter(BffViewModel viewModel, GardatixCoordinator gardatixCoordinator) {
        this.viewModel = viewModel;
        this.gardatixCoordinator = gardatixCoordinator;
    }

    @Override
    public void bind(ViewDataBinding binding, Section item, AdapterEvents<Section> listener, int sectionPosition) {
        ShelfSection section = (ShelfSection) item;
        
        // Analytics are applied before the variables are set so the bound views see the updated
        // data; the model objects are changed in place on every bind.
        applyAnalytics(section, sectionPosition);
        binding.setVariable(289, section);
        binding.setVariable(20, viewModel);
        binding.setVariable(376, gardatixCoordinator);
    }

    @Override
    public boolean matches(Section item) {
        return item.getComponent() == Section.ComponentType.SHELF 
                || item.getComponent() == Section.ComponentType.ON_AIR_NOW_SHELF;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_section;
    }

    private void applyAnalytics(ShelfSection section, int sectionPosition) {
        section.getAnalyticsData().setPositionIndex(sectionPosition);
        // The data list title is the default title; when shelf analytics exist, their list title
        // replaces it.
        section.getAnalyticsData().setTitle(section.getData().getListTitle());
        if (section.getShelfAnalytics() != null) {
            section.getAnalyticsData().setTitle(section.getShelfAnalytics().getListTitle());
            section.getAnalyticsData().setSponsoredContent(section.getShelfAnalytics().isSponsoredContent());
            section.getAnalyticsData().setSponsorName(section.getShelfAnalytics().getSponsorName());
            section.getAnalyticsData().setMachineName(section.getShelfAnalytics().getMachineName());

        }

        // Null entries are skipped but still count toward the indexes: for items [A, null, B], A
        // gets index 0 and B gets 2. Each non-null item receives the section's analytics object as
        // its parent, along with the section's playlist machine name.
        for (int i = 0; i < section.getData().getItems().size(); i++) {
            if (section.getData().getItems().get(i) != null) {
                section.getData().getItems().get(i).getAnalyticsData().setPositionIndex(i);
                section.getData().getItems().get(i).getAnalyticsData().setParentAnalyticsData(section.getAnalyticsData());
                section.getData().getItems().get(i).setPlaylistMachineName(section.getData().getPlaylistMachineName());
            }
        }

    }
}
