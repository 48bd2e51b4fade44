package com.sky.core.player.sdk.common

import logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps around `onComplete` or `onError` call backs so that either one can be called exactly once (if more than one attempt is made, subsequent attempts have no effect).
 */
open class Completable<in T, in Error : Throwable> constructor(
    onComplete: (T) -> Unit,
    onError: (Error) -> Unit
) {
    private val tag: String = Completable::class.java.simpleName
    /**
     * compareAndSet makes the first caller win even when onComplete and onError race across
     * threads.
     */
    private var hasBeenConsumed = AtomicBoolean(false)

    /**
     * Shares one flag with onError, so after either fires, both become no-ops that only log a
     * warning.
     */
    val onComplete: (T) -> Unit = { value ->
        when (hasBeenConsumed.compareAndSet(false, true)) {
            true -> onComplete.invoke(value)
            else -> Logger.instance.warn(tag) {
                "Either onComplete or onError has already been called before. This call has no effect."
            }
        }
    }

    val onError: (Error) -> Unit = { value ->
        when (hasBeenConsumed.compareAndSet(false, true)) {
            true -> onError.invoke(value)
            else -> Logger.instance.warn(tag) {
                "Either onComplete or onError has already been called before. This call has no effect."
            }
        }
    }
}
