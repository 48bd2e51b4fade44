package playerutil

import kotlinx.coroutines.sync.Mutex

/**
 * Releases the mutex when it is held (by [owner], if one is given) and does nothing otherwise
 * (written from the precursor response dispatcher's calls, which release a lock that may already
 * be free).
 */
fun Mutex.unlockSafely(owner: Any? = null) {
    if (isLocked && (owner == null || holdsLock(owner))) {
        unlock(owner)
    }
}
