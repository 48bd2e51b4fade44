/*
 * Binds a VideoItem to a tile that shows a label badge, a watched-state label and an included
 * progress view. Setting the item, a full invalidation or a change in the included binding each
 * set a bit in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock. When a new item or a full invalidation is pending, it reads the item's VideoTile
 * and pushes its values into the views and the include, which is re-bound on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ui.components.VisibilityBinding;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;
import com.nbcu.tve.bravotv.androidtv.R;

public class ProgressTileBindingImpl extends VideoStoryProvider {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes;
   @Nullable
   private static final SparseIntArray viewIdMap;
   @NonNull
   private final RelativeLayout rootLayout;
   @NonNull
   private final TextView labelView;
   /**
    * Bits: 0x1 the included binding changed, 0x2 a new item, 0x4 a full invalidation. It starts
    * with every bit set (-1) until the constructor's invalidateAll narrows it to 0x4.
    */
   private long dirtyFlags = -1;

   static {
      // Four slots: 0 the root RelativeLayout, 1 the label view, 2 the title text, and 3 the
      // included view_progress_watched layout, which sits inside the view in slot 0.
      includes = new ViewDataBinding.IncludedLayouts(4);
      includes.setIncludes(0, new String[]{
         "view_progress_watched"
      }, new int[]{3}, new int[]{R.layout.view_progress_watched});
      // Null means no view is looked up by id; every slot is matched through the layout's tags.
      viewIdMap = null;
   }

   public ProgressTileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      this(bindingComponent, root,
         ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
   }

   private ProgressTileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Passes 1 as the local field count because the include is the one observed object, watched
      // as local field 0.
      super(bindingComponent, root, 1, (TextView) bindings[2],
         (VisibilityBinding) bindings[3]);
      this.titleText.setTag(null);
      this.rootLayout = (RelativeLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.labelView = (TextView) bindings[1];
      this.labelView.setTag(null);
      setContainedBinding(this.actionView);
      setRootTag(root);
      // Called last, after every view field is assigned, because the first rebind reads them.
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs. 0x4 alone passes the (flags & 0x6) test in executeBindings and
         // rebinds every view, and the include is invalidated too so both refresh together.
         dirtyFlags = 0x4L;
      }
      actionView.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      // Pending work in the include counts as pending here, since executeBindings also runs the
      // include's bindings.
      if (actionView.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            return onChildChanged((VisibilityBinding) object, fieldId);
      }
      return false;
   }

   /**
    * Only field id 0 from the include sets 0x1; other ids return false and mark nothing. Because
    * executeBindings tests 0x6, a lone 0x1 rewrites no view of this layout and reaches only the
    * include through executeBindingsOn.
    */
   private boolean onChildChanged(VisibilityBinding Child, int childId) {
      switch (childId) {
         case 0: {
            synchronized (this) {
               dirtyFlags |= 0x1L;
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwards the owner so the include observes with the same lifecycle as this binding.
      actionView.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only id 350 is accepted and routed to setItem; any other id returns false so the caller
      // knows the variable is not part of this layout.
      if (350 == variableId) {
         setItem((VideoItem) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setItem(@Nullable VideoItem Item) {
      // The item is not registered for observation, so changes inside it are not seen until
      // setItem runs again or the binding is invalidated.
      this.item = Item;
      synchronized (this) {
         dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(350);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         // Snapshot and reset under the lock, so a setter running during the bind sets fresh bits
         // for the next pass instead of having them cleared.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      boolean showProgress = false;
      String labelString = null;
      boolean watchComplete = false;
      boolean labelStringnonNull = false;
      float progressValue = 0f;
      // Read once into a local so the whole pass uses one item even if setItem runs meanwhile.
      VideoItem Item = this.item;

      if ((dirtyFlags & 0x6L) != 0) {


            // With a null item or a null tile, every value keeps its default: null label, both
            // flags false and progress 0.
            if (Item != null) {
               // read Item.videoTile
               VideoTile VideoTile = Item.getVideoTile();


               // Example: a tile with label badge "New", 0.5 viewed and not in watched state gives
               // the title text "New" with visibility true, the label view visibility false, and
               // 0.5 passed to the include.
               if (VideoTile != null) {
                  // read Item.videoTile.shouldShowProgress()
                  showProgress = VideoTile.shouldShowProgress();
                  watchComplete = VideoTile.isInWatchedState();
                  progressValue = VideoTile.getPercentViewed();
                  labelString = VideoTile.getLabelBadge();
               }

            // read Item.videoTile.labelString != null
            labelStringnonNull = (labelString) != (null);
         }
      }
      // Same mask as above: set by a new item (0x2) or a full invalidation (0x4), but not by a
      // change in the include (0x1).
      if ((dirtyFlags & 0x6L) != 0) {
         TextViewBindingAdapter.setText(this.titleText, labelString);
         ViewBindingAdapterKt.setVisible(this.titleText, labelStringnonNull);
         ViewBindingAdapterKt.setVisible(this.labelView, watchComplete);
         // The include's alpha variable is the filled share of its progress bar, not opacity;
         // for example 0.5 fills half the bar.
         this.actionView.setAlpha(progressValue);
         this.actionView.setVisible(showProgress);
      }
      // Runs outside the mask so pending changes in the include are bound on every pass.
      executeBindingsOn(this.actionView);
   }
}
