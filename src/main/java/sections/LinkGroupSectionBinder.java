/*
 * Item binder for sections whose component is LINKS_SELECTABLE_GROUP. matches selects those
 * sections, getLayoutId names the layout to inflate, and bind records the list position in the
 * section's analytics before handing the section, view model and coordinator to the layout's
 * binding variables.
 */
package sections;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.nbcu.tve.bravotv.androidtv.R;

import binder.EventHandler;
import binder.ItemBinder;
import gardatix.coordinator.Coordinator;

public class LinkGroupSectionBinder implements ItemBinder<ViewDataBinding, BffSection> {
    private final BffViewModel viewModel;
    private final Coordinator listener;

    public LinkGroupSectionBinder(BffViewModel viewModel, Coordinator listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bff_link_selectable_group_section;
    }

    @Override
    public void bind(ViewDataBinding viewDataBinding, BffSection bffSection,
        EventHandler<BffSection> eventHandler, int position) {

        // The position is written before the section is bound, so the layout reads the updated
        // index; a section without analytics data would fail here.
        bffSection.getAnalyticsData().setPositionIndex(position);
        // These are generated binding-variable ids; an id the layout does not declare makes
        // setVariable return false, and the value is silently dropped.
        viewDataBinding.setVariable(264, bffSection);
        viewDataBinding.setVariable(19, viewModel);
        viewDataBinding.setVariable(360, listener);
    }

    @Override
    public boolean matches(BffSection bffSection) {
        return bffSection != null && bffSection.getComponent() == BffSection.SectionComponent.LINKS_SELECTABLE_GROUP;
    }
}
