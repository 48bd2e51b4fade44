/*
 * Writes a ScrollSeasonResponse to the verbose log under the same getGroupedValsaLio label that
 * ValsaLioResultLogger uses.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.ScrollSeasonResponse
import app.logging.LogShortcuts

/**
 * Logs a successful grouped section response.
 */
internal object GroupedSectionResultLogger : Function1<ScrollSeasonResponse, Unit> {
    override fun invoke(response: ScrollSeasonResponse) {
        LogShortcuts.verbose("ShowHome-Repository", "[getGroupedValsaLio] succeed: %s", response)
    }
}
