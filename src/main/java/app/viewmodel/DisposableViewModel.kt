/*
 * Ties Rx subscriptions to a ViewModel by handing each to a DisposableContainer under an integer
 * key, and calls the container's clear from both onCleared and finalize.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.rx.DisposableContainer
import io.reactivex.disposables.Disposable

abstract class DisposableViewModel : ViewModel() {

	private val disposables = DisposableContainer()

	fun addDisposable(key: Int, disposable: Disposable) {
		disposables.add(key, disposable)
	}

	fun removeDisposable(key: Int) {
		disposables.remove(key)
	}

	protected fun finalize() {
		disposables.clear()
	}

	override fun onCleared() = disposables.clear()
}
