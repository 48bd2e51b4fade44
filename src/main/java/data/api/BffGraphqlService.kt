/*
 * Retrofit declarations whose every endpoint targets the same relative path, v2/graphql. The
 * operation is carried in the request body, or in query strings for the two GET calls, and each
 * method only fixes how the reply is deserialized, so callers must pair a request with the method
 * whose response type matches it. Suspend methods return the parsed body directly and, under
 * Retrofit's rules, throw on non-success HTTP responses. The Observable methods report failures
 * through onError instead.
 */
package data.api

import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffPlaceholderRequest
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.BffRequestPassthrough
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffResponseForUserInteractions
import com.cylara.data.model.api.bff.BffResponseForPlaceholders
import com.cylara.data.model.api.bff.BffResponseForFeaturedSection
import com.cylara.data.model.api.bff.BffResponseLazyBrandSeries
import com.cylara.data.model.api.bff.ValsaLioResponse
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.LazyShelfSectionResponse
import com.cylara.data.model.api.bff.ScrollSeasonResponse
import com.cylara.data.model.api.bff.ShelfContentResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Retrofit REST API Client Definition
 */
interface BffGraphqlService {

    /**
     * Methods taking BffRequest and those taking BffRequestPassthrough post to the same URL; only
     * the body type differs.
     */
    @POST("v2/graphql")
    fun getPageLayout(@Body body: BffRequest?): Observable<BffResponse>

    /**
     * Shares BffResponseLazyBrandSeries with getPlaybackInfo, getShelfCatalog and getPageByQuery.
     */
    @POST("v2/graphql")
    fun getPageData(@Body body: BffRequest?): Observable<BffResponseLazyBrandSeries>

    @POST("v2/graphql")
    suspend fun fetchPageSuspend(@Body body: BffRequest?): BffResponseForFeaturedSection

    /**
     * Sends extensions and variables as URL query strings; Retrofit omits a null query parameter.
     */
    @GET("v2/graphql")
    fun getPageByExtensions(@Query("extensions") extensions: String?, @Query("variables") variables: String?): Observable<BffResponse>

    @POST("v2/graphql")
    fun getShelfContent(@Body body: BffRequestPassthrough?): Observable<ShelfContentResponse>

    @POST("v2/graphql")
    fun getPlaybackInfo(@Body body: BffRequestPassthrough?): Observable<BffResponseLazyBrandSeries>

    @POST("v2/graphql")
    fun getPageByVariables(@Body body: BffRequestPassthrough?): Observable<ScrollSeasonResponse>

    @POST("v2/graphql")
    fun getShelfCatalog(@Body body: BffRequestPassthrough?): Observable<BffResponseLazyBrandSeries>

    /**
     * Posts a BffPlaceholderRequest and parses the reply as placeholder data.
     */
    @POST("v2/graphql")
    suspend fun fetchUserSettings(@Body body: BffPlaceholderRequest?): BffResponseForPlaceholders

    @POST("v2/graphql")
    fun getEndCard(@Body body: BffRequestPassthrough?): Observable<EndCardBff>

    @POST("v2/graphql")
    fun getSearchResults(@Body body: BffRequestPassthrough?): Observable<ValsaLioResponse>

    @POST("v2/graphql")
    fun getOnboardingCategories(@Body body: BffRequest?): Observable<BffOnboardingCategoriesData>

    @POST("v2/graphql")
    fun getOnboardingFavorites(@Body body: BffRequest?): Observable<BffOnboardingFavoritesData>

    /**
     * Returns lazy shelf-section data for the watchlist request body.
     */
    @POST("v2/graphql")
    fun getWatchlist(@Body body: BffRequestPassthrough?): Observable<LazyShelfSectionResponse>

    /**
     * @return [BffResponseForUserInteractions]
     */
    @POST("v2/graphql")
    suspend fun fetchUserSuspend(@Body body: BffRequest?): BffResponseForUserInteractions

    /**
     * The same GET shape as getPageByExtensions, parsed as BffResponseLazyBrandSeries instead of
     * BffResponse.
     */
    @GET("v2/graphql")
    fun getPageByQuery(@Query("extensions") extensions: String?, @Query("variables") variables: String?): Observable<BffResponseLazyBrandSeries>

}
