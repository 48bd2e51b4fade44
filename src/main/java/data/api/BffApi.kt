/*
 * Declares the backend-for-frontend data contract used by repositories. Most calls come in two
 * shapes: RxJava Observables for page, shelf, search, watchlist and onboarding data, and coroutine
 * functions for user, featured-page and placeholder data. Nearly every method takes a day-zero
 * user flag alongside its query inputs. Several share one pattern of query name, a variables map
 * and an operation name, so the caller chooses the GraphQL operation and this interface only fixes
 * the response type.
 */
package data.api

import com.google.gson.JsonObject
import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationType
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffResponseForUserInteractions
import com.cylara.data.model.api.bff.BffResponseForPlaceholders
import com.cylara.data.model.api.bff.BffResponseForFeaturedSection
import com.cylara.data.model.api.bff.BffResponseLazyBrandSeries
import com.cylara.data.model.api.bff.ValsaLioResponse
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.LazyShelfSectionResponse
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.PlaceholderData
import com.cylara.data.model.api.bff.ScrollSeasonResponse
import com.cylara.data.model.api.bff.ShelfContentResponse
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import request.PageRequest

interface BffApi {

    /**
     * Returns a ScrollSeasonResponse for a caller-named query and its variables.
     */
    fun getPageVariables(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<ScrollSeasonResponse>

    /**
     * Builds a page request from typed page name, content type, query and operation. The nullable
     * affiliate, playlist, end-card and call-sign fields may be null when the page does not need
     * them.
     */
    fun getPageWithOptions(
        userId: String,
        pageName: String?,
        pageType: ContentType,
        isDayZero: Boolean,
        query: Page.PageQuery,
        operationName: OperationType,
        nationalBroadcastType: String?,
        nbcAffiliateName: String?,
        telemundoAffiliateName: String?,
        playlistMachineName: String?,
        endCardMpxGuid: String?,
        endCardTagLine: String?,
        callSign: String?
    ): Observable<BffResponse>

    /**
     * Like getPageWithOptions, but with a minimum tile count instead of the end-card and call-sign
     * fields.
     */
    fun getPageTiles(
        userId: String,
        pageName: String?,
        pageType: ContentType, isDayZeroUser: Boolean,
        query: Page.PageQuery,
        operationName: OperationType,
        nationalBroadcastType: String?, nbcAffiliateName: String?,
        telemundoAffiliateName: String?,
        minimumTiles: Int
    ): Observable<BffResponse>
    /**
     * Fetches one shelf's content with the generic query-name and variables shape.
     */
    fun getShelfContent(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<ShelfContentResponse>
    /**
     * Shares its response type with getBrandConfig, though here the query is supplied by the
     * caller.
     */
    fun getPlaybackInfo(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries>
    /**
     * Brand may be null; it is keyed by user id rather than by a query name.
     */
    fun getBrandConfig(
        userId: String,
        brand: String?,
        isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries>
    fun getWatchlist(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<LazyShelfSectionResponse>
    /**
     * Takes the user id and a variables map and yields end-card data.
     */
    fun getVideoQuery(
        userId: String,
        queryName: String,
        queryVariables: Map<String, Any>,
        isDayZeroUser: Boolean
    ): Observable<EndCardBff>
    /**
     * The whole page description travels in a single PageRequest.
     */
    fun getUserPage(
        userId: String,
        request: PageRequest,
        isDayZeroUser: Boolean
    ): Observable<BffResponse>
    /**
     * Has the same signature and response type as fetchValsaLio, so the query name and operation
     * decide what is actually searched.
     */
    fun getSearchResults(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<ValsaLioResponse>
    fun fetchValsaLio(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<ValsaLioResponse>
    /**
     * Each Flow emission is a Result, so collectors must handle both the success and failure
     * branches rather than rely on exceptions alone.
     */
    suspend fun fetchUserSuspend(accessToken: String): Flow<Result<BffResponseForUserInteractions>>
    /**
     * The page is identified by name and content type, and a token is passed explicitly rather
     * than a user id.
     */
    suspend fun fetchPageSuspend(
        token: String,
        dayZero: Boolean,
        pageName: String,
        pageType: ContentType
    ): Flow<Result<BffResponseForFeaturedSection>>
    /**
     * Returns the response directly instead of a Flow; the user id may be null.
     */
    suspend fun fetchPlaceholderData(
        placeholderData: PlaceholderData,
        userId: String?,
        isDayZeroUser: Boolean
    ): BffResponseForPlaceholders
    /** The onboarding's categories to choose from (query onboardingBrandCategories). */
    fun getOnboardingCategories(userId: String, isDayZeroUser: Boolean): Observable<BffOnboardingCategoriesData>

    /** The onboarding's shows to choose from for the chosen categories (query onboardingCategoryFavorites). */
    fun getOnboardingFavorites(
        userId: String,
        categories: List<String>?,
        isDayZeroUser: Boolean
    ): Observable<BffOnboardingFavoritesData>

    /**
     * Sends a caller-built request to an explicit URL with a string method type, an optional JSON
     * body and headers, and types the reply as FavoriteResponse.
     */
    fun sendRawRequest(url: String, methodType: String, body: JsonObject?, headers: Map<String, String>): Observable<FavoriteResponse>
}
