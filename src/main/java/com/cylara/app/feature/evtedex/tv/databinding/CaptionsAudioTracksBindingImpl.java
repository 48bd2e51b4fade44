/*
 * Concrete binding for the captions and audio-tracks panel. The private constructor takes the
 * views that mapBindings located, reads them from the array by fixed index and asks for a first
 * rebind. Nothing in the layout reads the view model, so setting it only stores the reference and
 * a rebind only clears the pending flag word, which is always read and written under the instance
 * lock.
 */
package com.cylara.app.feature.evtedex.tv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import com.cylara.app.feature.evtedex.tv.ViewIds;
import com.cylara.nbctvapp.ui.player.galtelix.GalteLixViewModel;

public class CaptionsAudioTracksBindingImpl extends CaptionsAudioTracksBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 of the mapped array is the root layout, so these four views take slots 1 to 4; the
    // size 5 passed to mapBindings must cover the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.captions_title, 1);
    sViewsWithIds.put(ViewIds.captions_list, 2);
    sViewsWithIds.put(ViewIds.audio_tracks_title, 3);
    sViewsWithIds.put(ViewIds.audio_tracks_list, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starting at -1 sets every bit, so hasPendingBindings is true until the first rebind runs.
   */
  private long pendingFlags = -1;

  public CaptionsAudioTracksBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.pendingFlags = 0;
    }
  }

  @Override
  public void setGalteLix(@Nullable GalteLixViewModel galteLix) {
    this.galteLix = galteLix;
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
      if (BR.galteLix == variableId) {
          setGalteLix((GalteLixViewModel) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  private CaptionsAudioTracksBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is reversed from the parameter order: slot 4 is the audio list and slot 1 the
    // captions title.
    super(bindingComponent, root, 0
        , (androidx.leanback.widget.VerticalGridView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.leanback.widget.VerticalGridView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
