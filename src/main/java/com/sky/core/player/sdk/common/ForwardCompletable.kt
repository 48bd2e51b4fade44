/*
 * A Completable that runs one block on both completion and error.
 */
package com.sky.core.player.sdk.common

class ForwardCompletable<T, Error : Throwable>(
    block: () -> Unit
) : Completable<T, Error>(
    onComplete = { block() },
    onError = { block() }
)
