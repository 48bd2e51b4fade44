package app.playback2

import app.logging.Log2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback for the result of a playback authorization request.
 */
interface OnPlaybackAuthCallback {

    /**
     * Called when playback has been authorized.
     */
    fun onPlaybackAuthorized(callSign: String?, authToken: String?, appName: String?)

    /**
     * Forwards only the first [onPlaybackAuthorized] call to the delegate; later calls are logged as errors.
     */
    class GuardedPlaybackAuthCallback(private val delegate: OnPlaybackAuthCallback) : OnPlaybackAuthCallback {

        // compareAndSet makes the first-call check atomic, so concurrent callers cannot both reach
        // the delegate.
        private val invoked = AtomicBoolean(false)

        override fun onPlaybackAuthorized(callSign: String?, authToken: String?, appName: String?) {
            // only the first call reaches the delegate
            if (invoked.compareAndSet(false, true)) {
                delegate.onPlaybackAuthorized(callSign, authToken, appName)
            } else {
                // Repeat calls are only logged. The new exception supplies a stack trace showing
                // who called again.
                Log2.error("OnPlaybackAuthCallback", AlreadyInvokedException(), "[onPlaybackAuthorized] already invoked")
            }
        }

        private class AlreadyInvokedException : Exception()
    }
}
