package com.cylara.commonui.components.base.activity;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.commonui.activity.BaseActivity;
import com.cylara.commonui.components.utils.ProviderViewModelFactory;

import app.resources3.BR;
import dagger.android.AndroidInjection;
import viewmodel.BaseViewModel;

/**
 * Base for activities whose layout is inflated through data binding and whose view model comes from
 * the injected factory, the activity counterpart of BaseBindingFragment.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, V extends BaseViewModel> extends BaseActivity {

    protected V viewModel;

    private B binding;

    /**
     * Package-private so BaseBindingActivity_MembersInjector can set it; injection runs first in
     * onCreate, before createViewModel reads it.
     */
    ProviderViewModelFactory<V> viewModelFactory;

    @LayoutRes
    public abstract int getLayoutId();

    @NonNull
    protected abstract Class<V> getViewModelClass();

    public B getBinding() {
        return binding;
    }

    protected void onViewModelReady() {
    }

    private void createViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        // The router is optional; when present it navigates from this activity.
        if (viewModel.getRouter() != null) {
            viewModel.getRouter().setActivity(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        createViewModel();
        binding.setVariable(BR.viewModel, viewModel);
        viewModel.initialize();
        onViewModelReady();
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            viewModel.clearDisposables();
        }
        super.onDestroy();
    }
}
