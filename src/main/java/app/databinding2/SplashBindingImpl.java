/*
 * Binds the splash screen's loading flag to view visibility. setLoading stores the value, marks
 * bit 0 and requests a rebind. executeBindings unboxes the flag and passes it to the frame's
 * visibility and its negation to the indicator's visibility. On a full rebind it also sets the
 * indicator's loading state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

public class SplashBindingImpl extends SplashBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // Only the video and retry button are looked up by id, in slots 3 and 4. Slots 0 to 2 hold the
    // root, the loading view and the frame, out of the 5 given to mapBindings.
    viewIdMap.put(R.id.splashVideoView, 3);
    viewIdMap.put(R.id.retryButtonSplash, 4);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout root;

  // bits: 0 loading, 1 full rebind
  private long dirtyFlags = -1;

  public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.cylara.commonui.widgets.ThreeDotLoadingView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.VideoView) bindings[3]
        );
    this.frame.setTag(null);
    this.loadingView.setTag(null);
    this.root = (android.widget.FrameLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit. It passes both 0x3 and 0x2, so the first pass sets both
      // visibilities and the indicator's loading state.
      dirtyFlags = 0x2L;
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
    // Unknown ids return false. Null is accepted for id 287 because the field is a boxed Boolean.
    if (287 == variableId) {
      setLoading((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoading(@Nullable Boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean loading = mLoading;
    boolean loadingInverse = false;
    boolean loadingBooleanValue = false;

    // safeUnbox turns null into false, so the two values are always opposites. Null or false
    // passes false for the frame and true for loadingView; true does the reverse.
    if ((dirtyFlags & 0x3L) != 0) {
      // read !(safeUnbox(loading))
      loadingInverse = !(androidx.databinding.ViewDataBinding.safeUnbox(loading));
      // read safeUnbox(loading)
      loadingBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(loading);
    }

    if ((dirtyFlags & 0x3L) != 0) {

      com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.frame, loadingBooleanValue);
      com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.loadingView, loadingInverse);
    }
    // Only a full rebind calls setLoading(true) on the indicator. Later setLoading calls on this
    // binding change only the two visibilities.
    if ((dirtyFlags & 0x2L) != 0) {

      com.cylara.commonui.widgets.ThreeDotLoadingView.setLoading(this.loadingView, true);
    }
  }
}
