/*
 * Declares the out-of-package screen's views as public final fields, with the included toolbar
 * held as its own binding, and keeps the bindable view model that a subclass sets. The three
 * inflate overloads funnel into inflateInternal with this screen's layout id, and bind wraps an
 * already inflated root view; the overloads without a component argument use the default binding
 * component.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.binding5.OutOfPackageToolbarBinding;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

/**
 * Binding for the out_of_package_nbc_auth layout: the out-of-package screen for a signed-out user.
 */
public abstract class OutOfPackageNbcAuthBinding extends ViewDataBinding {
    @NonNull
    public final ImageView smallLogo;

    @NonNull
    public final ConstraintLayout contactProviderContainer;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView continueTitle;

    @NonNull
    public final AppCompatButton contactButton;

    @NonNull
    public final TextView orTextView;

    @NonNull
    public final ImageView providerLogo;

    @NonNull
    public final ImageView starsIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * A nested binding for the included toolbar layout rather than a View, so the toolbar's views
     * are reached through its own fields.
     */
    @NonNull
    public final OutOfPackageToolbarBinding toolbarBinding;

    /**
     * No setter is declared here, so getViewModel returns null until a subclass stores a model in
     * this field.
     */
    @Bindable
    @Nullable
    protected OutOfPackageNbcAuthViewModel mViewModel;

    /**
     * The eleven views after the shared arguments are stored one to one. Their order must match
     * the caller's, because several parameters share a type: four TextViews, three ImageViews and
     * two AppCompatButtons.
     */
    protected OutOfPackageNbcAuthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView smallLogo
        , ConstraintLayout contactProviderContainer
        , AppCompatButton continueButton
        , TextView continueTitle
        , AppCompatButton contactButton
        , TextView orTextView
        , ImageView providerLogo
        , ImageView starsIcon
        , TextView subtitle
        , TextView title
        , OutOfPackageToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smallLogo = smallLogo;
        this.contactProviderContainer = contactProviderContainer;
        this.continueButton = continueButton;
        this.continueTitle = continueTitle;
        this.contactButton = contactButton;
        this.orTextView = orTextView;
        this.providerLogo = providerLogo;
        this.starsIcon = starsIcon;
        this.subtitle = subtitle;
        this.title = title;
        this.toolbarBinding = toolbarBinding;
    }

    @Nullable
    public OutOfPackageNbcAuthViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OutOfPackageNbcAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component; every other inflate overload in this class ends here.
     */
    @NonNull
    @Deprecated
    public static OutOfPackageNbcAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OutOfPackageNbcAuthBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_nbc_auth, root, attachToRoot, component);
    }

    /**
     * Same as the three-argument inflate with a null parent and attachToRoot false, so the caller
     * must add the returned root view itself.
     */
    @NonNull
    public static OutOfPackageNbcAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutOfPackageNbcAuthBinding bind(@NonNull View view) {
        return (OutOfPackageNbcAuthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.out_of_package_nbc_auth);
    }
}
