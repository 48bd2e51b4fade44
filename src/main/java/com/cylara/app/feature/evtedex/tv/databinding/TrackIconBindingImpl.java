/*
 * Binds one track row so the title text follows the normalized name of the current track model.
 * Setting the model marks bit 0x1, invalidateAll marks bit 0x2, and either request schedules a
 * rebind; executeBindings then takes and clears the flags under the instance lock and rewrites the
 * title whenever either bit is set.
 */
package com.cylara.app.feature.evtedex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import com.cylara.app.feature.evtedex.tv.ViewIds;
import com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel;

public class TrackIconBindingImpl extends TrackIconBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by ID, in slot 2; the title is slot 1 and is picked out during
    // mapping by its layout tag, which the constructor then clears.
    sViewsWithIds.put(ViewIds.icon, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  private long pendingFlags = -1;

  public TrackIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long pendingFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared in one locked step, so a request that arrives during the
      // rebind sets fresh bits and is not lost.
      pendingFlags = this.pendingFlags;
      this.pendingFlags = 0;
    }
    String normalizedName = null;
    com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel iconState = this.iconState;

    // Mask 0x3 covers both request bits: after setIconState the word is 0x1, after invalidateAll
    // 0x2, and either gives a non-zero result; a null model leaves normalizedName null and that
    // null is passed on to the title.
    if ((pendingFlags & 0x3) != 0) {
      if (iconState != null) {
        normalizedName = iconState.getNormalizedName();
      }
    }

    if ((pendingFlags & 0x3) != 0) {
        TextViewBindingAdapter.setText(this.title, normalizedName);
    }
  }

  @Override
  public void setIconState(@Nullable PlayerTrackModel iconState) {
    this.iconState = iconState;
    synchronized(this) {
        pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconState);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return pendingFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          pendingFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      if (BR.iconState == variableId) {
          setIconState((PlayerTrackModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  private TrackIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
