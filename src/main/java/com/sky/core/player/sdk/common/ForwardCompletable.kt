package com.sky.core.player.sdk.common

/**
 * Runs the same block on success and on error, so callers cannot tell which outcome happened.
 */
class ForwardCompletable<T : Any, out Error : Throwable>(
    block: () -> Unit
) : Completable<T, Error>(
    onSuccess = { block() },
    onError = { block() }
)
