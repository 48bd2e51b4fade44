/*
 * Abstract binding base for a layout with two buttons and a title text view. It holds an
 * OnboardingViewModel as a bindable field, and subclasses pass in the resolved views and their
 * local field count through the constructor.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingExitFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final TextView titleText;
    /**
     * Protected so that subclasses can store and read it when they bind.
     */
    @Bindable
    protected OnboardingViewModel viewModel;

    protected OnboardingExitFragmentBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatButton primaryButton, AppCompatButton secondaryButton, TextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
    }
}
