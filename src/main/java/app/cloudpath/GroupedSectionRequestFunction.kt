package app.cloudpath

import com.cylara.data.model.api.bff.LazyComponentData
import app.logging.LogShortcuts
import xu.c_2

/**
 * Logs the lazy component data behind a grouped continue-scroll request.
 */
internal class GroupedSectionRequestFunction(private val lazyComponentData: LazyComponentData) :
    Function1<c_2, Unit> {
    /**
     * The subscription handle is ignored; only the captured lazy component data is logged, once
     * per subscription.
     */
    override fun invoke(disposable: c_2) {
        LogShortcuts.verbose(
            "ShowHome-Repository",
            "[getGroupedValsaLio] lazyComponentData: %s",
            lazyComponentData,
        )
    }
}
