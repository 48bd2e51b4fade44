/*
 * Creates ViewModels by calling get on the injected Provider and casting to the requested type;
 * modelClass is never consulted.
 */
package com.cylara.commonui.components.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ProviderViewModelFactory<T : ViewModel>(private val viewModelProvider: Provider<T>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
