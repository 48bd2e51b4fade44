/*
 * Declares the abstract data-binding base for a settings screen that exposes one RecyclerView,
 * fixed in the constructor, and two bindable variables: the hosting Fragment and a settings view
 * model. The view-model setter is named setSettingsViewModel, so callers must use that name and
 * not setViewModel.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.settings.SettingsViewModel;

public abstract class SettingsFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected Fragment fragment;
    @Bindable
    protected SettingsViewModel viewModel;

    protected SettingsFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable Fragment Fragment);
    public abstract void setSettingsViewModel(@Nullable com.cylara.commonui.components.ui.settings.SettingsViewModel ViewModel);
}
