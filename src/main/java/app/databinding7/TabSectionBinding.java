/*
 * Binds one tab item of a section layout, holding its FrameLayout container and TextView label,
 * which the data-binding runtime passes to the constructor. Each inflate overload ends in the
 * four-argument one, which hands the layout's resource id to inflateInternal; bind() attaches to a
 * view already inflated from that same layout.
 */
package app.databinding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the gcs_tab_section_item layout: one tab of a grouped continue-scroll section: its focusable container and its label.
 */
public abstract class TabSectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView label;

    protected TabSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    @NonNull
    public static TabSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component; the deprecated overload below lets a caller
        // pass its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TabSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TabSectionBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.gcs_tab_section_item, root, attachToRoot, component);
    }

    @NonNull
    public static TabSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so no parent layout params are applied; the caller adds the
        // root view itself.
        return inflate(inflater, null, false);
    }

    public static TabSectionBinding bind(@NonNull View view) {
        return (TabSectionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.gcs_tab_section_item);
    }
}
