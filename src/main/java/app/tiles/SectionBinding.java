/*
 * Declares the section layout binding that callers use: a RecyclerView reference and a bindable
 * ShelfSection item, plus static inflate and bind factories. Subclasses supply setItem, which must
 * store the value in mItem so that getItem reads it back.
 */
package app.tiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cylara.data.model.api.bff.ShelfSection;

/**
 * Binding for the section layout: a shelf of the mobile sections list.
 */
public abstract class SectionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ShelfSection mItem;

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes in the view it mapped from the layout; the field is final, so it
        // stays the same for the binding's life.
        this.recyclerView = recyclerView;
    }

    public abstract void setItem(@Nullable ShelfSection item);

    @Nullable
    public ShelfSection getItem() {
        return mItem;
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument goes straight to inflateInternal, while the other inflate
        // overloads pass the default component instead.
        return ViewDataBinding.<SectionBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section, root, attachToRoot, component);
    }

    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the new view is returned unattached.
        return inflate(inflater, null, false);
    }

    public static SectionBinding bind(@NonNull View view) {
        return (SectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section);
    }
}
