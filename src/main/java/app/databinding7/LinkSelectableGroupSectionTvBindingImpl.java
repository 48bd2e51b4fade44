/*
 * Binds a LinksSection header onto a TV section layout that holds a tab strip, a tab grid, a
 * category grid and a title. The constructor maps five views into slots, passes the grids and
 * containers to the base class and marks everything dirty. setCategoryHeader stores the header,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits and
 * writes the header's item-labels title into the title view, hiding that view when there is no
 * title. Every read and write of dirtyFlags happens under synchronized(this).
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
import com.cylara.data.model.api.bff.CategoryData;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView;
import com.cylara.nbctvapp.widget.gridview.FocusableSpacingHorizontalGridView;

public class LinkSelectableGroupSectionTvBindingImpl extends DrawerContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 2 to 4 of the five-slot
        // bindings array. Slots 0 and 1 (root and title) are found through their view tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.selectable_tabs_container, 2);
        sViewsWithIds.put(ResourceIds.lsgTabsListRecyclerView, 3);
        sViewsWithIds.put(ResourceIds.categoryItemListRecyclerView, 4);
    }

    public LinkSelectableGroupSectionTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LinkSelectableGroupSectionTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (FocusableSpacingHorizontalGridView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (FocusableHorizontalGridView) bindings[3]
            , (LinearLayoutCompat) bindings[2]
            , (TextView) bindings[1]
            );
        // mapBindings uses these tags to locate the views, so they are cleared once both views are
        // held in fields.
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // The field starts with all bits set, but this call overwrites it with 0x2 so that the
        // first pass runs the full update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" flag. It lies inside the 0x3 mask checked by
                // executeBindings, so the title is rewritten even if no header was ever set.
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
        // Only the categoryHeader id is accepted. Any other id returns false and changes nothing,
        // and a value of the wrong type fails the cast.
        if (BR.categoryHeader == variableId) {
            setCategoryHeader((LinksSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryHeader(@Nullable LinksSection CategoryHeader) {
        this.categoryHeader = CategoryHeader;
        synchronized(this) {
            // Bit 0x1 marks the header as changed. The rebind runs later, so several setter calls
            // before the next frame collapse into one pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryHeader);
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
            // Flags are copied and cleared under the lock so that a setter running during this
            // pass sets fresh bits for another pass instead of having its bits wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean titleViewGoneAndCategoryHeaderDataItemLabelsTitle0 = false;
        LinksSection categoryHeader = this.categoryHeader;
        String categoryHeaderDataItemLabelsTitle = null;
        CategoryData categoryHeaderData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of the chain is null-guarded. With a null header, null data or a
                // missing title, the title ends up null and the flag false.
                if (categoryHeader != null) {
                    // read categoryHeader.data
                    categoryHeaderData = categoryHeader.getData();
                }


                if (categoryHeaderData != null) {
                    // read categoryHeader.data.itemLabels.title
                    categoryHeaderDataItemLabelsTitle = categoryHeaderData.getItemLabelsTitle();
                }


                // read categoryHeader.data.itemLabels.title != null
                titleViewGoneAndCategoryHeaderDataItemLabelsTitle0 = (categoryHeaderDataItemLabelsTitle) != (null);
        }
        // Example: if the data's item-labels title is "Shows", the text becomes "Shows" and the
        // view is visible. If the title is null, the text is set to null and setVisible receives
        // false.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, categoryHeaderDataItemLabelsTitle);
            ViewBindingAdapterKt.setVisible(this.titleView, titleViewGoneAndCategoryHeaderDataItemLabelsTitle0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoryHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
