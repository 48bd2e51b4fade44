/*
 * Binds a guide-stream item and a selection flag onto a six-view header row. The public
 * constructor finds the views through mapBindings, and the setters store values and mark dirty
 * bits. executeBindings later copies the item's titles, logo and visibility onto the views. Bits
 * 0x1 (item), 0x2 (selected) and 0x8 (full refresh) decide which views a pass touches. mDirtyFlags
 * is read and written under the instance lock, so a setter can run while a pass snapshots and
 * clears the bits. Each item pass shows either the logo image or the brand title text, with the
 * other hidden.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrandHeaderBinding extends app.binding5.LiveGuideRowHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only image_container is looked up by id; it lands at slot 5 of the six-slot array, while
        // the other slots are found through binding tags in the layout.
        sViewsWithIds.put(app.resources3.ResourceIds.image_container, 5);
    }

    public BrandHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six views indexed by slot; the
        // private constructor then hands them to the superclass in the order its parameters
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BrandHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so they no longer carry
        // binding markers after setup.
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.posterView.setTag(null);
        this.durationView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone satisfies both the 0x9 and 0xa masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (app.resources3.BR.item == variableId) {
            setBrandItem((com.cylara.data.model.api.bff.GuideStream) variable);
        }
        else if (app.resources3.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (app.resources3.BR.showDivider == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item in the superclass's content field; bit 0x1 limits the next pass to the
     * subtitle, logo and secondary-title views.
     */
    public void setBrandItem(@Nullable com.cylara.data.model.api.bff.GuideStream BrandItem) {
        this.content = BrandItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources3.BR.item);
        super.requestRebind();
    }
    /**
     * Stored as watched; bit 0x2 makes the next pass update only titleView's visibility.
     */
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.watched = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.selected);
        super.requestRebind();
    }
    // not bound to any view, so no rebind is requested
    public void setShowDivider(boolean ShowDivider) {
        this.highlighted = ShowDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets fresh bits
        // and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylara.data.model.api.bff.GuideStream brandItem = this.content;
        java.lang.String brandItemDataBrandDisplayTitle = null;
        com.cylara.data.model.api.bff.StationChannel brandItemData = null;
        java.lang.String brandItemDataSecondaryTitle = null;
        java.lang.String brandItemDataWhiteBrandLogoImageUrl = null;
        int brandItemDataHasNoLogoViewGONEViewVISIBLE = 0;
        int brandItemDataHasNoLogoViewVISIBLEViewGONE = 0;
        java.lang.Boolean selected = this.watched;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean brandItemDataHasNoLogo = false;
        com.cylara.data.model.api.bff.BffImage brandItemDataWhiteBrandLogo = null;

        // Mask 0x9 means the item changed or a full refresh. Each read is null-guarded, so a null
        // item or null data leaves every string null and treats the logo as missing.
        if ((dirtyFlags & 0x9L) != 0) {


                if (brandItem != null) {
                    // read brandItem.data
                    brandItemData = brandItem.getData();
                }


                if (brandItemData != null) {
                    // read brandItem.data.brandDisplayTitle
                    brandItemDataBrandDisplayTitle = brandItemData.getBrandDisplayTitle();
                    // read brandItem.data.secondaryTitle
                    brandItemDataSecondaryTitle = brandItemData.getSecondaryTitle();
                    // read brandItem.data.whiteBrandLogo
                    brandItemDataWhiteBrandLogo = brandItemData.getWhiteBrandLogo();
                }


                // read brandItem.data.whiteBrandLogo == null
                brandItemDataHasNoLogo = (brandItemDataWhiteBrandLogo) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                // Example: a null whiteBrandLogo makes hasNoLogo true, so subtitleView becomes
                // VISIBLE and posterView GONE. With a logo the two values swap and its imageUrl is
                // loaded.
                if(brandItemDataHasNoLogo) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // read brandItem.data.whiteBrandLogo == null ? View.GONE : View.VISIBLE
                brandItemDataHasNoLogoViewGONEViewVISIBLE = ((brandItemDataHasNoLogo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read brandItem.data.whiteBrandLogo == null ? View.VISIBLE : View.GONE
                brandItemDataHasNoLogoViewVISIBLEViewGONE = ((brandItemDataHasNoLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            if (brandItemDataWhiteBrandLogo != null) {
                // read brandItem.data.whiteBrandLogo.imageUrl
                brandItemDataWhiteBrandLogoImageUrl = brandItemDataWhiteBrandLogo.getImageUrl();
            }
        }
        // Mask 0xa means selected changed or a full refresh; safeUnbox turns a null Boolean into
        // false, so titleView is hidden until true is set.
        if ((dirtyFlags & 0xaL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
            androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.titleView, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, brandItemDataBrandDisplayTitle);
            this.subtitleView.setVisibility(brandItemDataHasNoLogoViewVISIBLEViewGONE);
            this.posterView.setVisibility(brandItemDataHasNoLogoViewGONEViewVISIBLE);
            // When there is no logo, the adapter receives a null URL, and posterView is already
            // GONE.
            app.animation.ImageBindingAdapters.bindSmallLogoImage(this.posterView, brandItemDataWhiteBrandLogoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, brandItemDataSecondaryTitle);
            // posterView's content description is set only when the build SDK level is 4 or
            // higher, and it reuses the brand display title.
            if (getBuildSdkInt() >= 4) {
                this.posterView.setContentDescription(brandItemDataBrandDisplayTitle);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): brandItem
        flag 1 (0x2L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
