/*
 * Writes one fixed verbose line when invoked with a Disposable; the Disposable itself is not read.
 */
package app.cloudpath

import app.logging.LogShortcuts
import io.reactivex.disposables.Disposable

/**
 * Logs the favorite-series tracking call.
 */
internal object FavoriteResultLogger : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        LogShortcuts.verbose("ShowHome-Repository", "[trackFavoriteSeries]")
    }
}
