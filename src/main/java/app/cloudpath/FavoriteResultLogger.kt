package app.cloudpath

import app.logging.LogShortcuts
import xu.c_2

/**
 * Logs the favorite-series tracking call.
 */
internal object FavoriteResultLogger : Function1<c_2, Unit> {
    /**
     * Logs only the method label; the subscription handle is not read.
     */
    override fun invoke(disposable: c_2) {
        LogShortcuts.verbose("ShowHome-Repository", "[trackFavoriteSeries]")
    }
}
