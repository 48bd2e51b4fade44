/*
 * Binds a CategoryTabItem and a ValsaLioSection to two text views, each showing the title from its
 * item's data and hidden when the item or that title is null. Setters store the item, mark a dirty
 * bit under the object lock and request a rebind; executeBindings later takes and clears the bits
 * and rewrites only the view whose input changed. Bits: 0x1 tab item, 0x2 category item, 0x4 full
 * rebind; 0x8 to 0x40 are set only inside executeBindings to record which null branch was taken.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources3.BR;
import app.res4.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.CategoryTabItem;
import com.cylara.data.model.api.bff.GroupedValsaLioSectionData;
import com.cylara.data.model.api.bff.ValsaLioSection;
import com.cylara.data.model.api.bff.ValsaLioSectionData;
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView;
import com.cylara.nbctvapp.widget.gridview.FocusableSpacingHorizontalGridView;

public class CategoryTabsBindingImpl extends CategoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Three views are found by resource id and stored in binding slots 3, 4 and 5; slots 0 to
        // 2 are filled by mapBindings from view tags, six slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.selectable_tabs_container, 3);
        sViewsWithIds.put(ResourceIds.elveNorListRecyclerView, 4);
        sViewsWithIds.put(ResourceIds.categoryItemListRecyclerView, 5);
    }

    public CategoryTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CategoryTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (FocusableSpacingHorizontalGridView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (FocusableHorizontalGridView) bindings[4]
            , (LinearLayoutCompat) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that mapBindings read to locate these views.
        this.root.setTag(null);
        this.continueTitleView.setTag(null);
        this.categoryTitleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the full-rebind bit, so both text views are written even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in both masks 0x5 and 0x6 used in executeBindings, so a full rebind
                // refreshes both titles.
                mDirtyFlags = 0x4L;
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
            // Returns false for any other id, so the caller knows this layout has no such
            // variable.
            if (BR.categoryTabItem == variableId) {
                setCategoryTabItem((CategoryTabItem) variable);
            }
            else if (BR.categoryItem == variableId) {
                setCategoryItem((ValsaLioSection) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCategoryTabItem(@Nullable CategoryTabItem CategoryTabItem) {
        this.mCategoryTabItem = CategoryTabItem;
        // The lock pairs with the one in executeBindings, so a bit set while a pass runs is not
        // lost when that pass clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryTabItem);
        super.requestRebind();
    }
    @Override
    public void setCategoryItem(@Nullable ValsaLioSection CategoryItem) {
        this.mCategoryItem = CategoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.categoryItem);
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
            // Takes the bits and clears them in one locked step; anything set after this schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategoryTabItem categoryTabItem = mCategoryTabItem;
        ValsaLioSection categoryItem = mCategoryItem;
        boolean categoryTitleVisible = true;
        String continueTitle = null;
        boolean categoryTitleViewVisible = false;
        // 0x5 means the tab item changed or a full rebind is due.
        long categoryTabItemFlags = dirtyFlags & 0x5L;
        boolean categoryTabItemHasData;
        String categoryTitle;

        if (categoryTabItemFlags != 0) {
                GroupedValsaLioSectionData categoryTabItemData = null;
                if (categoryTabItem != null) {
                    categoryTabItemData = categoryTabItem.getData();
                }
                // A non-null tab item records bit 0x40 and a null one 0x20; only 0x40 is tested
                // later, to gate the title's visibility.
                categoryTabItemHasData = categoryTabItem != null;
            if (categoryTabItemFlags != 0) {
                if(categoryTabItemHasData) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                categoryTitle = null;
                if (categoryTabItemData != null) {
                    categoryTitle = categoryTabItemData.getTitle();
                }
        }
        else {
            categoryTitle = null;
            categoryTabItemHasData = false;
        }
        // 0x6 means the category item changed or a full rebind is due; a non-null item records
        // 0x10, a null one 0x8.
        long categoryItemFlags = dirtyFlags & 0x6L;
        boolean categoryItemHasData;
        if (categoryItemFlags != 0) {
                categoryItemHasData = categoryItem != null;
            if (categoryItemFlags != 0) {
                if(categoryItemHasData) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                ValsaLioSectionData categoryItemData = null;
                if (categoryItem != null) {
                    categoryItemData = categoryItem.getData();
                }
                if (categoryItemData != null) {
                    continueTitle = categoryItemData.getTitle();
                }
        }
        else {
            categoryItemHasData = false;
        }
        // Example: a category item whose data title is "Continue" gives bit 0x10 and a non-null
        // title, so the view shows "Continue"; a null item leaves continueTitle null and the view
        // hidden.
        boolean continueTitleViewVisible = (dirtyFlags & 0x10L) != 0 && continueTitle != null;
        if ((dirtyFlags & 0x40L) == 0 || categoryTitle == null) {
            categoryTitleVisible = false;
        }
        long continueTitleFlags = dirtyFlags & 0x6L;
        if (continueTitleFlags == 0 || !categoryItemHasData) {
            continueTitleViewVisible = false;
        }
        long categoryTitleFlags = dirtyFlags & 0x5L;
        // The category title is visible only when the tab item is non-null and its data title is
        // non-null; a tab item with null data keeps the text null and the view hidden.
        if (categoryTitleFlags != 0 && categoryTabItemHasData) {
            categoryTitleViewVisible = categoryTitleVisible;
        }
        // Each view is written only when its own mask matched, so setting one item leaves the
        // other view as it was.
        if (continueTitleFlags != 0) {
                TextViewBindingAdapter.setText(this.continueTitleView, continueTitle);
                ViewBindingAdapterKt.setVisible(this.continueTitleView, continueTitleViewVisible);
        }
        if (categoryTitleFlags != 0) {
            TextViewBindingAdapter.setText(this.categoryTitleView, categoryTitle);
            ViewBindingAdapterKt.setVisible(this.categoryTitleView, categoryTitleViewVisible);
        }
    }
}
