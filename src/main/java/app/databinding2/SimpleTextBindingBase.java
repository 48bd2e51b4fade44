/*
 * Binds a category row's header title. It holds one nullable string, read through getTitle, and
 * offers inflate and bind entry points for the row header layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the view_category_row_header layout: a category row's header title.
 */
public abstract class SimpleTextBindingBase extends ViewDataBinding {
    /**
     * Null until written. In that case getTitle returns null, not an empty string.
     */
    @Bindable
    @Nullable
    protected String mTitle;

    /**
     * No views are passed up, so this class exposes no view references and holds only the title
     * value.
     */
    protected SimpleTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static SimpleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SimpleTextBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SimpleTextBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_category_row_header, root, attachToRoot, component);
    }

    @NonNull
    public static SimpleTextBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleTextBindingBase bind(@NonNull View view) {
        // The view must come from the row header layout for this cast to succeed.
        return (SimpleTextBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_category_row_header);
    }
}
