/*
 * Binds a placeholder layout of two ShimmerView views inside a ConstraintLayout root, with no
 * variables and no observed fields. The binding only locates the views and clears its dirty state,
 * so executeBindings has nothing to write.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.shimmer.ShimmerView;
import com.nbcu.tve.bravotv.androidtv.R;

public class ShimmerLayoutBindingImpl extends ShimmerViewsBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewIdMap = new SparseIntArray();

   static {
      // Both shimmer views are found by id and placed in slots 1 and 2 of the three-slot array;
      // slot 0 is the root.
      viewIdMap.put(R.id.shimmer_image, 1);
      viewIdMap.put(R.id.shimmer_title, 2);
   }

   @NonNull
   private final ConstraintLayout rootLayout;

   private long dirtyFlags = -1;

   public ShimmerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
   }

   private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // The local field count is 0 because nothing is observed, which is why onFieldChange always
      // returns false.
      super(bindingComponent, root, 0, (ShimmerView) bindings[1],
         (ShimmerView) bindings[2]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // One bit is enough here because the only pending work is clearing the flag. It keeps
         // hasPendingBindings true until the next executeBindings runs.
         dirtyFlags = 0x1L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0;
      }
   }
}
