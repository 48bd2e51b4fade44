package com.cylara.lib.reactive

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

/**
 * Create flowable with specified [BackpressureStrategy]
 * Use that strategy instead RxJava FlowableOnSubscribe if you
 * need access to [BackpressureStrategy].
 */
fun <T> createFlowable(
    strategy: BackpressureStrategy,
    subscribe: (FlowableEmitter<T>) -> Unit
): Flowable<T> = Flowable.create(
    { subscribe(it) },
    strategy
)
