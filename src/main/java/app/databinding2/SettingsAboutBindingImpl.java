/*
 * Binds a SettingsAboutViewModel to a recycler view inside a browse frame by passing both to
 * SettingsAboutBindingAdapter.bindSettingsAbout. The view model is the one observed field. Its
 * change callbacks, a new view model and invalidateAll each set a dirty bit, and the next
 * executeBindings repeats the adapter call.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.adapter.SettingsAboutBindingAdapter;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.nbctvapp.viewmodel.SettingsAboutViewModel;

public class SettingsAboutBindingImpl extends FragmentSettingsAboutTvBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts includes = null;
   @Nullable
   private static final SparseIntArray viewIdMap = null;
   /**
    * Bits: 0x1 the view model was replaced or reported a change, 0x2 a full invalidation. -1 marks
    * everything pending until the constructor's invalidateAll.
    */
   private long dirtyFlags = -1;

   public SettingsAboutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // Two slots, both matched by tag: 0 the root BrowseFrameLayout and 1 the recycler view.
      this(bindingComponent, root,
         ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
   }

   private SettingsAboutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      // Local field count 1: the view model is the only observed object, held as local field 0.
      super(bindingComponent, root, 1,
         (BrowseFrameLayout) bindings[0],
         (NBCRecyclerView) bindings[1]);
      this.rootLayout.setTag(null);
      this.recyclerView.setTag(null);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 0x2L;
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
      switch (localFieldId) {
         case 0:
            return onChangeModel(
               (SettingsAboutViewModel) object, fieldId);
      }
      return false;
   }

   private boolean onChangeModel(SettingsAboutViewModel Model,
      int fieldId) {
      // Only field id 0 marks the binding dirty; any other field id returns false and schedules
      // nothing.
      switch (fieldId) {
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
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only BR.viewModel is accepted; any other id returns false.
      if (BR.viewModel == variableId) {
         setViewModel((SettingsAboutViewModel) variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public void setViewModel(
      @Nullable SettingsAboutViewModel ViewModel) {
      // Registering before assigning moves observation from the previous view model to the new
      // one, so the old model's changes stop reaching onFieldChange.
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized (this) {
         dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(357);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      SettingsAboutViewModel viewModel = this.viewModel;

      // The mask 0x3 covers both bits, so any pending change reruns the adapter with the current
      // model, which is null if none was set.
      if ((dirtyFlags & 0x3L) != 0) {
         SettingsAboutBindingAdapter.bindSettingsAbout(this.recyclerView, viewModel);
      }
   }
}
