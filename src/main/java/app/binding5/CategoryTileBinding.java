/*
 * Binds a category tile's image, title, content description and selection state onto five views,
 * and passes taps to a callback along with the current item. The item setter marks bit 0x4 and the
 * click-callback setter marks 0x8. executeBindings registers the item's two observables in local
 * slots 0 and 1, and their changes return through onFieldChange as bits 0x1 and 0x2. Bit 0x10 is
 * the full refresh set by invalidateAll. The click listener is created once in the constructor and
 * attached only on a full-refresh pass. handleClick reads item and itemAction at tap time, not at
 * bind time.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CategoryTileBinding extends app.binding5.TileItemBinding implements app.clicks.ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-only views: all five views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView selectedIcon;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public CategoryTileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used by updateRegistration(0, …)
        // and updateRegistration(1, …).
        super(bindingComponent, root, 2
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.imageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.selectedIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new app.clicks.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set, but it matches every mask in executeBindings
                // (0x17, 0x15, 0x16, 0x14 and 0x10), so the pass rebinds everything, including the
                // click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources3.BR.item == variableId) {
            setItem((com.cylara.data.model.api.bff.CategoryItem) variable);
        }
        else if (app.resources3.BR.clickCallback == variableId) {
            setClickCallback((events.EventHandler<com.cylara.data.model.api.bff.CategoryItem>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.cylara.data.model.api.bff.CategoryItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }
    /**
     * No view binding depends on bit 0x8; the new callback takes effect because handleClick reads
     * itemAction on each tap.
     */
    public void setClickCallback(@Nullable events.EventHandler<com.cylara.data.model.api.bff.CategoryItem> ClickCallback) {
        this.itemAction = ClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.clickCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item's content-description field and slot 1 its isSelected flag, matching
        // the updateRegistration calls in executeBindings. Returning true asks the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onContentDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSelectedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onContentDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> ItemContentDescription, int fieldId) {
        // Only BR._all is handled, which is the id an ObservableField reports on set(); any other
        // id returns false and schedules nothing.
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(androidx.databinding.ObservableBoolean ItemIsSelected, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an observable change during the pass queues
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> itemContentDescription = null;
        java.lang.String itemOnboardingCategoryTileTitle = null;
        java.lang.String itemContentDescriptionGet = null;
        androidx.databinding.ObservableBoolean itemIsSelected = null;
        boolean itemIsSelectedGet = false;
        java.lang.String itemOnboardingCategoryTileImage = null;
        com.cylara.data.model.api.bff.CategoryItem item = this.item;
        com.cylara.data.model.api.bff.OnboardingCategoryTile itemOnboardingCategoryTile = null;

        // Mask 0x17 covers both observables, the item and a full refresh; a lone clickCallback
        // change (0x8) skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 means the content description changed, the item changed, or a full refresh.
            if((dirtyFlags & 0x15L) != 0) {
                        if (item != null) {
                            // read item.contentDescription
                            itemContentDescription = item.getContentDescription();
                        }
                    // Points slot 0 at the current item's field, even when null, so a replaced
                    // item's field stops reaching this binding.
                    updateRegistration(0, itemContentDescription);


                        if (itemContentDescription != null) {
                            // read item.contentDescription.get()
                            itemContentDescriptionGet = itemContentDescription.get();
                        }
            }
            // 0x16 means the selection changed, the item changed, or a full refresh; a null item
            // or null field leaves itemIsSelectedGet false.
            if((dirtyFlags & 0x16L) != 0) {
                        if (item != null) {
                            // read item.isSelected
                            itemIsSelected = item.getIsSelected();
                        }
                    updateRegistration(1, itemIsSelected);


                        if (itemIsSelected != null) {
                            // read item.isSelected.get()
                            itemIsSelectedGet = itemIsSelected.get();
                        }
            }
            // The tile title and image depend only on the item itself (0x14), not on either
            // observable.
            if((dirtyFlags & 0x14L) != 0) {
                        if (item != null) {
                            // read item.onboardingCategoryTile
                            itemOnboardingCategoryTile = item.getOnboardingCategoryTile();
                        }
                        if (itemOnboardingCategoryTile != null) {
                            // read item.onboardingCategoryTile.title
                            itemOnboardingCategoryTileTitle = itemOnboardingCategoryTile.getTitle();
                            // read item.onboardingCategoryTile.image
                            itemOnboardingCategoryTileImage = itemOnboardingCategoryTile.getImage();
                        }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.containerLayout.setContentDescription(itemContentDescriptionGet);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object is fixed in the constructor; a full refresh only attaches it
            // again.
            this.containerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The corner radius is read from the categoryItemRoundedCorners dimension resource on
            // each item change, as a float in pixels.
            app.binding4.ImageLoaderBindings.bindRoundedImage(this.imageView, itemOnboardingCategoryTileImage, this.imageView.getResources().getDimension(app.resources3.DimenIds.categoryItemRoundedCorners));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemOnboardingCategoryTileTitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Example: isSelected true shows both dividerView and selectedIcon; false, or a
            // missing field, hides both through the same adapter.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.dividerView, itemIsSelectedGet);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.selectedIcon, itemIsSelectedGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg, android.view.View callbackArg_0) {
        com.cylara.data.model.api.bff.CategoryItem item = this.item;
        events.EventHandler<com.cylara.data.model.api.bff.CategoryItem> itemAction = this.itemAction;
        // itemAction != null
        boolean itemActionJavaLangObjectNull = false;



        // A null item is still passed on when a callback is set; only a missing callback makes the
        // tap do nothing.
        itemActionJavaLangObjectNull = (itemAction) != (null);
        if (itemActionJavaLangObjectNull) {






            itemAction.onEvent(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.contentDescription
        flag 1 (0x2L): item.isSelected
        flag 2 (0x4L): item
        flag 3 (0x8L): clickCallback
        flag 4 (0x10L): null
    flag mapping end*/
}
