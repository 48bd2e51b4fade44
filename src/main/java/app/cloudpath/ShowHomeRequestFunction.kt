package app.cloudpath

import app.logging.Log2
import io.reactivex.disposables.Disposable

/**
 * Logs the url alias of a show-details request.
 */
internal class ShowHomeRequestFunction(private val urlAlias: String) : Function1<Disposable, Unit> {
    /**
     * The subscription handle is unused; only the captured url alias is logged.
     */
    override fun invoke(disposable: Disposable) {
        Log2.verbose("ShowHome-Repository", "[getShowDetails] urlAlias: %s", urlAlias)
    }
}
