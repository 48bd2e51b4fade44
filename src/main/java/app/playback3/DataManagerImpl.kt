/*
 * Implements PlaybackControls by forwarding each remote request to the BffApi and each
 * stored-value getter or setter to the SessionStore, with little logic of its own. Some request
 * methods pass the caller's id through resolveUserId first, so a LaunchDarklyManager2 switch can
 * replace it with "0"; others send the id unchanged. fetchUserSuspend also copies each successful
 * user-interaction result into FavoriteLookup as the flow is collected. getRegion is the only
 * method that reads AuthConfigManager rather than these two dependencies.
 */
package app.playback3

import app.core.manager.LaunchDarklyManager2
import app.prefs.SessionStore
import app.storage.json.MockDataSource
import com.google.gson.JsonObject
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationType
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
import data.api.BffApi
import favorites.FavoriteLookup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import io.reactivex.Observable
import request.PageRequest
import watchdata.toUserData

/**
 * Holds no mutable state of its own; each result comes from apiHelper, prefsHelper or a global
 * manager object.
 */
class DataManagerImpl(
   private  val apiHelper: BffApi,
   private val prefsHelper: SessionStore,
  private  val mockData: MockDataSource
) : PlaybackControls {


    // With personalization removed every request goes out as user "0".
    private fun resolveUserId(userId: String): String {
        // The flag is read on each call rather than cached here; with it set, resolveUserId("42")
        // returns "0".
        if (LaunchDarklyManager2.isPersonalizationRemoved) return "0"

        return userId
    }


    /**
     * The server receives the resolved id, so with personalization removed it sees "0" instead of
     * the caller's id.
     */
    override fun getOnboardingCategories(userId: String, isDayZeroUser: Boolean): Observable<BffOnboardingCategoriesData> {
        return apiHelper.getOnboardingCategories(resolveUserId(userId), isDayZeroUser)
    }

    override fun getOnboardingFavorites(
        userId: String,
        categories: List<String>?,
        isDayZeroUser: Boolean
    ): Observable<BffOnboardingFavoritesData> {
        // categories may be null and is passed through untouched, as is isDayZeroUser.
        return apiHelper.getOnboardingFavorites(resolveUserId(userId), categories, isDayZeroUser)
    }

    override fun getBrandConfig(
        userId: String,
        brand: String?,
        isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries> {
        // Unlike the onboarding calls, userId is sent raw here without resolveUserId, so the
        // personalization switch does not change it.
        return apiHelper.getBrandConfig(userId, brand, isDayZeroUser)
    }

    override suspend fun fetchPlaceholderData(placeholderData: PlaceholderData,
                                              userId: String?, isDayZeroUser: Boolean): BffResponseForPlaceholders {
        // userId is nullable here and forwarded as is; being a suspend call, it returns the
        // response directly rather than an Observable.
        return apiHelper.fetchPlaceholderData(placeholderData, userId, isDayZeroUser)
    }

    override fun getPageWithOptions(
        userId: String, pageName: String?, pageType: ContentType,
        isDayZero: Boolean, query: Page.PageQuery, operationName: OperationType,
        nationalBroadcastType: String?, nbcAffiliateName: String?,
        telemundoAffiliateName: String?, playlistMachineName: String?,
        endCardMpxGuid: String?, endCardTagLine: String?,
        callSign: String?
    ): Observable<BffResponse> {
        // Only userId is rewritten; the other twelve arguments keep their order and values.
        return apiHelper.getPageWithOptions(resolveUserId(userId), pageName, pageType,
            isDayZero, query, operationName, nationalBroadcastType, nbcAffiliateName,
            telemundoAffiliateName, playlistMachineName, endCardMpxGuid,
            endCardTagLine, callSign)
    }

    /**
     * Token, user id, email, name, avatar, locale, device id, cookie and access key are all read
     * from or written to the SessionStore, with nothing cached in this class.
     */
    override fun getToken(): String? {
        return prefsHelper.getToken()
    }

    override fun setToken(token: String?) {
        prefsHelper.setToken(token)
    }

    override fun getUserId(): String? {
        return prefsHelper.getUserId()
    }

    override fun getPageVariables(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<ScrollSeasonResponse> {
        // There is no user id parameter here, so resolveUserId does not apply to this query.
        return apiHelper.getPageVariables(queryName,
            variables, operationName, isDayZeroUser)
    }

    override fun sendRawRequest(
        url: String, methodType: String,
        body: JsonObject?, headers: Map<String, String>
    ): Observable<FavoriteResponse> {
        // url, method and headers go straight to the API; body may be null, and the reply is typed
        // as FavoriteResponse whatever the url.
        return apiHelper.sendRawRequest(url, methodType, body, headers)
    }

    override fun setUserId(value: String?) {
        prefsHelper.setUserId(value)
    }

    override fun getPageTiles(
        userId: String, pageName: String?,
        pageType: ContentType, isDayZeroUser: Boolean,
        query: Page.PageQuery, operationName: OperationType,
        nationalBroadcastType: String?, nbcAffiliateName: String?,
        telemundoAffiliateName: String?, minimumTiles: Int
    ): Observable<BffResponse> {
        // minimumTiles is forwarded unchanged; only userId passes through resolveUserId.
        return apiHelper.getPageTiles(resolveUserId(userId),
            pageName, pageType, isDayZeroUser, query,
            operationName, nationalBroadcastType,
            nbcAffiliateName, telemundoAffiliateName, minimumTiles)
    }

    override suspend fun fetchUserSuspend(userId: String): Flow<Result<BffResponseForUserInteractions>> {
        // onEach attaches a side effect without changing the flow: it runs only when a collector
        // collects, once per emitted result, and each result is re-emitted as it came.
        return apiHelper.fetchUserSuspend(userId).onEach { result ->
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked just above.
                val bffResponse2: BffResponseForUserInteractions = result.getOrThrow()
                // The safe call yields null when the response has no data, which leaves
                // FavoriteLookup as it was.
                val legacyData = bffResponse2.data?.toUserData()
                // A success with a null body skips the update and still reaches the collector.
                if (legacyData != null) FavoriteLookup.setUserInteractions(legacyData)
            }
        }
    }

    override fun getEmail(): String? {
        return prefsHelper.getEmail()
    }

    override fun isPlaybackEnabled(): Boolean {
        // Playback is enabled exactly when the store returns a non-null email, so setEmail(null)
        // turns it off.
        return prefsHelper.getEmail() != null
    }

    override fun getUserPage(
        userId: String, request: PageRequest,
        isDayZeroUser: Boolean
    ): Observable<BffResponse> {
        // The page details travel as one PageRequest instead of the long argument list of
        // getPageTiles; userId is still resolved.
        return apiHelper.getUserPage(resolveUserId(userId), request,
            isDayZeroUser)
    }

    override fun getSearchResults(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<ValsaLioResponse> {
        // Same argument shape and response type as fetchValsaLio, and forwarded just as untouched.
        return apiHelper.getSearchResults(
            queryName,  variables,
            operationName,  isDayZeroUser
        );
    }

    override fun fetchValsaLio(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<ValsaLioResponse> {
        return apiHelper.fetchValsaLio(queryName, variables, operationName, isDayZeroUser)
    }

    override fun getShelfContent(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<ShelfContentResponse> {
        // Query name, variables and operation name are passed through; no user id is added here.
        return apiHelper.getShelfContent(queryName, variables, operationName, isDayZeroUser
        )
    }

    override fun setEmail(email: String?) {
        prefsHelper.setEmail(email)
    }

    override fun getName(): String? {
        return prefsHelper.getName()
    }

    override fun getAvatarUrl(): String? {
        return prefsHelper.getAvatarUrl()
    }

    override suspend fun fetchPageSuspend(
        userId: String, isDayZeroUser: Boolean,
        pageName: String, pageType: ContentType
    ): Flow<Result<BffResponseForFeaturedSection>> {
        // userId is passed raw, and the flow is returned with no onEach side effect, unlike
        // fetchUserSuspend.
        return apiHelper.fetchPageSuspend(
            userId, isDayZeroUser,
            pageName, pageType)
    }

    override fun getPlaybackInfo(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries> {
        // Returns the same response type as getBrandConfig, but is built from a query name and
        // variables instead of a brand.
        return apiHelper.getPlaybackInfo(
            queryName,  variables, operationName, isDayZeroUser)
    }

    override fun getRegion(): String {
        // When logged in, the value is the auth config's userId turned into a string, so a userId
        // of 7 yields "7"; otherwise it is "-1".
        return if (AuthConfigManager.isLoggedIn()) AuthConfigManager.getConfig().userId.toString() else "-1"

    }

    override fun getWatchlist(
        queryName: String, variables: Map<String, Any>,
        operationName: String, isDayZeroUser: Boolean
    ): Observable<LazyShelfSectionResponse> {
        // All four arguments are forwarded in order with no id rewriting.
        return apiHelper.getWatchlist(queryName,  variables, operationName,
            isDayZeroUser)
    }

    override fun getLocale(): String? {
        return prefsHelper.getLocale()
    }

    override fun getDeviceId(): String? {
        return prefsHelper.getDeviceId()
    }

    override fun getCookie(): String? {
        return prefsHelper.getCookie()
    }

    override fun getVideoQuery(
        userId: String, queryName: String,
        queryVariables: Map<String, Any>, isDayZeroUser: Boolean
    ): Observable<EndCardBff> {
        // userId is forwarded without resolveUserId, alongside the query name and its variables.
        return apiHelper.getVideoQuery(userId, queryName, queryVariables, isDayZeroUser)
    }

    override fun setCookie(cookie: String?) {
        // A null cookie is handed to the store as is; what that does to the stored value depends
        // on SessionStore.
        prefsHelper.setCookie(cookie)
    }

    override fun getAccessKey(): String?
    {
        // Read straight from the SessionStore on each call, like the other stored values.
        return prefsHelper.getAccessKey();
    }


}
