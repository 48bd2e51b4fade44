/*
 * Logs failures of the player-state observation at info level, with the throwable as the format
 * argument.
 */
package app.di2

import app.logging.LogShortcuts

internal object PlayerStateErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        LogShortcuts.info("Vod-TVCtrlViewModel", "[observePlayerState] failed: %s", p1)
    }
}
