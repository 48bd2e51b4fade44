package com.cylara.commonui.components.base.activity;

import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.utils.ProviderViewModelFactory;

import viewmodel.BaseViewModel;

public final class BaseBindingActivity_MembersInjector {
  /**
   * Dagger field setter for the view model factory of a binding activity.
   */
  public static <B extends ViewDataBinding, V extends BaseViewModel> void injectViewModelFactory(
      BaseBindingActivity<B, V> instance, ProviderViewModelFactory<V> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
