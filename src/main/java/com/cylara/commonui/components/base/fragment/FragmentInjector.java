package com.cylara.commonui.components.base.fragment;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.base.viewmodel.BaseViewModel;
import com.cylara.commonui.components.utils.ProviderViewModelFactory;

/**
 * A utility class that knows how to inject certain assets in a {@link BaseBindingFragment}.
 *
 * @param <B> The binding class that binds with the UI
 * @param <V> The View Model associated with the view
 */
public final class FragmentInjector<B extends ViewDataBinding, V extends BaseViewModel> {
    /**
     * Injects the {@link ProviderViewModelFactory}
     *
     * @param instance The fragment instance where the {@link ProviderViewModelFactory} will be injected into.
     * @param factory  The {@link ProviderViewModelFactory}.
     * @param <B>      The binding class that binds with the UI.
     * @param <V>      The View Model associated with the view.
     */
    public static <B extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(BaseBindingFragment<B, V> instance,
                                                                                                   ProviderViewModelFactory<V> factory) {
        // Must be called before the fragment's onCreate; initViewModel() passes this factory to
        // ViewModelProviders and would otherwise receive null.
        instance.viewModelFactory = factory;
    }
}
