/*
 * Abstract binding base for a provider selection screen. It keeps the loading indicator, provider
 * list, empty, message and title texts, retry button and divider, plus a bindable
 * ProvidersViewModel. The constructor only stores the views, and subclasses implement
 * setViewModel.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ProviderSelectBindingBase extends ViewDataBinding {


    @NonNull
    public final ThreeDotLoadingView loadingView;
    @NonNull
    public final NBCRecyclerView providersList;
    @NonNull
    public final View divider;
    /**
     * This is the only view marked Nullable, so code using titleView must check it for null first.
     */
    @Nullable
    public final TextView titleView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected ProvidersViewModel viewModel;

    /**
     * The title comes first and the divider last, unlike the field order. Callers must match this
     * order, since the three TextViews share a type and a swap would still compile.
     */
    protected ProviderSelectBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
                                        ThreeDotLoadingView loadingView, NBCRecyclerView providersList,
                                        TextView emptyView, TextView messageView, AppCompatButton retryButton,
                                        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.providersList = providersList;
        this.emptyView = emptyView;
        this.messageView = messageView;
        this.retryButton = retryButton;
        this.divider = divider;
    }

    /**
     * Subclasses implement this and must accept null as well as a model.
     */
    public abstract void setViewModel(@Nullable ProvidersViewModel ViewModel);
}
