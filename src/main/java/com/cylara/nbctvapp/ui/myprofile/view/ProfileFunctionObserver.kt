/*
 * Bridges a Kotlin function to a LiveData Observer for the profile screen, passing each value,
 * null included, to the function. Equality and hashing are delegated to the wrapped function.
 */
package com.cylara.nbctvapp.ui.myprofile.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a kotlin [function] as an observer for a [androidx.lifecycle.LiveData] object.
 */
internal class ProfileFunctionObserver<T : Any?>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equal to any observer that is also a FunctionAdapter with an equal delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
