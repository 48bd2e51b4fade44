/*
 * Adapts a Kotlin function into a LiveData observer that hands each value, null included, straight
 * to the function. Equality and hashing follow the wrapped function, so two wrappers of the same
 * function compare equal.
 */
package com.cylara.nbctvapp.ui.main.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [FunctionObserver] wraps a kotlin [function] as an observer for a
 * [androidx.lifecycle.LiveData] object.
 */
internal class FunctionObserver<T : Any?>(private val function: (T?) -> Unit) :
    Observer<T?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that is also a FunctionAdapter matches when its delegate equals this one's.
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
