/*
 * Holds a LazyShelfSectionData from construction and writes it to the verbose log each time it is
 * invoked with a Disposable.
 */
package app.cloudpath

import com.cylara.data.model.api.bff.LazyShelfSectionData
import app.logging.LogShortcuts
import io.reactivex.disposables.Disposable

/**
 * Logs the lazy shelf section data behind a shelf request.
 */
internal class ShelfSectionRequestFunction(private val lazyShelfSectionData: LazyShelfSectionData) :
    Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        // The captured data fills the %s slot.
        LogShortcuts.verbose(
            "ShowHome-Repository",
            "[getLazyShelfData] LazyShelfSectionData: %s",
            lazyShelfSectionData,
        )
    }
}
