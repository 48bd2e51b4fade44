/*
 * Declares the abstract binding for the link_selectable_group_section_tv layout. It holds final
 * references to the title text, the tab container, the tabs grid and the category item grid, plus
 * one bindable categoryHeader value. A concrete subclass passes the views to the constructor and
 * implements setCategoryHeader; the getter only reads the stored field. Every static inflate and
 * bind method goes through ViewDataBinding with that same layout id.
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
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.nbctvapp.widget.gridview.FocusableHorizontalGridView;
import com.cylara.nbctvapp.widget.gridview.FocusableSpacingHorizontalGridView;

/**
 * Binding for the link_selectable_group_section_tv layout: the selectable group's tabs and items.
 */
public abstract class DrawerContentBindingBase extends ViewDataBinding {
    @NonNull
    public final FocusableSpacingHorizontalGridView categoryItemListRecyclerView;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FocusableHorizontalGridView lsgTabsListRecyclerView;

    @NonNull
    public final LinearLayoutCompat selectableTabsContainer;

    @NonNull
    public final TextView titleView;

    @Bindable
    @Nullable
    protected LinksSection categoryHeader;

    /**
     * The subclass passes the views from its own bindings array. _localFieldCount is the number of
     * observable fields it watches.
     */
    protected DrawerContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FocusableSpacingHorizontalGridView categoryItemListRecyclerView
        , ConstraintLayout root
        , FocusableHorizontalGridView lsgTabsListRecyclerView
        , LinearLayoutCompat selectableTabsContainer
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryItemListRecyclerView = categoryItemListRecyclerView;
        this.root = root;
        this.lsgTabsListRecyclerView = lsgTabsListRecyclerView;
        this.selectableTabsContainer = selectableTabsContainer;
        this.titleView = titleView;
    }

    /**
     * An implementation has to store the value in categoryHeader itself, because getCategoryHeader
     * returns only that field.
     */
    public abstract void setCategoryHeader(@Nullable LinksSection categoryHeader);

    @Nullable
    public LinksSection getCategoryHeader() {
        return categoryHeader;
    }

    @NonNull
    public static DrawerContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component from DataBindingUtil, so callers without a
        // component get the app-wide one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DrawerContentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<DrawerContentBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.link_selectable_group_section_tv, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerContentBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root view to a
        // parent itself.
        return inflate(inflater, null, false);
    }

    public static DrawerContentBindingBase bind(@NonNull View view) {
        // Does not inflate; it wraps a view that must already be the root of this layout.
        return (DrawerContentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.link_selectable_group_section_tv);
    }
}
