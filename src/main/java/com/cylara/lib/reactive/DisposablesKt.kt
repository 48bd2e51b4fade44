/*
 * Disposes a Disposable only when it has not already been disposed.
 */
package com.cylara.lib.reactive

import io.reactivex.disposables.Disposable

/**
 * Disposes disposable correctly.
 */
fun Disposable.disposeSafely() = disposeIfActive()

private fun Disposable.disposeIfActive() {
    if (!isDisposed) {
        dispose()
    }
}
