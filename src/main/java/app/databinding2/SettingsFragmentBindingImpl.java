/*
 * Binds the settings view model to the settings screen. The model's gradient background event
 * leads to a LiveData of gradient backgrounds, whose current value recolors the container. The
 * model itself is handed to the list. A full rebind also adds spacing decoration to the list. Two
 * observed sources use local field ids: 0 for the gradient LiveData and 1 for the view model. A
 * change from either sets a dirty bit for the next pass.
 */
package app.databinding2;

import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.adapter.SettingsBindingAdapter;
import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;
import com.nbcu.tve.bravotv.androidtv.R;

public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // No views are looked up by id. The 2 given to mapBindings sizes the array to slot 0, the
    // container, and slot 1, the list.
    viewIdMap = null;
  }

  // bits: 0 gradient background data, 1 settings, 3 full rebind
  private long dirtyFlags = -1;

  public SettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  private SettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count, which gives the observable slots 0 and 1 used by
    // updateLiveDataRegistration and updateRegistration.
    super(bindingComponent, root, 2
        , (BrowseFrameLayout) bindings[0]
        , (com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView) bindings[1]
        );
    this.container.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is bit 3, the full-rebind bit. It belongs to masks 0xb, 0xa and 0x8, so the first pass
      // sets the background, binds the settings and adds the decoration.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (78 == variableId) {
      setPoint((Point) variable);
    }
    else if (274 == variableId) {
      setSettings((SettingsViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPoint(@Nullable Point Point) {
    this.mPoint = Point;
  }
  @Override
  public void setSettings(@Nullable SettingsViewModel2 Settings) {
    // Slot 1 is registered before the field is stored, so later whole-object change notices from
    // this view model reach onSettingsChanged through onFieldChange.
    updateRegistration(1, Settings);
    this.mSettings = Settings;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(274);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId tells which observed source changed. Ids other than 0 and 1 are ignored and
    // return false.
    switch (localFieldId) {
      case 0 :
        return onDataChanged((androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground>) object, fieldId);
      case 1 :
        return onSettingsChanged((com.cylara.nbctvapp.ui.settings.SettingsViewModel2) object, fieldId);
    }
    return false;
  }
  private boolean onDataChanged(androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> Data, int fieldId) {
    // A fieldId of 0 marks a change of the whole observed value. For the LiveData that sets bit 0,
    // so the container background is rebound.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSettingsChanged(com.cylara.nbctvapp.ui.settings.SettingsViewModel2 Settings, int fieldId) {
    // Only whole-object changes of the view model (fieldId 0) are tracked. A change reported for a
    // single property returns false and leaves the bindings unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.cylara.nbctvapp.ui.settings.SettingsViewModel2 settings = mSettings;
    androidx.lifecycle.LiveData<com.cylara.commonui.components.ui.main.helper.GradientBackground> data = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent settingsGradientBackgroundEvent = null;
    com.cylara.commonui.components.ui.main.helper.GradientBackground dataGetValue = null;

    // 0xb is bits 0, 1 and 3, so a new LiveData value, a new settings object or a full rebind
    // re-walks settings to event to LiveData. A null anywhere on that chain leaves data null, and
    // null reaches the background adapter.
    if ((dirtyFlags & 0xbL) != 0) {
      if (settings != null) {
        // read settings.gradientBackgroundEvent
        settingsGradientBackgroundEvent = settings.getGradientBackgroundEvent();
      }

      if (settingsGradientBackgroundEvent != null) {
        // read settings.gradientBackgroundEvent.gradientBackground
        data = settingsGradientBackgroundEvent.getGradientBackground();
      }
      // Registering each pass keeps slot 0 observing whichever LiveData the current view model
      // exposes, including null when the chain breaks.
      updateLiveDataRegistration(0, data);


      if (data != null) {
        // read settings.gradientBackgroundEvent.gradientBackground.getValue()
        dataGetValue = data.getValue();
      }
    }

    if ((dirtyFlags & 0xbL) != 0) {

      com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.changeBackgroundOnGradientChange(this.container, dataGetValue);
    }
    // 0xa is settings or full rebind. A LiveData value change alone skips the list: flags of 0x1
    // pass 0xb but not 0xa, so only the container background changes.
    if ((dirtyFlags & 0xaL) != 0) {

      SettingsBindingAdapter.bindSettings(this.recyclerView, settings);
    }
    if ((dirtyFlags & 0x8L) != 0) {

      // Runs only on full rebind. It passes cell spacing and horizontal padding from dimension
      // resources, with 0f between them.
      com.cylara.nbctvapp.widget.gridview.ItemDecorationBindingAdapter.addDecoratorToRecyclerView(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.settings_cell_spacing), 0f, this.recyclerView.getResources().getDimension(R.dimen.settings_horizontal_padding));
    }
  }
}
