/*
 * Holds a TorvaLorViewModel variable for a layout whose only mapped view is its root frame, and
 * binds nothing to it. setViewModel stores the model, sets dirty bit 0x1, notifies BR.viewModel
 * and requests a rebind. executeBindings then just clears the flags. invalidateAll sets bit 0x2
 * and requests a rebind the same way, so hasPendingBindings is true only between a set or
 * invalidate and the next execution.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.torvalor.TorvaLorViewModel;

/**
 * Binding for the tv_show_home_cta_hero layout (the show home's hero CTA, included in the show
 * home screen): it holds the screen's favorite view model; its layout binds no view to it.
 */
public class TvShowHomeCtaHeroBinding extends ViewDataBinding {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray sparseIntArray = null;

  // views
  @NonNull
  private final FrameLayout frame;

  @Bindable
  @Nullable
  protected TorvaLorViewModel mViewModel;

  /**
   * Starts at -1 so that every bit is set and hasPendingBindings reports true until the first
   * execution clears it.
   */
  private long dirtyFlags = -1l;

  public TvShowHomeCtaHeroBinding(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sparseIntArray));
  }

  private TvShowHomeCtaHeroBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Zero local fields means no observable is ever registered, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0);
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable final TorvaLorViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Nullable
  public TorvaLorViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; for any other id the binding is left unchanged and the method
    // returns false.
    if (BR.viewModel == variableId) {
      setViewModel((TorvaLorViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2l;
    }
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }
}
