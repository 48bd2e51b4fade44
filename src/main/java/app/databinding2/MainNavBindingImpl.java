/*
 * Binds the main navigation screen to a MainViewModel2 and a settings title string. Each setter
 * stores its value, sets its own dirty bit (0x1 for the model, 0x2 for the title), notifies its
 * property id and requests a rebind. executeBindings snapshots and clears the bits under the lock
 * and redoes only the matching parts. Nothing inside the model is observed, so the views change
 * only when a setter or invalidateAll runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.databinding.MainScreenBinding;
import com.cylara.nbctvapp.ui.main.helper.MenuItem2;
import com.cylara.nbctvapp.ui.main.viewmodel.MainViewModel2;
import com.nbcu.tve.bravotv.androidtv.R;

public class MainNavBindingImpl extends MainScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot that mapBindings fills for that id, and the private constructor
    // casts slots by these numbers, so adding a view means updating both.
    sViewsWithIds.put(R.id.main_frame, 1);
    sViewsWithIds.put(R.id.contentFrame, 2);
    sViewsWithIds.put(R.id.menu_container, 3);
    sViewsWithIds.put(R.id.home, 4);
    sViewsWithIds.put(R.id.shows, 5);
    sViewsWithIds.put(R.id.live, 6);
    sViewsWithIds.put(R.id.networks, 7);
    sViewsWithIds.put(R.id.more, 8);
    sViewsWithIds.put(R.id.peacock, 9);
    sViewsWithIds.put(R.id.search, 10);
    sViewsWithIds.put(R.id.search_header, 11);
    sViewsWithIds.put(R.id.settings_title, 12);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;

  public MainNavBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MainNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the tagged root; slots 1 to 12 are the views found by id.
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[4],
        (TextView) bindings[6], (BrowseFrameLayout) bindings[1], (BrowseFrameLayout) bindings[3],
        (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[9],
        (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12],
        (TextView) bindings[5]);
    // Slot 0 is the root FrameLayout. Clearing its tag removes the layout's binding tag, and
    // setRootTag then tags the root with this binding.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit and is part of both masks in executeBindings, so every listener
      // and the title are set again.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // These ids must match the ones the setters pass to notifyPropertyChanged; any other id
    // returns false and changes nothing.
    if (373 == variableId) {
      setViewModel((MainViewModel2) variable);
    } else if (287 == variableId) {
      setSettingsTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel2 viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(373);
    super.requestRebind();
  }

  @Override
  public void setSettingsTitle(@Nullable String settingsTitle) {
    this.mSettingsTitle = settingsTitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed (the local field count is 0), so every change arrives through a setter.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String settingsTitle = mSettingsTitle;
    MainViewModel2 viewModel = mViewModel;
    // 0x5 is the model bit or the full-rebind bit, so a title-only change (0x2) leaves the
    // listeners as they are.
    if ((dirtyFlags & 0x5L) != 0) {
      // A click on a menu item selects it.
      setMenuClick(this.home, viewModel, MenuItem2.HOME);
      setMenuClick(this.shows, viewModel, MenuItem2.SHOWS);
      setMenuClick(this.live, viewModel, MenuItem2.LIVE);
      setMenuClick(this.networks, viewModel, MenuItem2.NETWORKS);
      setMenuClick(this.more, viewModel, MenuItem2.MORE);
      setMenuClick(this.peacock, viewModel, MenuItem2.PEACOCK);
      setMenuClick(this.search, viewModel, MenuItem2.SEARCH);
    }
    // 0x6 is the title bit or the full-rebind bit, so a model-only change (0x1) leaves the title
    // text and visibility untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      // No title hides the title view, so the menu row shows alone.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsTitleView, settingsTitle);
      this.settingsTitleView.setVisibility(settingsTitle == null ? View.GONE : View.VISIBLE);
    }
  }

  private static void setMenuClick(View view, @Nullable MainViewModel2 viewModel, MenuItem2 menuItem) {
    // Each listener captures the model and the item at bind time. A null model clears the
    // listener, so clicks on that item then do nothing.
    view.setOnClickListener(viewModel == null ? null : v -> viewModel.selectMenuItem(menuItem, true));
  }
}
