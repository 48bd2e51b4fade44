/*
 * Exposes the views of the onboarding welcome layout as public final fields and holds the bindable
 * view model, leaving all binding logic to a subclass. The three inflate overloads narrow down to
 * inflateInternal with this layout's id, and bind attaches to an already inflated root view; the
 * overloads without a component argument use the default binding component. A subclass constructor
 * fills each field exactly once, so the view references never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

/**
 * Binding for the onboarding_welcome_fragment layout: the onboarding welcome page.
 */
public abstract class OnboardingWelcomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final AppCompatButton getStartedButton;

    @NonNull
    public final ConstraintLayout lottieContainer;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView providersImage;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final NestedScrollView textButtonContainer;

    @NonNull
    public final TextView titleView;

    @Bindable
    @Nullable
    protected OnboardingViewModel viewModel;

    /**
     * Only the parameter types are checked, so a subclass that swaps two ConstraintLayouts or the
     * two TextViews in its call binds the wrong views without any error.
     */
    protected OnboardingWelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView appLogo
        , ConstraintLayout buttonContainer
        , AppCompatButton getStartedButton
        , ConstraintLayout lottieContainer
        , ConstraintLayout container
        , LottieAnimationView providersImage
        , TextView subtitle
        , NestedScrollView textButtonContainer
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appLogo = appLogo;
        this.buttonContainer = buttonContainer;
        this.getStartedButton = getStartedButton;
        this.lottieContainer = lottieContainer;
        this.container = container;
        this.providersImage = providersImage;
        this.subtitle = subtitle;
        this.textButtonContainer = textButtonContainer;
        this.titleView = titleView;
    }

    /**
     * Returns null until a subclass stores a view model; nothing in this class writes the field.
     */
    @Nullable
    public OnboardingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Uses the default binding component; a caller that needs another component must use the
     * four-argument overload.
     */
    @NonNull
    public static OnboardingWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardingWelcomeFragmentBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.onboarding_welcome_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to its hierarchy.
     */
    @NonNull
    public static OnboardingWelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view should be the root of this same layout, because the layout id passed here picks the
     * binding class that is created and then cast.
     */
    public static OnboardingWelcomeFragmentBinding bind(@NonNull View view) {
        return (OnboardingWelcomeFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.onboarding_welcome_fragment);
    }
}
