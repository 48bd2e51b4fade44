package com.cylara.nbctvapp.ui.brand.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter that exposes a Kotlin function as an [Observer].
 *
 * Two adapters are equal when they wrap the same function, so the same function can be
 * removed from a LiveData again.
 *
 * @property function A Kotlin function that takes a nullable object as a parameter and returns Unit.
 *                    This function will be invoked whenever the observer is notified of a change.
 *
 * @see Observer
 * @see FunctionAdapter
 * */
private class FunctionObserverAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override val functionDelegate: Function<*> = function
    /**
     * Equality accepts any Observer that is also a FunctionAdapter, comparing only the wrapped
     * functions, so two separate adapters over one function match.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    /**
     * Hashes the wrapped function so the hash agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
