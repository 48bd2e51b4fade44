/*
 * Exposes a layout whose root is a leanback BrowseFrameLayout holding a recycler view, both
 * received from a subclass constructor and kept as final fields. The bindable
 * SettingsAboutViewModel field is left for subclasses to set through the abstract setViewModel,
 * which takes a nullable view model.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

public abstract class FragmentSettingsAboutTvBinding extends ViewDataBinding {
  @NonNull
  public final NBCRecyclerView recyclerView;

  @NonNull
  public final BrowseFrameLayout rootLayout;

  @Bindable
  protected SettingsAboutViewModel viewModel;

  protected FragmentSettingsAboutTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout rootLayout, NBCRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable SettingsAboutViewModel viewModel);
}
