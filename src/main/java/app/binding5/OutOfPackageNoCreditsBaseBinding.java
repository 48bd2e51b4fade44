/*
 * Holds the views of the no-credits out-of-package layout as public final fields, with the
 * included toolbar kept as its own binding, and the bindable view model. Setting the model is left
 * to subclasses through an abstract setter, while getViewModel reads the shared field, so a
 * subclass must store the model there for the getter to see it.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

/**
 * Base for the out_of_package_no_credits layout: the out-of-package screen with no credits left
 * (provider and brand logos, the contact-provider button, title, subtitle and the included
 * toolbar). Layouts without a small logo pass null for it.
 */
public abstract class OutOfPackageNoCreditsBaseBinding extends ViewDataBinding {
    @Nullable
    public final ImageView smallLogo;

    @NonNull
    public final ImageView mIcon;

    @NonNull
    public final ConstraintLayout contactProviderContainer;

    @NonNull
    public final TextView contactProviderText;

    @NonNull
    public final AppCompatButton mButton;

    @NonNull
    public final ImageView mImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The toolbar is a nested binding, so its views and pending work are reached through it and
     * not through this class.
     */
    @NonNull
    public final OutOfPackageToolbarBinding mToolbar;

    @Bindable
    @Nullable
    protected OutOfPackageNoCreditsViewModel viewModel;

    /**
     * Views are stored in parameter order with no null check; only smallLogo is declared nullable,
     * so every other argument is expected to be a real view.
     */
    protected OutOfPackageNoCreditsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView smallLogo, ImageView mIcon, ConstraintLayout contactProviderContainer,
        TextView contactProviderText, AppCompatButton mButton, ImageView mImage, TextView subtitle,
        TextView title, OutOfPackageToolbarBinding mToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smallLogo = smallLogo;
        this.mIcon = mIcon;
        this.contactProviderContainer = contactProviderContainer;
        this.contactProviderText = contactProviderText;
        this.mButton = mButton;
        this.mImage = mImage;
        this.subtitle = subtitle;
        this.title = title;
        this.mToolbar = mToolbar;
    }

    public abstract void setViewModel(@Nullable OutOfPackageNoCreditsViewModel viewModel);

    @Nullable
    public OutOfPackageNoCreditsViewModel getViewModel() {
        return viewModel;
    }
}
