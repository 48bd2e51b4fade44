/*
 * Binds a settings screen whose drawer holds a card with a toolbar include and a container with
 * two detail includes, and routes three variables into those includes. Setters store a variable,
 * set its dirty bit and request a rebind. executeBindings later takes a snapshot of the bits,
 * pushes only the affected values into the included bindings and then runs their own pending
 * bindings. The expanded flag feeds both detail panels in the same pass with opposite values.
 * Every read and write of the dirty bits goes through this object's monitor.
 */
package app.binding5;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.config2.EnvConfig;
import app.cta.VideoPlaybackPreferences;
import app.resources3.BR;
import app.resources3.ResourceIds2;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

public class ActivitySettingsDetailBindingImpl extends BrandDimOverlayBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private final VisibilityBinding mCaptionsDetail;

  @NonNull
  private final LinearLayout mSettingsContainer;

  /**
   * Dirty bits: 0x1 and 0x2 for local fields 0 and 1, 0x4 providers, 0x8 viewModelItem, 0x10
   * expanded, 0x20 full rebind. The constructor's invalidateAll overwrites this initial value with
   * 0x20, which every mask in executeBindings includes.
   */
  private long mDirtyFlags = -1L;

  public ActivitySettingsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 drawer, 1 settings container, 2 card, 3 toolbar include, 4 playback detail
    // include, 5 captions detail include, matching the slot numbers in sIncludes.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySettingsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are reserved for observed objects. The casts depend on the slot order
    // above, so reordering slots breaks the constructor.
    super(bindingComponent, root, 3, (DrawerLayout) bindings[0], (PlaybackSettingsBaseBinding) bindings[4], (ToolbarBindingBase) bindings[3], (CardView) bindings[2]);
    this.drawer.setTag(null);
    this.mSettingsContainer = (LinearLayout) bindings[1];
    this.mSettingsContainer.setTag(null);
    this.mCaptionsDetail = (VisibilityBinding) bindings[5];
    // Registers each include as a child, so its rebind requests are routed through this binding.
    setContainedBinding(this.mCaptionsDetail);
    setContainedBinding(this.navigationView);
    setContainedBinding(this.header);
    this.card.setTag(null);
    setRootTag(root);
    // Schedules the first full bind. It must come last because it touches the included bindings
    // assigned above.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending if any own bit is set, or if any of the three includes still has work.
      if (mDirtyFlags != 0) return true;
    }
    if (header.hasPendingBindings()) return true;
    if (navigationView.hasPendingBindings()) return true;
    if (mCaptionsDetail.hasPendingBindings()) return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x20 alone satisfies every mask in executeBindings.
        mDirtyFlags = 32;
    }
    header.invalidateAll();
    navigationView.invalidateAll();
    mCaptionsDetail.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids map to dirty bits 0x1, 0x2 and 0x4. Returning true makes the base class
    // schedule a rebind.
    switch (localFieldId) {
      case 0: {
        return onChangePlaybackDetail((PlaybackSettingsBaseBinding) object, fieldId);
      }
      case 1: {
        return onChangeCaptionsDetail((ToolbarBindingBase) object, fieldId);
      }
      case 2: {
        return onChangeViewModel((SettingsColorViewModel) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangePlaybackDetail(PlaybackSettingsBaseBinding PlaybackDetail, int fieldId) {
    // Only a whole-object change (BR._all) marks the bit. Other property ids return false and
    // cause no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCaptionsDetail(ToolbarBindingBase CaptionsDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(SettingsColorViewModel ViewModel, int fieldId) {
    // Shares bit 0x4 with setProviders, so a whole-object change on the registered providers
    // reruns the captions state binding.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwarded to every include, so they observe with the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
    navigationView.setLifecycleOwner(lifecycleOwner);
    mCaptionsDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids this layout does not declare, so callers can tell the id was not
    // handled.
    boolean variableSet = true;
    if (BR.viewModelItem == variableId) {
      setViewModelItem((VideoPlaybackPreferences) variable);
    }
    else if (BR.expanded == variableId) {
      // A null value for expanded throws when the Boolean is unboxed into setExpanded's primitive
      // parameter.
      setExpanded((Boolean) variable);
    }
    else if (BR.providers == variableId) {
      setProviders((SettingsColorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.expanded);
    super.requestRebind();
  }

  @Override
  public void setViewModelItem(@Nullable VideoPlaybackPreferences ViewModelItem) {
    this.viewModelItem = ViewModelItem;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModelItem);
    super.requestRebind();
  }

  @Override
  public void setProviders(@Nullable SettingsColorViewModel Providers) {
    // Moves the slot-2 observer from any previous view model to this one, so later whole-object
    // changes on it set 0x4.
    updateRegistration(2, Providers);
    this.providers = Providers;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.providers);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VideoPlaybackPreferences viewModelItem = this.viewModelItem;
    boolean expanded = this.expanded;
    SettingsColorViewModel providers = this.providers;
    // The playback detail is shown exactly when the captions detail is not.
    boolean expandedBooleanFalse = (dirtyFlags & 0x30L) != 0 ? !expanded : false;

    if ((dirtyFlags & 0x24L) != 0) {
      this.mCaptionsDetail.setViewModelState(providers);
    }
    // Example: expanded true gives the captions detail true and the playback detail false.
    if ((dirtyFlags & 0x30L) != 0) {
      this.mCaptionsDetail.setVisible(expanded);
      this.navigationView.setVisible(expandedBooleanFalse);
    }
    // 0x28 means viewModelItem changed or a full rebind. A null item is passed through unchanged.
    if ((dirtyFlags & 0x28L) != 0) {
      this.navigationView.setState(viewModelItem);
    }
    // Only invalidateAll sets 0x20, so the brand title is read once per full rebind and never
    // after a setter.
    if ((dirtyFlags & 0x20L) != 0) {
      this.header.setTitle(EnvConfig.getInstance().getLabelingBrandName());
    }
    // Includes run their pending bindings on every pass, after the parent has pushed new values
    // into them.
    executeBindingsOn(this.header);
    executeBindingsOn(this.navigationView);
    executeBindingsOn(this.mCaptionsDetail);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Slot 1, the settings container, holds the two detail layouts at slots 4 and 5.
    sIncludes.setIncludes(1, 
        new String[] {"settings_playback_detail", "settings_closed_captions_detail"},
        new int[] {4, 5},
        new int[] {ResourceIds2.settings_playback_detail,
          ResourceIds2.settings_closed_captions_detail});
    // Slot 2, the card, holds the toolbar layout at slot 3.
    sIncludes.setIncludes(2, 
        new String[] {"view_toolbar"},
        new int[] {3},
        new int[] {ResourceIds2.view_toolbar});
    sViewsWithIds = null;
  }
}
