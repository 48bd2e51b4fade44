package delegates

/**
 * A [Lazy] for the views looked up on the main thread: no locking, the value is made on first read.
 */
fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
