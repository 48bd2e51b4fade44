/*
 * Binds the provider picker screen's layout. Its seven views are final fields that the constructor
 * sets once, and a bindable ProvidersViewModel has a setter that the concrete subclass supplies.
 * Callers get an instance from an inflate overload, which builds the layout and its binding
 * together, or from bind, for a view already inflated from fragment_providers. After that they set
 * the view model so the layout's expressions have data.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.commonui.widgets.NBCRecyclerView;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

/**
 * Binding for the fragment_providers layout: the provider picker: its title, the provider list, the loading dots and the retry button.
 */
public abstract class ProvidersFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ThreeDotLoadingView loadingView;

    @NonNull
    public final NBCRecyclerView providersList;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleSelectProvider;

    @NonNull
    public final AppCompatButton retryButton;

    @NonNull
    public final View divider;

    @Bindable
    protected ProvidersViewModel viewModel;

    /**
     * _localFieldCount goes to ViewDataBinding, where it sizes the table of observed fields; the
     * view arguments arrive already looked up from the inflated layout.
     */
    protected ProvidersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ThreeDotLoadingView loadingView
        , NBCRecyclerView providersList
        , TextView messageView
        , TextView titleSelectProvider
        , AppCompatButton retryButton
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.providersList = providersList;
        this.messageView = messageView;
        this.titleSelectProvider = titleSelectProvider;
        this.retryButton = retryButton;
        this.divider = divider;
    }

    /**
     * The concrete binding implements this setter. getViewModel returns whatever was last stored
     * in viewModel, which is null until a model is set.
     */
    public abstract void setViewModel(@Nullable ProvidersViewModel viewModel);

    @Nullable
    public ProvidersViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so only the deprecated overload
        // below can supply a different one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.fragment_providers, root, attachToRoot, component);
    }

    @NonNull
    public static ProvidersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the binding's root
        // view to a container itself.
        return inflate(inflater, null, false);
    }

    public static ProvidersFragmentBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_providers; the cast holds only when the view
        // came from that layout.
        return (ProvidersFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.fragment_providers);
    }
}
