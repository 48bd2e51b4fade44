package app.cloudpath

import app.logging.Log2
import xu.c_2

/**
 * Logs the url alias of a show-details request.
 */
internal class ShowHomeRequestFunction(private val urlAlias: String) : Function1<c_2, Unit> {
    /**
     * The subscription handle is unused; only the captured url alias is logged.
     */
    override fun invoke(disposable: c_2) {
        Log2.verbose("ShowHome-Repository", "[getShowDetails] urlAlias: %s", urlAlias)
    }
}
