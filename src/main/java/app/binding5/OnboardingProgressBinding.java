/*
 * Abstract data-binding base that exposes a ConstraintLayout container and a ProgressBar and keeps
 * a bindable OnboardingViewModel; it declares no setter for that view model.
 */
package app.binding5;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingProgressBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ProgressBar progress;
    // variables
    @Bindable
    protected OnboardingViewModel viewModel;

    protected OnboardingProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progress = progress;
    }
}
