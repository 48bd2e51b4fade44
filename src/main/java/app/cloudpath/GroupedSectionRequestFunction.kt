/*
 * Captures a LazyComponentData at construction and writes it to the verbose log under the
 * getGroupedValsaLio label on each invoke.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.LazyComponentData
import app.logging.LogShortcuts
import io.reactivex.disposables.Disposable

/**
 * Logs the lazy component data behind a grouped continue-scroll request.
 */
internal class GroupedSectionRequestFunction(private val lazyComponentData: LazyComponentData) :
    Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        // Placeholder %s takes the captured data.
        LogShortcuts.verbose(
            "ShowHome-Repository",
            "[getGroupedValsaLio] lazyComponentData: %s",
            lazyComponentData,
        )
    }
}
