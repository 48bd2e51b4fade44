/*
 * Writes a received BffResponse to the verbose log through Log2 under the getShowDetails label.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.BffResponse
import app.logging.Log2

/**
 * Logs a successful show-details response.
 */
internal object ShowHomeResultLogger : Function1<BffResponse, Unit> {
    override fun invoke(response: BffResponse) {
        Log2.verbose("ShowHome-Repository", "[getShowDetails] succeed: %s", response)
    }
}
