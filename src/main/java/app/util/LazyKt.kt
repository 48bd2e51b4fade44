/*
 * Shadows the standard lazy with an unsynchronized version, meant for single-thread access.
 */
package app.util

/**
 * Unsynchronized Lazy.
 * */
inline fun <T> lazy(noinline initializer: () -> T): Lazy<T> {
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
