package com.cylara.lib.reactive

import io.reactivex.disposables.Disposable

/**
 * Holder which keeps single disposable and
 * allows to change it's inner value by [replace]
 * method.
 */
class DisposableHolder {

    private var disposable: Disposable? = null

    /**
     * The old disposable is disposed before it is overwritten, so at most one stays live.
     */
    fun replace(disposable: Disposable) {
        this.disposable?.dispose()
        this.disposable = disposable
    }

    /**
     * Safe to call repeatedly; after it, replace starts from an empty holder.
     */
    fun clear() = this.disposable
        .let {
            it?.dispose()
            disposable = null
        }
}
