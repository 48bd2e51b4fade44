/*
 * Serves as a base where each event handler except onEnter and onUnhandled calls logException
 * directly instead of maybeThrow. In its subclasses an unexpected event is therefore only logged
 * and never thrown, whatever debugEnabled says. The class is sealed, so it can only be extended in
 * this package and module.
 */
package app.player.states

import com.sky.core.player.sdk.exception.SessionError

sealed class BaseSessionState : SessionState {
    override fun onPrepare() {
        logException()
    }

    override fun onStart() {
        logException()
    }

    override fun onReady() {
        logException()
    }

    override fun onPause() {
        logException()
    }

    override fun onResume() {
        logException()
    }

    override fun onStop() {
        logException()
    }

    override fun onSeek() {
        logException()
    }

    override fun onComplete() {
        logException()
    }

    override fun onFinish() {
        logException()
    }

    override fun onRelease() {
        logException()
    }

    override fun onReset() {
        logException()
    }

    override fun onAdsComplete() {
        logException()
    }

    override fun onError(playerError: SessionError) {
        logException()
    }

    override fun onRetry() {
        logException()
    }

    override fun onLoad() {
        logException()
    }

    override fun onSessionError(playerError: SessionError) {
        logException()
    }
}
