package data.api

import com.google.gson.JsonObject
import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationName
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffResponse2
import com.cylara.data.model.api.bff.BffResponse3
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
import app.net.NetworkResult
import uu.o_2
import app.result.Result2
import app.request.UserPageRequest

interface BffApi {

    /**
     * The map-based methods pass the variables and operation name through to the query as given.
     */
    fun getPageVariables(
        pageName: String,
        variables: Map<String, Any?>,
        operationName: String,
        isDayZeroUser: Boolean
    ): o_2<ValsaLioResponse>

    /**
     * All affiliate, playlist and end card values are non-null strings, so callers pass an empty
     * value when one does not apply.
     */
    fun getPageWithOptions(
        userId: String,
        pageName: String,
        pageType: ContentType,
        isDayZero: Boolean,
        query: Page.PageQuery,
        operationName: OperationName,
        nationalBroadcastType: String,
        nbcAffiliateName: String,
        telemundoAffiliateName: String,
        playlistMachineName: String,
        endCardMpxGuid: String,
        endCardTagLine: String,
        callSign: String
    ): o_2<BffResponse>

    /**
     * minimumTiles is the only difference in inputs from getPageWithOptions apart from the end
     * card and call sign values.
     */
    fun getPageTiles(
        userId: String,
        pageName: String,
        pageType: ContentType, isDayZeroUser: Boolean,
        query: Page.PageQuery,
        operationName: OperationName,
        nationalBroadcastType: String, nbcAffiliateName: String,
        telemundoAffiliateName: String,
        minimumTiles: Int
    ): o_2<BffResponse>
    fun getShelfContent(
        pageName: String,
        variables: Map<String, Any?>,
        operationName: String,
        isDayZeroUser: Boolean
    ): o_2<ShelfContentResponse>
    fun getPlaybackInfo(
        pageName: String,
        variables: Map<String, Any?>,
        operationName: String,
        isDayZeroUser: Boolean
    ): o_2<ScrollSeasonResponse>
    fun getBrandConfig(
        userId: String,
        brand: String,
        isDayZeroUser: Boolean
    ): o_2<BffResponseLazyBrandSeries>
    fun getWatchlist(
        pageName: String,
        variables: Map<String, Any?>,
        operationName: String,
        isDayZeroUser: Boolean
    ): o_2<BffResponseLazyBrandSeries>
    fun getVideoQuery(
        videoId: String,
        queryName: String,
        queryVariables: Map<String, Any?>,
        isDayZeroUser: Boolean
    ): o_2<EndCardBff>
    fun getUserPage(
        userId: String,
        request: UserPageRequest,
        isDayZeroUser: Boolean
    ): o_2<BffResponse>
    fun getSearchResults(
        pageName: String,
        variables: Map<String, Any?>,
        operationName: String,
        isDayZeroUser: Boolean
    ): o_2<LazyShelfSectionResponse>
    /**
     * The suspend variants report failures through NetworkResult instead of the o_2 stream.
     */
    suspend fun fetchUserSuspend(userId: String): NetworkResult<Result2<BffResponse2>>
    suspend fun fetchPageSuspend(
        userId: String,
        isDayZeroUser: Boolean,
        pageName: String,
        pageType: ContentType
    ): NetworkResult<Result2<BffResponseForFeaturedSection>>
    /**
     * Returns the response directly, with no result wrapper around it.
     */
    suspend fun fetchPlaceholderData(
        placeholderData: PlaceholderData,
        userId: String,
        isDayZeroUser: Boolean
    ): BffResponse3
    /**
     * Sends to an arbitrary url with the given method, body and headers, outside the graphql
     * endpoint.
     */
    fun sendRawRequest(url: String, methodType: String, body: JsonObject?, headers: Map<String, String>): o_2<FavoriteResponse>
}
