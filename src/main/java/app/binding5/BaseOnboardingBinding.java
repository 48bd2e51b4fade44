/*
 * Declares the onboarding page binding: fourteen view fields fixed at construction, plus a
 * nullable view-model property read through getViewModel. The inflate overloads all end in
 * inflateInternal with the onboarding_identity_fragment layout, filling in the default component
 * and, in the one-argument form, a null parent. bind wraps a view that already holds that layout.
 * Nothing in this class writes mViewModel, so a subclass must assign it.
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
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

/**
 * Binding for the onboarding_identity_fragment layout: the identity onboarding page.
 */
public abstract class BaseOnboardingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout buttonContainer;

    @NonNull
    public final ImageView continueWatchingImage;

    @NonNull
    public final TextView continueWatchingText;

    @NonNull
    public final ImageView creditsImage;

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final TextView favoriteText;

    @NonNull
    public final ConstraintLayout featureContainer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatButton maybeLaterButton;

    @NonNull
    public final AppCompatButton signInWithEmailButton;

    @NonNull
    public final AppCompatButton signUpButton;

    @NonNull
    public final ConstraintLayout textButtonContainer;

    @NonNull
    public final TextView textView;

    @Bindable
    @Nullable
    protected OnboardingViewModel mViewModel;

    /**
     * Four parameters are ConstraintLayouts and three are AppCompatButtons. The compiler cannot
     * catch two of them swapped, so callers must keep the declared order.
     */
    protected BaseOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout buttonContainer
        , ImageView continueWatchingImage
        , TextView continueWatchingText
        , ImageView creditsImage
        , TextView creditsText
        , ImageView favoriteImage
        , TextView favoriteText
        , ConstraintLayout featureContainer
        , ConstraintLayout contentLayout
        , AppCompatButton maybeLaterButton
        , AppCompatButton signInWithEmailButton
        , AppCompatButton signUpButton
        , ConstraintLayout textButtonContainer
        , TextView textView
    ) {
        // The local field count sets how many observable slots the base class reserves. A subclass
        // must not register more fields than it passes here.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.continueWatchingImage = continueWatchingImage;
        this.continueWatchingText = continueWatchingText;
        this.creditsImage = creditsImage;
        this.creditsText = creditsText;
        this.favoriteImage = favoriteImage;
        this.favoriteText = favoriteText;
        this.featureContainer = featureContainer;
        this.contentLayout = contentLayout;
        this.maybeLaterButton = maybeLaterButton;
        this.signInWithEmailButton = signInWithEmailButton;
        this.signUpButton = signUpButton;
        this.textButtonContainer = textButtonContainer;
        this.textView = textView;
    }

    @Nullable
    public OnboardingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static BaseOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so this call matches the deprecated overload called with
        // getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
        // that parent.
        return ViewDataBinding.<BaseOnboardingBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.onboarding_identity_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static BaseOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no parent layout params are applied, and the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    public static BaseOnboardingBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from onboarding_identity_fragment.
        return (BaseOnboardingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.onboarding_identity_fragment);
    }
}
