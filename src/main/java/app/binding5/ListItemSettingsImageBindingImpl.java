/*
 * Binds one settings list row: the item's drawable goes into an image view, its title becomes that
 * image's content description, and a click on the row is passed to a `SettingsActions` handler
 * together with the row's position and fragment. Each setter, and each property change on the
 * registered settings item, sets a bit in `mDirtyFlags` and requests a rebind. `executeBindings`
 * later takes and clears those bits under the lock. It then updates only the views whose masks
 * match. Position, fragment and handler are not drawn into any view; `handleClick` reads them at
 * click time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.clicks.ClickListener;
import com.cylara.logic.model.SettingsItem;
import app.animation.ImageBindingAdapters;
import app.resources3.BR;
import app.cta.SettingsActions;

public class ListItemSettingsImageBindingImpl extends SettingsItemBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout container;

  // bit 0: settingsItem, 1: fragment, 2: position, 3: click listener,
  // 4: titleText, 5: drawableResourceId, 6: rebind everything
  private long mDirtyFlags = -1L;

  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  public ListItemSettingsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is told to expect 2 bound views: index 0 is the row's LinearLayout and index 1
    // the ImageView handed to the superclass as icon.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ListItemSettingsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots; only slot 0, the settings item, is ever registered.
    super(bindingComponent, root, 1, (ImageView)bindings[1]);

    // Clearing the tag removes the layout tag that mapBindings used to locate the view, so later
    // code sees a plain null tag.
    this.icon.setTag(null);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    clickCallback = new ClickListener(this, 1);
    // Marks everything dirty so the first executeBindings sets the listener, the content
    // description and the drawable.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs 0x40, because every mask in executeBindings includes bit 6, so
      // this one bit already forces every update.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, fed by the updateRegistration call in setSettingsItem; any other slot is
    // ignored.
    switch (localFieldId) {
      case 0: {
        return onSettingsItemChanged((SettingsItem) object, fieldId);
      }
    }
    return false;
  }

  private boolean onSettingsItemChanged(SettingsItem SettingsItem, int fieldId) {
    // BR._all sets bit 0, which is in both the title mask 0x51 and the drawable mask 0x61, so both
    // values are re-read; the two narrower ids below refresh only their own view.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.titleText) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.drawableResourceId) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  public void setFragment(@Nullable Fragment Fragment) {
    this.fragment = Fragment;
    // Bit 1 is in no mask of executeBindings, so this rebind redraws nothing; the fragment is only
    // read when the row is clicked.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  public void setClickListener(@Nullable SettingsActions ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.settingsActions);
    super.requestRebind();
  }

  public void setSettingsItem(@Nullable SettingsItem SettingsItem) {
    // Registering before the field is assigned moves observation to the new item, so its later
    // property changes arrive in onFieldChange as slot 0.
    updateRegistration(0, SettingsItem);
    this.settingsItem = SettingsItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.settingsItem);
    super.requestRebind();
  }

  public void setPosition(@Nullable Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false; a known id with a value of the wrong type fails in the cast inside
    // the matching branch.
    boolean variableSet = true;
    if (BR.settingsItem == variableId) {
        setSettingsItem((SettingsItem) variable);
    } else if (BR.fragment == variableId) {
        setFragment((Fragment) variable);
    } else if (BR.position == variableId) {
        setPosition((Integer) variable);
    } else if (BR.settingsActions == variableId) {
        setClickListener((SettingsActions) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void handleClick(int sourceId, View view) {
    // Fields are read at click time, so a new position, fragment or handler takes effect without a
    // rebind; with no handler the click does nothing.
    Integer position = this.position;
    Fragment fragment = this.fragment;
    SettingsActions viewModel = this.viewModel;
    if (viewModel != null) {
      viewModel.onItemClicked(view, position, fragment);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing the flags in one locked step means a setter that runs during
    // binding leaves fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsItem settingsItem = this.settingsItem;
    // These defaults, 0 and null, are what the views receive when the item is null.
    int settingsItemDrawableResourceId = 0;
    java.lang.String settingsItemTitleText = null;

    // 0x71 covers bits 0, 4, 5 and 6. Example: a titleText change sets only 0x10, which passes
    // 0x51 but gives 0 against 0x61, so only the title is read and the drawable adapter is
    // skipped.
    if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && settingsItem != null) {
                settingsItemTitleText = settingsItem.getTitleText();
            }
            if ((dirtyFlags & 0x61L) != 0 && settingsItem != null) {
                settingsItemDrawableResourceId = settingsItem.getDrawableResourceId();
            }
    }

    if ((dirtyFlags & 0x51L) != 0) {
        // Content description is set only when the build SDK level reported by the binding is at
        // least 4.
        if(getBuildSdkInt() >= 4) {
            this.icon.setContentDescription(settingsItemTitleText);
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {
        ImageBindingAdapters.bindDrawableId(this.icon, settingsItemDrawableResourceId);
    }
    // The listener is attached only when bit 6 is set, which in practice means a full rebind.
    if ((dirtyFlags & 0x40L) != 0) {
        this.container.setOnClickListener(clickCallback);
    }
  }
}
