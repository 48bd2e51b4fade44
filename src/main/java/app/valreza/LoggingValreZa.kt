/*
 * Wraps a ValreZaProvider and returns its URLs unchanged, logging each value as it is read when
 * debugLogs is set.
 */
package app.valreza

import app.logging.LogShortcuts
import vilynxconfig.GardatixService.ValreZaProvider

/**
 * debugLogs defaults to false, so logging has to be turned on explicitly.
 */
class LoggingValreZa(private val delegate: ValreZaProvider,
                        private val debugLogs: Boolean = false) : ValreZaProvider {
    override fun getPublicUrl(): String {
        return delegate.getPublicUrl().also { value ->
            if (debugLogs) LogShortcuts.debug(LOG_TAG, "[publicUrl] value: %s", value)
        }
    }
    override fun getHashesUrl(): String {
        return delegate.getHashesUrl().also { value ->
            if (debugLogs) LogShortcuts.debug(LOG_TAG, "[getHashesUrl] value: %s", value)
        }
    }
    companion object { private const val LOG_TAG = "ValreZaConfigLogger" }
}
