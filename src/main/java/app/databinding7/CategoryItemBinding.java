/*
 * Declares the views of a section that shows selectable category tabs next to two horizontal grids
 * and two title views, together with two bindable models: a CategoryTabItem and a ValsaLioSection.
 * A concrete binding implements the abstract setters, and the getters only return the protected
 * fields. Inflation funnels through one path: the one-argument inflate calls the three-argument
 * one, which calls the deprecated four-argument one with the default component, and bind attaches
 * to an existing view.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.CategoryTabItem;
import com.cylara.data.model.api.bff.ValsaLioSection;
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView;
import com.cylara.nbctvapp.widget.gridview.FocusableSpacingHorizontalGridView;

/**
 * Binding for the grouped_continue_scroll_section_tv layout: the category tabs and the items of the selected tab.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {
    /**
     * The spacing variant of the grid, a different type from the FocusableHorizontalGridView held
     * in elveNorListRecyclerView.
     */
    @NonNull
    public final FocusableSpacingHorizontalGridView categoryItemListRecyclerView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FocusableHorizontalGridView elveNorListRecyclerView;

    @NonNull
    public final LinearLayoutCompat selectableTabsContainer;

    @NonNull
    public final TextView continueTitleView;

    @NonNull
    public final TextView categoryTitleView;

    /**
     * The setters accept null, so this getter and getCategoryItem can return null even though the
     * fields carry no Nullable annotation.
     */
    @Bindable
    protected CategoryTabItem mCategoryTabItem;

    @Bindable
    protected ValsaLioSection mCategoryItem;

    /**
     * The six views are final and stored unchanged, so a concrete binding must pass them in this
     * order; the two TextView arguments are easy to swap without a compile error.
     */
    protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FocusableSpacingHorizontalGridView categoryItemListRecyclerView
        , ConstraintLayout root
        , FocusableHorizontalGridView elveNorListRecyclerView
        , LinearLayoutCompat selectableTabsContainer
        , TextView continueTitleView
        , TextView categoryTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryItemListRecyclerView = categoryItemListRecyclerView;
        this.root = root;
        this.elveNorListRecyclerView = elveNorListRecyclerView;
        this.selectableTabsContainer = selectableTabsContainer;
        this.continueTitleView = continueTitleView;
        this.categoryTitleView = categoryTitleView;
    }

    public abstract void setCategoryTabItem(@Nullable CategoryTabItem categoryTabItem);

    @Nullable
    public CategoryTabItem getCategoryTabItem() {
        return mCategoryTabItem;
    }

    public abstract void setCategoryItem(@Nullable ValsaLioSection categoryItem);

    @Nullable
    public ValsaLioSection getCategoryItem() {
        return mCategoryItem;
    }

    /**
     * Equivalent to calling the four-argument overload with DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.grouped_continue_scroll_section_tv, root, attachToRoot, component);
    }

    /**
     * Passes a null parent and false for attaching, so the caller must place the returned root
     * view into a hierarchy.
     */
    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Works only on a view inflated from this layout; the result is cast to this abstract type.
     */
    public static CategoryItemBinding bind(@NonNull View view) {
        return (CategoryItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.grouped_continue_scroll_section_tv);
    }
}
