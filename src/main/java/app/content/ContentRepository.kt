package app.content

import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import app.auth.HomeContent
import app.auth.ShowHomeAction
import app.auth.ShowHomeDataSource
import app.auth.ShowHomeRowSource
import app.auth.ShowHomeSource
import io.reactivex.Single

/**
 * Content lookups for pages, components and shelves, each returned as a single-value Rx stream
 * that either emits once or errors.
 */
interface ContentRepository {
    /**
     * Retrieve the items for a component
     *
     * @param lazyComponentData the bff component object
     */
    fun getComponentItems(lazyComponentData: LazyComponentData): Single<ShowHomeSource>

    /**
     * Retrieve the complete page of components for the given alias.
     *
     */
    fun getPageByAlias(urlAlias: String): Single<HomeContent>

    /**
     * Get a specific component, including items, for the given component data.
     *
     */
    fun getComponent(lazyComponentData: LazyComponentData): Single<ShowHomeDataSource>

    /**
     * Emits the favourite result for the show behind the given action; isFavorite is the state
     * being requested.
     */
    fun updateFavorite(state: ShowHomeAction, isFavorite: Boolean): Single<Boolean>
    /**
     * Loads one shelf section from its lazy reference so a row can be filled in separately from
     * its page.
     */
    fun getShelfSection(lazyShelfSectionData: LazyShelfSectionData): Single<ShowHomeRowSource>
}
