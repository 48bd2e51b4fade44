/*
 * Assigns the view model factory of a binding fragment by writing its package-private field, which
 * has to happen before that fragment's onCreate creates its view model.
 */
package com.cylara.commonui.components.base.fragment;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.utils.ProviderViewModelFactory;
import viewmodel.BaseViewModel;

public final class FragmentViewModelInjector<B extends ViewDataBinding, V extends BaseViewModel> {
    public static <B extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(
            BaseBindingFragment<B, V> viewModelFragment, ProviderViewModelFactory<V> viewModelFactory) {
        viewModelFragment.viewModelFactory = viewModelFactory;
    }
}
