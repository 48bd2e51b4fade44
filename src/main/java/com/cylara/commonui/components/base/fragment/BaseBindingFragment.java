/*
 * Sets up a fragment whose layout is inflated through DataBinding and whose view model comes from
 * a provider factory. During onCreate the view model is fetched, its router, if present, receives
 * the activity and fragment, and then initialize and setUpViews run. Later, onCreateView inflates
 * the binding and binds the view model into it. The factory field has to be assigned through
 * FragmentViewModelInjector before onCreate, and the view model's disposables are cleared on
 * destroy.
 */
package com.cylara.commonui.components.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.resources3.BR;
import com.cylara.commonui.components.utils.ProviderViewModelFactory;
import viewmodel.BaseViewModel;

public abstract class BaseBindingFragment<B extends ViewDataBinding, V extends BaseViewModel> extends BaseFragment {

    /*

    Component: Injection setup

    Description: Common injection setup for all fragments that uses DataBinding and Mvvm.

     */

    protected V viewModel;

    protected B binding;

    /**
     * Package-private so FragmentViewModelInjector can set it; it must be non-null by onCreate
     * because createViewModel hands it to ViewModelProviders.
     */
    ProviderViewModelFactory<V> viewModelFactory;

    @LayoutRes
    protected abstract int getLayoutRes();

    @NonNull
    protected abstract Class<V> getViewModelClass();

    protected abstract void setUpViews();

    public B getBinding2() {
        return binding;
    }

    private void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself; setting the lifecycle owner lets LiveData used in the layout update the views.
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false);
        binding.setLifecycleOwner(this);
        bindVariables();
    }

    /**
     * When a subclass returns true from isViewModelScopedToActivity, it gets the activity's
     * instance, shared by every fragment of that activity asking for the same class; otherwise
     * each fragment gets its own instance.
     */
    protected void createViewModel() {
        if (isViewModelScopedToActivity()) {
            viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                    .get(getViewModelClass());
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory)
                    .get(getViewModelClass());
        }

        if (viewModel.getRouter() != null) {
            viewModel.getRouter().setActivity(requireActivity());
            viewModel.getRouter().setFragment(this);
        }
    }

    private void onViewModelReady() {
        if (viewModel != null) {
            viewModel.initialize();
            // Called from onCreate, so it runs before onCreateView has inflated the binding.
            setUpViews();
        }
    }

    protected void bindVariables() {
        binding.setVariable(BR.viewModel, viewModel);
    }

    protected boolean isViewModelScopedToActivity() {
        return false;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createViewModel();
        onViewModelReady();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (viewModel != null) {
            viewModel.clearDisposables();
        }
        super.onDestroy();
    }
}
