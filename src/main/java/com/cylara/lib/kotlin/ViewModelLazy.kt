package com.cylara.lib.kotlin

/**
 * Unsynchronized [Lazy] whose value is cast to the delegated property's type: for view models and
 * views, which are created and read on the main thread only. The initializer may return a wider
 * type (e.g. a `() -> ViewModel` provider); a value of another type fails with ClassCastException
 * on first read.
 */
@Suppress("UNCHECKED_CAST")
fun <T> viewModelLazy(initializer: () -> Any?): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { initializer() as T }
