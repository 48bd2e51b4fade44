/*
 * Writes a received LazyShelfSectionResponse to the verbose log as the %s argument under the
 * getLazyShelfData label.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.LazyShelfSectionResponse
import app.logging.LogShortcuts

/**
 * Logs a successful shelf section response.
 */
internal object ShelfSectionResultLogger : Function1<LazyShelfSectionResponse, Unit> {
    override fun invoke(response: LazyShelfSectionResponse) {
        LogShortcuts.verbose("ShowHome-Repository", "[getLazyShelfData] succeed: %s", response)
    }
}
