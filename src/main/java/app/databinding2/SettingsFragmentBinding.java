/*
 * Declares the settings screen's views, a container frame and a horizontal list, and two bindable
 * inputs, the settings view model and a point. Only setSettings is abstract here.
 * SettingsFragmentBindingImpl defines setPoint itself and binds both views from the view model.
 */
package app.databinding2;

import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrowseFrameLayout container;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @Bindable
  protected SettingsViewModel2 mSettings;

  @Bindable
  protected Point mPoint;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrowseFrameLayout container, HorizontalRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setSettings(@Nullable SettingsViewModel2 settings);
}
