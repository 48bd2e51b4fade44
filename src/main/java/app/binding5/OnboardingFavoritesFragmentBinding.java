/*
 * Abstract base for a favorites onboarding layout. It holds the root MotionLayout, the recycler,
 * the continue button and the title, plus a bindable view model field for a concrete subclass to
 * bind.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnboardingFavoritesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final TextView titleView;

    @Bindable
    protected com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel mViewModel;

    protected OnboardingFavoritesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MotionLayout root, RecyclerView recyclerView, AppCompatButton continueButton,
        TextView titleView) {
        // The views are assigned once here and are final, so a subclass must pass them in already
        // resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
        this.continueButton = continueButton;
        this.titleView = titleView;
    }
}
