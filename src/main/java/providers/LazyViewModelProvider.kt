package providers

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.ViewModelFactoryProvider

/**
 * A view model of this activity, created on first use through the activity's own
 * [ViewModelFactoryProvider.viewModelFactory].
 */
inline fun <reified VM : ViewModel, A> A.lazyViewModelProvider(): Lazy<VM>
        where A : FragmentActivity, A : ViewModelFactoryProvider =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, viewModelFactory)[VM::class.java] }
