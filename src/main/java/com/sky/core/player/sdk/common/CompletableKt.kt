/*
 * Helpers around Completable: an empty instance, and a bridge that suspends the caller until a
 * callback-style block reports its result.
 */
@file:JvmName("CompletableKt")

package com.sky.core.player.sdk.common

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

fun <T, Error : Throwable> emptyCompletable(): Completable<T, Error> {
    return ForwardCompletable {
        // Nothing
    }
}

/**
 * Completable lets only its first callback through, so the continuation resumes at most once. If
 * the block calls neither callback, the caller stays suspended.
 */
suspend inline fun <T, Error : Throwable> withCompletable(
    crossinline block: (Completable<T, Error>) -> Unit,
): T =
    suspendCoroutine {
        block(
            Completable<T, Error>(
                onComplete = { t -> it.resume(t) },
                onError = { e -> it.resumeWithException(e) }
            )
        )
    }
