/*
 * Binds the views of a carousel item layout to typed fields, with no bound variables. A static
 * table gives each view id a slot. mapBindings walks the root view and fills an 18-slot array. The
 * private constructor then casts those slots into the UpcomingItemBinding fields. After that, only
 * a dirty flag changes: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.cylara.android.widget.sydaro.carousel.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CarouselMobileAltItemBinding extends UpcomingItemBinding  {

    /**
     * The layout declares no included layouts, so mapBindings has nothing extra to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 is reserved for the root view. Sixteen ids plus the
        // root give the array length of 17 passed below. The table has no guideline entry, so
        // cta_button takes slot 15 and cta_text slot 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.contentContainer, 1);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.headlineContainer, 2);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.headlineText, 3);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.brand_logo_carousel_holder, 4);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.brand_logo_carousel, 5);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.group, 6);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.sponsor_content, 7);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.sponsored_image, 8);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.sponsored_text, 9);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.tuneIn, 10);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.live_icon, 11);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.secondary_title, 12);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.description, 13);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.progressBar, 14);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.cta_button, 15);
        sViewsWithIds.put(com.cylara.android.widget.sydaro.carousel.mobile.CarouselMobileIds.cta_text, 16);
    }

    public CarouselMobileAltItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the view tree under root and stores each view whose id appears in
        // sViewsWithIds at that view's slot. For example, headlineText is stored at slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CarouselMobileAltItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 5 comes first,
        // slot 4 second, then 1, 15, 16. Each cast must match the view class in the layout, or
        // construction throws ClassCastException. The guideline argument is null because no slot
        // holds a guideline here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (com.cylara.accessibility.views.ButtonConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the plain tag on the root view. setRootTag then links root back to this binding
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only while holding this binding's monitor, so all three
        // flag methods agree on its value across threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings sets the flag
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, no observed field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound variables, a rebind only clears the flag. Whatever content callers set
            // on the views directly is left unchanged.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
