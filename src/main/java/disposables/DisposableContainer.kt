package disposables

import io.reactivex.disposables.Disposable

/**
 * Holds subscriptions under integer keys: a key holds one subscription at a time, so putting a new
 * one disposes the one it replaces. Clearing disposes them all; the container stays usable.
 */
class DisposableContainer {

    private val disposables = HashMap<Int, Disposable>()

    fun add(key: Int, disposable: Disposable) {
        synchronized(disposables) { disposables.put(key, disposable) }?.takeIf { it !== disposable }?.dispose()
    }

    fun put(key: Int, disposable: Disposable) = add(key, disposable)

    operator fun set(key: Int, disposable: Disposable) = add(key, disposable)

    fun replace(key: Int, disposable: Disposable) = add(key, disposable)

    fun remove(key: Int) {
        synchronized(disposables) { disposables.remove(key) }?.dispose()
    }

    fun dispose(key: Int) = remove(key)

    fun clear() {
        val all = synchronized(disposables) { disposables.values.toList().also { disposables.clear() } }
        all.forEach { it.dispose() }
    }

    fun dispose() = clear()

    fun disposeAll() = clear()
}
