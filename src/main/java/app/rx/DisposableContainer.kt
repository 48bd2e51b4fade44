package app.rx

import io.reactivex.disposables.Disposable

/**
 * Holds one disposable per key: putting a new one under a key disposes the one it replaces.
 */
class DisposableContainer {

    private val disposables = HashMap<Int, Disposable>()

    fun put(key: Int, disposable: Disposable) {
        synchronized(disposables) { disposables.put(key, disposable) }?.dispose()
    }

    fun add(key: Int, disposable: Disposable) = put(key, disposable)

    operator fun set(key: Int, disposable: Disposable) = put(key, disposable)

    fun dispose(key: Int) {
        synchronized(disposables) { disposables.remove(key) }?.dispose()
    }

    fun remove(key: Int) = dispose(key)

    fun dispose() = clear()

    fun clear() {
        val all = synchronized(disposables) { disposables.values.toList().also { disposables.clear() } }
        all.forEach { it.dispose() }
    }
}
