package playerutil

import android.os.Looper
import com.sky.core.player.sdk.exception.WrongThreadException
import com.sky.core.player.sdk.exception.rootCause
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Rethrows every coroutine failure except those caused by unlocking a mutex that is not locked
 */
val exceptionHandler: CoroutineExceptionHandler =
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Mutex unlock races are swallowed here; every other failure is rethrown into the thread
        // that runs the handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (!exception.rootCause().contains("Mutex is not locked")) {
                throw exception
            }
        }
    }

fun isMainThread(): Boolean = isCurrentLooperMain()

/**
 * Throws [WrongThreadException] if executed out of the main thread of application
 */
fun requireMainThread() {
    // A thread with no looper gives null, which never equals the main looper, so it fails the
    // check.
    if (!isCurrentLooperMain()) {
        throw WrongThreadException(
            "WARNING! CVSDK is accessed on a wrong thread. " +
                "Check the provided stacktrace for more information about offender code.",
        )
    }
}

private fun isCurrentLooperMain(): Boolean = Looper.myLooper() == Looper.getMainLooper()

/**
 * Unlocks this mutex if it is locked
 */
fun Mutex.sendIfOpen(owner: Any? = null) {
    // isLocked and unlock are not atomic, so a concurrent unlock can still throw; that case is
    // ignored.
    try {
        if (isLocked) {
            // Passing an owner that does not match the lock holder makes unlock throw, which is
            // also ignored.
            unlock(owner)
        }
    } catch (e: IllegalStateException) {
        // Already unlocked elsewhere
    }
}
