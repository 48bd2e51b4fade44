package util

/**
 * Runs [action] on each element; an exception thrown for an element is passed to [onError] together with
 * that element instead of being propagated.
 */
inline fun <T> Iterable<T>.forEachSafely(action: (T) -> Unit, noinline onError: ((T, Throwable) -> Unit)?) {
    for (element in this) {
        try {
            action(element)
        } catch (e: Throwable) {
            // A null onError means failures are dropped silently and iteration still continues
            // with the next element.
            onError?.invoke(element, e)
        }
    }
}
