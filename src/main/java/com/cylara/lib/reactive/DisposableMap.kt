package com.cylara.lib.reactive

import io.reactivex.disposables.Disposable

/**
 *  Map which can contains disposables with key as integer.
 *  If value for specific key has been updated - disposes old value.
 */
class DisposableMap {

    private val disposables = hashMapOf<Int /* pointer */, Disposable>()

    /**
     * Putting under an existing pointer disposes the previous value; re-putting the same instance
     * disposes it too.
     */
    fun put(
        pointer: Int,
        disposable: Disposable
    ) = disposables.put(pointer, disposable)?.disposeSafely()

    fun remove(pointer: Int) = disposables.remove(pointer)?.disposeSafely()

    /**
     * Disposes every entry before clearing, so the map is empty and reusable afterwards.
     */
    fun disposeAll() = disposables.apply {
        forEach { it.value.disposeSafely() }
        clear()
    }
}
