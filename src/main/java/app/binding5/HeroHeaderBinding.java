/*
 * Holds the views of a collapsing app-bar header: a hero image area, a title, a divider and a row
 * of logo images. The views are found by id through a fixed table and passed to the superclass.
 * The binding has no data-driven view updates: the only variable, the scroll view, is stored
 * without a rebind, and executeBindings only clears the dirty flags.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cylara.commonui.widgets.RightCropImageView;

import app.resources3.BR;
import app.resources3.ViewIds;

public class HeroHeaderBinding extends ShowHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;

        // Maps each view id to its slot in the bindings array; slot 0 is left to the root
        // AppBarLayout, so the array needs 11 entries.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(ViewIds.toolbar_layout, 1);
        sparseIntArray.put(ViewIds.hero_image_container, 2);
        sparseIntArray.put(ViewIds.hero_image, 3);
        sparseIntArray.put(ViewIds.title, 4);
        sparseIntArray.put(ViewIds.logos_divider, 5);
        sparseIntArray.put(ViewIds.logos_container, 6);
        sparseIntArray.put(ViewIds.nbc, 7);
        sparseIntArray.put(ViewIds.voice, 8);
        sparseIntArray.put(ViewIds.agt, 9);
        sparseIntArray.put(ViewIds.imageView2, 10);
    }

    private long dirtyFlags;

    public HeroHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, sparseIntArray));
    }

    private HeroHeaderBinding(DataBindingComponent bindingComponent, View root1,
                              Object[] objects) {
        // Views are passed in the superclass's parameter order, not slot order; for example, slot
        // 9 comes first and slot 0, the AppBarLayout, comes second.
        super(bindingComponent, root1, 0
                , (ImageView) objects[9]
                , (AppBarLayout) objects[0]
                , (RightCropImageView) objects[3]
                , (ConstraintLayout) objects[2]
                , (ImageView) objects[10]
                , (ConstraintLayout) objects[6]
                , (View) objects[5]
                , (ImageView) objects[7]
                , (TextView) objects[4]
                , (CollapsingToolbarLayout) objects[1]
                , (ImageView) objects[8]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Only the root view's tag is cleared; the id-mapped children are found through the table,
        // not through tags.
        this.appBar.setTag(null);
        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses; it marks the binding pending until the next
            // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.scrollView == variableId) {
            setScrollView((ScrollView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the scroll view without setting a flag, notifying or rebinding, so nothing in the
     * header reacts to the change.
     */
    public void setScrollView(@Nullable ScrollView ScrollView) {
        this.scrollView = ScrollView;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only resets the flags so hasPendingBindings
        // reports false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
