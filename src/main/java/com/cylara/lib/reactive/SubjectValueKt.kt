/*
 * Reads a BehaviorSubject's current value, throwing IllegalStateException when it holds none.
 */
package com.cylara.lib.reactive

import io.reactivex.subjects.BehaviorSubject

fun <T> BehaviorSubject<T>.requireValue(): T {
    return value ?: error("no default value has been provided")
}
