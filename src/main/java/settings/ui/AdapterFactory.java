package settings.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffSection;

import java.util.List;

import gardatix.coordinator.Coordinator;

/**
 * Given a "component", this method can return an Adapter that manages the creation and binding of
 * all views and view holders to display a given data model (or list of models).
 */
public interface AdapterFactory {

    <V extends BffViewModel> RecyclerView.Adapter createAdapter(RecyclerView parentView,
                                                                int component,
                                                                List<BffSection> layoutSections,
                                                                V viewModel,
                                                                Coordinator coordinator);
}
