package app.content

import app.auth.ShowHomeAction
import app.auth.ShowHomeDataSource
import app.auth.ShowHomeRowSource
import app.auth.ShowHomeSource
import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Handles show home
 */
interface ShowHomeInteractor {
    /**
     * The flowable state of show home
     */
    val state: Flowable<ShowHomeAction>

    /**
     * Returns whether the current user is authenticated.
     *
     * @return true if the user is authenticated, otherwise false
     */
    fun isAuthenticated(): Boolean

    /**
     * Sets favorite using the data in the state action
     *
     * @param state the show home state data that includes necessary data to update favorite for user
     * @param isFavorite boolean indicating whether item should be set to favorite or not
     */
    fun setFavorite(state: ShowHomeAction, isFavorite: Boolean): Single<Boolean>

    /**
     * Loads the lazy component.
     *
     * @param lazyComponentData identifies the component to load
     */
    fun loadLazyComponent(lazyComponentData: LazyComponentData): Single<ShowHomeDataSource>

    /**
     * Gets the page details by the provided url alias
     *
     * @param urlAlias the url alias of the page to load
     */
    fun loadShowDetails(urlAlias: String)

    /**
     * Loads the lazy component grouped items.
     *
     * @param lazyComponentData identifies the component whose grouped items will be loaded
     */
    fun loadLazyComponentGroup(lazyComponentData: LazyComponentData): Single<ShowHomeSource>

    /**
     * Loads the lazy shelf section.
     *
     * @param lazyShelfSectionData the data needed to load the shelf section
     */
    fun loadLazyShelfSection(lazyShelfSectionData: LazyShelfSectionData): Single<ShowHomeRowSource>
}
