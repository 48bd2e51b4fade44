/*
 * Abstract base for the onboarding favorites layout binding: it holds the list, action button and
 * title views passed in by a generated subclass, plus a bindable view model field that the
 * subclass binds.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingFavoritesFragmentScrollUpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView titleView;
    /**
     * Null until assigned, and read by the subclass when it binds.
     */
    @Bindable
    protected OnboardingViewModel viewModel;
    /**
     * The local field count goes through to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    protected OnboardingFavoritesFragmentScrollUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, AppCompatButton actionButton, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
}
