package authcallbacks

import com.cylara.playback_auth_base.TaggedAuthStatusCallback
import com.cylara.playback_auth_base.model.AuthMVPD
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The playback controller's sign-in status callbacks (written from their caller, CheckAuthLiveCallback).
 */
interface AuthStatusCallback {

    /**
     * A tagged status callback that waits at most timeout ms (on scheduler) for a result: onTimeout runs when neither
     * result came in time. Subclasses call super first in onAuthenticated and onNotAuthenticated, which end the wait.
     */
    abstract class TimeoutAuthCallback(tag: String, scheduler: Scheduler, timeout: Long) :
        TaggedAuthStatusCallback(tag), AuthStatusCallback {

        private val timer: Disposable = scheduler.scheduleDirect({ onTimeout() }, timeout, TimeUnit.MILLISECONDS)

        abstract fun onTimeout()

        override fun onAuthenticated(mvpd: AuthMVPD) {
            timer.dispose()
        }

        override fun onNotAuthenticated(message: String) {
            timer.dispose()
        }
    }
}
