/*
 * Exposes a nullable BffSection as the row, returning the constructor value unchanged, including
 * null.
 */
package valsalio

import app.auth.ShowHomeRowSource
import com.cylara.data.model.api.bff.BffSection

open class SectionItem(
    private val section: BffSection?
) : ShowHomeRowSource {

    override val row: BffSection? get() = section
}
