/*
 * Binds an activity layout whose root is a drawer, handing the drawer, toolbar and content frame
 * to the base class and keeping the inner linear layout privately. No variables or observable
 * fields are bound, so a rebind only clears the pending flag that the constructor's invalidateAll
 * sets.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.resources3.ResourceIds;

public class ActivityNbcAuthFacebookSignUpBindingImpl extends ActivityNbcAuthFacebookSignUpBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views found by resource id rather than by binding tag: the toolbar goes to slot 2 and the
   * content frame to slot 3 of the array filled by mapBindings.
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // views
  @NonNull
  private final LinearLayout containerLayout;
  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to 0x1.
   */
  private long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(ResourceIds.toolbar, 2);
    sViewsWithIds.put(ResourceIds.contentFrame, 3);
  }

  public ActivityNbcAuthFacebookSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityNbcAuthFacebookSignUpBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]
        , (FrameLayout) bindings[3]
        , (View) bindings[2]
    );
    this.drawer.setTag(null);
    this.containerLayout = (LinearLayout) bindings[1];
    this.containerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock; with no bound expressions nothing else runs, so
    // a call just ends the pending state reported by hasPendingBindings.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
}
