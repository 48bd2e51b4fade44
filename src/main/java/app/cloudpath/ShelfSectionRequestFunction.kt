package app.cloudpath

import com.cylara.data.model.api.bff.LazyShelfSectionData
import app.logging.LogShortcuts
import xu.c_2

/**
 * Logs the lazy shelf section data behind a shelf request.
 */
internal class ShelfSectionRequestFunction(private val lazyShelfSectionData: LazyShelfSectionData) :
    Function1<c_2, Unit> {
    /**
     * The subscription handle is ignored; only the captured shelf section data is logged, once per
     * subscription.
     */
    override fun invoke(disposable: c_2) {
        LogShortcuts.verbose(
            "ShowHome-Repository",
            "[getLazyShelfData] LazyShelfSectionData: %s",
            lazyShelfSectionData,
        )
    }
}
