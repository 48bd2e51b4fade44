/*
 * A LiveData that delivers each value set on it at most once. setValue raises a pending flag, and
 * the wrapped observer clears it on delivery, so an observer that subscribes again is not replayed
 * the last value.
 */
package app.viewmodel

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

	private val pending = AtomicBoolean(false)

	@MainThread
	override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
		if (hasActiveObservers()) {
			Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
		}
		// compareAndSet clears the flag on the first delivery, so with two observers only the
		// first to run receives the value.
		super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
	}

	@MainThread
	override fun setValue(value: T?) {
		pending.set(true)
		super.setValue(value)
	}

	@MainThread
	fun call() {
		// Emits null, which fires the observer without carrying any data.
		value = null
	}

	companion object {
		private const val TAG = "SingleLiveEvent"
	}
}
