package valsalio

import app.auth.ShowHomeDataSource
import com.cylara.data.model.api.bff.ValsaLioSection

/**
 * Adapter that exposes a ValsaLioSection through the ShowHomeDataSource interface.
 */
open class ValsaLioSectionItem(
    private val valsaLioSection: ValsaLioSection
) : ShowHomeDataSource {

    /**
     * Returns the section passed to the constructor each time; nothing is copied or cached here.
     */
    override val model: ValsaLioSection
        get() = valsaLioSection
}
