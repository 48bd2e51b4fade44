/*
 * Declares the abstract binding for the use-credit layout, exposing its nine views, including the
 * included ToolbarBinding3 header, plus a bindable view model. OutOfPackageUseCreditBindingImpl
 * and OutOfPackageUseCreditBindingSw600dpImpl extend it: each maps the view tree into eleven
 * slots, passes the views here, then writes mViewModel in setViewModel and reads it in
 * executeBindings and handleClick. The static inflate and bind methods pick the concrete class
 * through ViewDataBinding from the layout resource.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

/**
 * Binding for the out_of_package_use_credit layout: the out-of-package screen offering a free credit.
 */
public abstract class OutOfPackageUseCreditBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ToolbarBinding3 header;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Subclasses assign this in setViewModel, observe it in slot 5 and call
     * notifyPropertyChanged(BR.viewModel). Their click handlers skip the call while it is null.
     */
    @Bindable
    @Nullable
    protected OutOfPackageUseCreditViewModel mViewModel;

    /**
     * Subclasses pass views from their binding array in this parameter order, for example
     * container from slot 2, primaryButton from 7 and header from 9. Both shown subclasses pass 6
     * as the local field count.
     */
    protected OutOfPackageUseCreditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , AppCompatButton primaryButton
        , TextView titleText
        , TextView subtitleText
        , ImageView icon
        , ToolbarBinding3 header
        , TextView bodyText
        , TextView footerText
        , AppCompatButton secondaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.header = header;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
    }

    @Nullable
    public OutOfPackageUseCreditViewModel getViewModel() {
        // Returns null until setViewModel has been called, or after it is called with null.
        return mViewModel;
    }

    @NonNull
    public static OutOfPackageUseCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OutOfPackageUseCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns whichever subclass the library maps to
        // it. attachToRoot follows LayoutInflater rules.
        return ViewDataBinding.<OutOfPackageUseCreditBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_use_credit, root, attachToRoot, component);
    }

    @NonNull
    public static OutOfPackageUseCreditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is unattached and gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static OutOfPackageUseCreditBinding bind(@NonNull View view) {
        // The view must be the root of this layout, since the layout id decides which subclass is
        // built.
        return (OutOfPackageUseCreditBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_use_credit);
    }
}
