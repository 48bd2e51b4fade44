/*
 * Binds three plain values, enabled, selected and a progress fraction, to a linear layout that
 * holds a track view and a fill view whose weights add up to one. Each setter stores its value,
 * marks one bit in mDirtyFlags and requests a rebind. executeBindings then recomputes only what
 * the marked bits need. No LiveData is observed, so field changes never start a pass.
 */
package app.databinding6;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.resources18.BindingVariables;
import app.resources18.DrawableIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ProgressBarBinding extends ProgressBindingBase {

  // includes
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // views + ids
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // variables
  @NonNull
  private final LinearLayout layoutRoot;
  @NonNull
  private final View progressTrack;
  @NonNull
  private final View progressFill;

  // init
  public ProgressBarBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }

  private ProgressBarBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // With zero local fields the binding observes nothing and depends on the setters alone.
    super(_bindingComponent, _root, 0);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.progressTrack = (View) bindings[1];
    this.progressTrack.setTag(null);
    this.progressFill = (View) bindings[2];
    this.progressFill.setTag(null);
    setRootTag(_root);
    // Bit 8 is part of every mask, so the first pass applies all three values from their Java
    // defaults.
    invalidateAll();
  }

  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Bits: 1 enabled, 2 selected, 4 progress, 8 full refresh; only bit 8 is set here.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because no observable fields are registered.
    return false;
  }

  // progress
  @Override
  public void setProgress(float Progress) {
    // No range check: the value goes straight into the weights computed in executeBindings.
    this.progress = Progress;
    synchronized (this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BindingVariables.progress);
    super.requestRebind();
  }

  // enabled
  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.enabled);
    super.requestRebind();
  }

  // selected
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized (this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.selected);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.enabled == variableId) {
      // Each branch unboxes its argument, so a null Boolean or Float throws NullPointerException;
      // an unknown id returns false.
      setEnabled((Boolean) variable);
    } else if (BindingVariables.selected == variableId) {
      setSelected((Boolean) variable);
    } else if (BindingVariables.progress == variableId) {
      setProgress((Float) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // executeBindings
  @Override
  protected void executeBindings() {
    long prevDirtyFlags;
    // The flags are copied and cleared under the lock, and the three values are then read outside
    // it.
    synchronized (this) {
      // prevDirtyFlags
      prevDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    boolean enabled = this.enabled;
    boolean selected = this.selected;
    float progress = this.progress;

    // contentDescription
    String layoutRootProgressScalePercentage = null;
    // track background
    Drawable progressTrackConfigDrawable;
    // 0xa is the selected bit 2 plus the refresh bit 8.
    if ((prevDirtyFlags & 0xaL) != 0) {
      if (selected) {
        prevDirtyFlags |= 0x20L;
      } else {
        prevDirtyFlags |= 0x10L;
      }
      Context context;
      int drawableId;
      if (selected) {
        context = progressTrack.getContext();
        drawableId = DrawableIds.progress_bar_red_selector;
      } else {
        context = progressTrack.getContext();
        drawableId = DrawableIds.progress_bar_blue_selector;
      }
      // When selected, the red selector drawable is used, otherwise the blue one; both are
      // resolved from the track's context.
      progressTrackConfigDrawable = AppCompatResources.getDrawable(context, drawableId);
    } else {
      progressTrackConfigDrawable = null;
    }
    // remaining weight of the fill view
    float progressFillProgressScaleWeight;
    if ((prevDirtyFlags & 0xcL) != 0) {
      layoutRootProgressScalePercentage = String.valueOf(progress);
      // Example: progress 0.25 gives the content description "0.25", a track weight of 0.25 and a
      // fill weight of 0.75; nothing is clamped, so 1.5 would give a fill weight of -0.5.
      progressFillProgressScaleWeight = 1.0f - progress;
    } else {
      progressFillProgressScaleWeight = 0f;
    }
    // batch finished
    if ((prevDirtyFlags & 0xcL) != 0) {
      // The content description is written only when the build SDK level reported by the binding
      // library is at least 4.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        layoutRoot.setContentDescription(layoutRootProgressScalePercentage);
      }
      ViewBindingAdapters.bindProgressWeight(this.progressTrack, progress);
      ViewBindingAdapters.bindProgressWeight(this.progressFill, progressFillProgressScaleWeight);
    }
    // Enabled, under mask 0x9, sets the visibility of the whole layout.
    if ((prevDirtyFlags & 0x9L) != 0) {
      ViewBindingAdapterKt.setVisible(this.layoutRoot, enabled);
    }
    if ((prevDirtyFlags & 0xaL) != 0) {
      ViewBindingAdapter.setBackground(this.progressTrack, progressTrackConfigDrawable);
    }
  }
}
