/*
 * Creates ViewModels by looking up the requested class in an injected map of providers and calling
 * get on the matching provider.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
	viewModelProviders: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

	private val creators = viewModelProviders

	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// A class missing from the map throws IllegalStateException.
		return (creators[modelClass]?.get() as? T)
			?: throw IllegalStateException("unexpected modelClass: $modelClass")
	}
}
