/*
 * Declares a tab item layout with a root container and a title text view, and provides static
 * factories that inflate that layout through the data binding runtime and return it typed as this
 * class.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res4.LayoutResources;

public abstract class TabSectionItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tabTitle;


    protected TabSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, TextView tabTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tabTitle = tabTitle;

    }


    @NonNull
    public static TabSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TabSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the tab section layout, attaching it to root only when
        // attachToRoot is true, and returns the binding the runtime creates for it, which is cast
        // here.
        return (TabSectionItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.lsg_tab_section_item, root, attachToRoot, component);
    }

}
