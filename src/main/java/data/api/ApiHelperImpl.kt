/*
 * Turns the app's content calls into requests to a GraphQL backend-for-frontend service and to a
 * separate favorites API, and adds device, platform, time zone, language, login, version and
 * day-zero context to them. Page and brand-series loads build a full BffRequest from a query text
 * read through the string resolver plus its sha256. They first ask the service with only the
 * extensions and variables, and send the whole request when that returns no data or fails. The
 * lighter query methods copy the caller's variables, stamp isDayZero into them and send them with
 * the query text. Suspend variants wrap one call in a Flow that emits a single Result, and every
 * request re-reads login state, environment settings and the default time zone at call time.
 */
package data.api

import analytics3.AppPrefs
import app.config2.EnvConfig
import app.config5.DeviceType
import app.config5.padWithZeros
import app.config5.sha256
import app.core.manager.StringResolver
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffPlaceholderRequest
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.BffRequest.Variables.ContentType
import com.cylara.data.model.api.bff.BffRequest.Variables.Device
import com.cylara.data.model.api.bff.BffRequest.Variables.OperationType
import com.cylara.data.model.api.bff.BffRequest.Variables.PageType
import com.cylara.data.model.api.bff.BffRequest.Variables.Platform
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.BffResponseForUserInteractions
import com.cylara.data.model.api.bff.BffResponseForPlaceholders
import com.cylara.data.model.api.bff.BffResponseForFeaturedSection
import com.cylara.data.model.api.bff.BffResponseLazyBrandSeries
import com.cylara.data.model.api.bff.BffRequestPassthrough as BffServiceRequest
import com.cylara.data.model.api.bff.ValsaLioResponse
import com.cylara.data.model.api.bff.EndCardBff
import com.cylara.data.model.api.bff.LazyShelfSectionResponse
import com.cylara.data.model.api.bff.Page.PageQuery
import com.cylara.data.model.api.bff.PlaceholderData
import com.cylara.data.model.api.bff.ScrollSeasonResponse
import com.cylara.data.model.api.bff.ShelfContentResponse
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.ErrorLogger
import request.PageRequest

/**
 * Keeps no mutable state of its own: services and settings come in through the constructor, and
 * appName and language are copied into every request built through BffRequest.build and into the
 * placeholder request.
 */
class ApiHelperImpl(
    private val bffApi: BffGraphqlService,
    private val parkApi: FavoriteApi,
    private val idmApi: IdmApi,
    private val deviceType: DeviceType,
    private val gson: Gson,
    private val fileProviderManager: StringResolver,
    private val appName: String,
    private val language: String
) : BffApi {

    /**
     * Fetches a brand's title categories through fetchBrandSeries, so a first call that returns
     * null data or fails is repeated with the full request; a null brand is passed on as a null
     * brandId.
     */
    override fun getBrandConfig(
        userId: String,
        brand: String?,
        isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries> {
        // The profile list and the request's isDayZero flag both follow the caller's
        // isDayZeroUser, so a day-zero user gets the day-zero flag and the day-zero profiles.
        return fetchBrandSeries(
            buildBrandTitleCategoriesRequest(userId, brand, getProfiles(isDayZeroUser), isDayZeroUser)
        )
    }

    /**
     * Loads the components for one placeholder by sending its query variables, including the
     * component configs, with the placeholder query text; it goes straight to fetchUserSettings
     * with no fallback call.
     */
    override suspend fun fetchPlaceholderData(
        placeholderData: PlaceholderData,
        userId: String?,
        isDayZeroUser: Boolean
    ): BffResponseForPlaceholders {
        // A placeholder without queryVariables is rejected before any query text is read, so the
        // suspend call throws IllegalArgumentException instead of returning a response.
        val requestVariables = placeholderData.queryVariables
            ?: throw IllegalArgumentException("queryVariables cannot be null")
        // The resolver result is nullable; if it is null, the !! further down throws a
        // NullPointerException while the request is being built.
        val queryPlaceholderRequestString = fileProviderManager.translate("queries/componentsForPlaceholders.query")
        // A missing type falls back to the string of ContentType.UNDEFINED. The personalization
        // version follows the placeholder's name, so a name equal to a home page type gets the
        // personalized suffix. userId is sent as authToken and may be null.
        val bffRxServiceRequest = BffPlaceholderRequest(
            BffPlaceholderRequest.Variables(
                name = requestVariables.name,
                type = requestVariables.type ?: ContentType.UNDEFINED.toString(),
                nationalBroadcastType = requestVariables.nationalBroadcastType,
                device = getDevice().toString(),
                platform = getPlatform().toString(),
                timeZoneID = timeZoneId(),
                isPersonalized = isPersonalized(),
                isSettingEnabled = isSettingEnabled(),
                appName = appName,
                nbcAffiliateName = requestVariables.nbcAffiliateName,
                telemundoAffiliateName = requestVariables.telemundoAffiliateName,
                language = language,
                authToken = userId,
                personalizationVersion = personalizationVersion(
                    requestVariables.name,
                    appVersion()
                ),
                componentConfig = requestVariables.componentConfigs
            ),
            queryPlaceholderRequestString!!,
            "componentsForPlaceholders"
        )

        return bffApi.fetchUserSettings(bffRxServiceRequest)
    }

    /**
     * Builds a page request with the caller's options, including the end card and call sign
     * fields, and loads it through fetchPage. mpxGuid and minimumTiles are always null here, and
     * the login flag comes from the TV provider link state, not from userId.
     */
    override fun getPageWithOptions(
        userId: String,
        pageName: String?,
        pageType: ContentType,
        isDayZero: Boolean,
        query: PageQuery,
        operationName: OperationType,
        nationalBroadcastType: String?,
        nbcAffiliateName: String?,
        telemundoAffiliateName: String?,
        playlistMachineName: String?,
        endCardMpxGuid: String?,
        endCardTagLine: String?,
        callSign: String?
    ): Observable<BffResponse> {
        return fetchPage(
            buildPageRequest(
                userId,
                pageName,
                pageType,
                isDayZero,
                query,
                operationName,
                nationalBroadcastType,
                mpxGuid = null,
                nbcAffiliateName = nbcAffiliateName,
                telemundoAffiliateName = telemundoAffiliateName,
                playlistMachineName = playlistMachineName,
                authorized = isLoggedIn(),
                minimumTiles = null,
                endCardMpxGuid = endCardMpxGuid,
                endCardTagLine = endCardTagLine,
                callSign = callSign
            )
        )
    }

    /**
     * Sends any query given by its full resolver path, such as a PageQuery's string, and reads the
     * answer as a scroll season response.
     */
    override fun getPageVariables(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<ScrollSeasonResponse> {
        // toMutableMap makes a new map, so the caller's variables are not touched by the entry
        // added below; mapQuery is the same copy under another name.
        val mapVariables : MutableMap<String,Any> = variables.toMutableMap()
        val queryString = fileProviderManager.translate(queryName)
        val mapQuery = mapVariables
        // put replaces any isDayZero the caller supplied, so the Boolean argument always wins over
        // the map.
        mapQuery.put("isDayZero",isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(queryString)
            .build()
        return bffApi.getPageByVariables(requestBodyBuilder)
    }


    /**
     * Calls the favorites API at a full URL. Only the exact strings "POST" and "DELETE" are
     * handled, so "post" or "PUT" produce an error Observable rather than a thrown exception.
     */
    override fun sendRawRequest(url: String, methodType: String, body: JsonObject?, headers: Map<String, String>): Observable<FavoriteResponse> {
        var mutableHeader : MutableMap<String,String> = headers.toMutableMap()
        // The key check is case-sensitive, so a caller header named "content-type" does not stop
        // the JSON:API default from being added beside it.
        if(!mutableHeader.containsKey("Content-Type")){
            mutableHeader.put("Content-Type","application/vnd.api+json")
        }
        // A DELETE sends no body, and any body passed with it is dropped.
        return when(methodType){
            "POST" -> parkApi.addToFavorites(url,body,mutableHeader)
            "DELETE" -> parkApi.removeFromFavorites(url,mutableHeader)
            else -> {
                Observable.error(Throwable("Invalid method for request type: $methodType"))
            }
        }
    }

    /**
     * Uses the same page path as getPageWithOptions but asks for at least minimumTiles tiles, and
     * leaves the playlist, end card and call sign fields empty.
     */
    override fun getPageTiles(userId: String, pageName: String?, pageType: ContentType, isDayZeroUser: Boolean, query: PageQuery, operationName: OperationType, nationalBroadcastType: String?, nbcAffiliateName: String?, telemundoAffiliateName: String?, minimumTiles: Int): Observable<BffResponse> {
        return fetchPage(
            buildPageRequest(
                userId = userId,
                pageName = pageName,
                pageType = pageType,
                isDayZero = isDayZeroUser,
                query = query,
                operationName = operationName,
                nationalBroadcastType = nationalBroadcastType,
                mpxGuid = null,
                nbcAffiliateName = nbcAffiliateName,
                telemundoAffiliateName = telemundoAffiliateName,
                playlistMachineName = null,
                authorized = isLoggedIn(),
                minimumTiles = minimumTiles,
                endCardMpxGuid = null,
                endCardTagLine = null
            )
        )
    }

    /**
     * Returns a cold Flow: nothing is read or sent until it is collected, and each collection
     * makes one call and emits exactly one Result.
     */
    override suspend fun fetchUserSuspend(accessToken: String): Flow<Result<BffResponseForUserInteractions>> {
        return flow{
            // The query text is read outside runCatching, so a resolver exception escapes the flow
            // instead of becoming a failed Result; a null text does become one through the !!
            // inside.
            val queryString = fileProviderManager.translate(PageQuery.USER_INTERACTIONS.toString())
            // The user interactions request is always built as non-day-zero, with the single
            // non-day-zero profile, an empty page name and the access token as its token.
            val result = kotlin.runCatching {
                bffApi.fetchUserSuspend(
                    BffRequest.build(
                        pageName = "",
                        pageType = ContentType.PAGE,
                        token = accessToken,
                        device = getDevice(),
                        platform = getPlatform(),
                        timeZoneId = timeZoneId(),
                        isPersonalized = isPersonalized(),
                        profileNames = getProfiles(isDayZero = false),
                        isSettingEnabled = isSettingEnabled(),
                        personalizationVersion = personalizationVersion(
                            pageName = null,
                            appVersion = appVersion()
                        ),
                        appName = appName,
                        query = queryString,
                        queryAsSha = queryString!!.sha256(),
                        operationName = OperationType.UNDEFINED,
                        queryName = "userInteractions",
                        language = language,
                        isLoggedIn = isLoggedIn(),
                        isDayZero = false
                    )
                )
            }
            emit(result)
        }
    }

    /**
     * Takes the page name, type, query, operation and broadcast fields from the PageRequest; of
     * the page entry points, only this one sends an mpxGuid.
     */
    override fun getUserPage(userId: String, request: PageRequest, isDayZeroUser: Boolean): Observable<BffResponse> {
        return fetchPage(
            buildPageRequest(
                userId = userId,
                pageName = request.pageName,
                pageType = request.pageType,
                isDayZero = isDayZeroUser,
                query = request.query,
                operationName = request.operationName,
                nationalBroadcastType = request.nationalBroadcastType,
                mpxGuid = request.mpxGuid,
                nbcAffiliateName = request.nbcAffiliateName,
                telemundoAffiliateName = request.telemundoAffiliateName,
                playlistMachineName = request.playlistMachineName,
                authorized = isLoggedIn(),
                minimumTiles = null,
                endCardMpxGuid = null,
                endCardTagLine = null
            )
        )
    }

    /**
     * Expands a short query name to a resolver path, so a queryName of "search" reads
     * "queries/search.query", then stamps isDayZero into a copy of the variables as the other
     * passthrough calls do.
     */
    override fun getSearchResults(queryName: String, variables: Map<String, Any>, operationName: String, isDayZeroUser: Boolean): Observable<ValsaLioResponse> {
        val mapVariables : MutableMap<String,Any> = variables.toMutableMap()
        val queryString = fileProviderManager.translate("queries/$queryName.query")
        val mapQuery = mapVariables
        mapQuery.put("isDayZero",isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(queryString)
            .build()

        return bffApi.getSearchResults(requestBodyBuilder)
    }

    /**
     * A page of a paginated component: like getPlaybackInfo this takes the full query path (the
     * PageQuery's), and the items come back in the search results' shape.
     */
    override fun fetchValsaLio(queryName: String, variables: Map<String, Any>, operationName: String, isDayZeroUser: Boolean): Observable<ValsaLioResponse> {
        val mapQuery : MutableMap<String,Any> = variables.toMutableMap()
        mapQuery.put("isDayZero",isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(fileProviderManager.translate(queryName))
            .build()

        return bffApi.getSearchResults(requestBodyBuilder)
    }

    /**
     * Fetches one shelf's content. As with search and watchlist, the name is wrapped as
     * queries/<name>.query before it is read.
     */
    override fun getShelfContent(queryName: String,variables: Map<String, Any>,operationName: String, isDayZeroUser: Boolean): Observable<ShelfContentResponse> {
        val mapVariables : MutableMap<String,Any> = variables.toMutableMap()
        val queryString = fileProviderManager.translate("queries/$queryName.query")
        val mapQuery = mapVariables
        mapQuery.put("isDayZero",isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(queryString)
            .build()

        return bffApi.getShelfContent(requestBodyBuilder)
    }

    /**
     * A one-shot Flow like fetchUserSuspend, but for a named featured section page. Here the query
     * read sits inside runCatching, so any failure while building or sending ends up as a failed
     * Result.
     */
    override suspend fun fetchPageSuspend(token: String, dayZero: Boolean, pageName: String, pageType: ContentType): Flow<Result<BffResponseForFeaturedSection>> {
        return flow{

            val result = kotlin.runCatching {
                val queryString = fileProviderManager.translate(PageQuery.FEATURED_SECTION.toString())
                val pageRequest = BffRequest.build(
                    pageName = pageName,
                    pageType = pageType,
                    token = token,
                    device = getDevice(),
                    platform = getPlatform(),
                    timeZoneId = timeZoneId(),
                    isPersonalized = isPersonalized(),
                    profileNames = getProfiles(dayZero),
                    isSettingEnabled = isSettingEnabled(),
                    personalizationVersion = personalizationVersion(
                        pageName = pageName,
                        appVersion = appVersion()
                    ),
                    appName = appName,
                    query = queryString,
                    queryAsSha = queryString!!.sha256(),
                    operationName = OperationType.UNDEFINED,
                    queryName = "featuredSection",
                    language = language,
                    isLoggedIn = isLoggedIn(),
                    isDayZero = dayZero
                )

                bffApi.fetchPageSuspend(
                     pageRequest
                )
            }
            emit(result)
        }
    }

    /**
     * Takes the query's full resolver path, unlike search, shelf and watchlist, and returns the
     * answer as a lazy brand series response.
     */
    override fun getPlaybackInfo(
        queryName: String,
        variables: Map<String, Any>,
        operationName: String,
        isDayZeroUser: Boolean
    ): Observable<BffResponseLazyBrandSeries> {
        val mapVariables : MutableMap<String,Any> = variables.toMutableMap()
        val queryString = fileProviderManager.translate(queryName)
        val mapQuery = mapVariables
        mapQuery.put("isDayZero",isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(queryString)
            .build()

        return bffApi.getPlaybackInfo(requestBodyBuilder)
    }

    /**
     * Loads the watchlist shelf using the short name form, so a name such as "watchlist" becomes
     * queries/watchlist.query.
     */
    override fun getWatchlist(queryName: String, variables: Map<String, Any>, operationName: String, isDayZeroUser: Boolean): Observable<LazyShelfSectionResponse> {

        val mapVariables : MutableMap<String,Any> = variables.toMutableMap()
        val queryString = fileProviderManager.translate("queries/$queryName.query")
        val mapQuery = mapVariables
        mapQuery.put("isDayZero", isDayZeroUser)
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapQuery)
            .operationName(operationName)
            .query(queryString)
            .build()

        return bffApi.getWatchlist(requestBodyBuilder)
    }

    /**
     * Always reads queries/endCard.query and sends an empty operation name. The variables get
     * isDayZero and the numeric app version, and both overwrite any caller entries with the same
     * keys.
     */
    override fun getVideoQuery(userId: String, queryName: String, queryVariables: Map<String, Any>, isDayZeroUser: Boolean): Observable<EndCardBff> {
        val queryString = fileProviderManager.translate("queries/endCard.query")
        val mapVariables: MutableMap<String, Any> = queryVariables.toMutableMap()
        mapVariables["isDayZero"] = isDayZeroUser
        mapVariables["appVersion"] = appVersion()
        val handleSuccess: Observable<EndCardBff>
        val requestBodyBuilder = BffServiceRequest.builder()
            .variables(mapVariables)
            .operationName("")
            .query(queryString)
            .build()

        handleSuccess =
            bffApi.getEndCard(
                requestBodyBuilder
            )

        return handleSuccess
    }

    /**
     * Loads a page in two steps. The first call carries only the extensions and variables as JSON
     * strings. When that answer has null data or the call fails, getPageLayout is called with the
     * whole BffRequest. subscribeOn(io) moves the subscription, and with it the first network
     * call, off the caller's thread.
     */
    private fun fetchPage(bffRequest: BffRequest) : Observable<BffResponse> {
        // This logs every request's extensions, which carry the query's sha256.
        ErrorLogger.log(gson.toJson(bffRequest.extensions))
        // Because onErrorResumeNext comes after flatMap, an error from the getPageLayout call
        // inside flatMap also resumes into getPageLayout, so the full request can be sent twice.
        return bffApi.getPageByExtensions(
            gson.toJson(bffRequest.extensions),
            gson.toJson(bffRequest.variables)
        ).subscribeOn(Schedulers.io()).flatMap {
            // Null data counts as a miss rather than an error; a response whose data is set is
            // passed on unchanged.
            if (it.data == null) {
                bffApi.getPageLayout(bffRequest)
            } else {
                return@flatMap Observable.just(it)
            }
        }.onErrorResumeNext { _: Throwable ->
            bffApi.getPageLayout(bffRequest)
        }
    }

    /**
     * Mirrors fetchPage for brand series. getPageByQuery is called first, and getPageData is
     * called with the full request when data is null or any step of the chain fails.
     */
    private fun fetchBrandSeries(bffRequest: BffRequest) : Observable<BffResponseLazyBrandSeries>{
        ErrorLogger.log(gson.toJson(bffRequest.extensions))
        return bffApi.getPageByQuery(
            gson.toJson(bffRequest.extensions),
            gson.toJson(bffRequest.variables)
        ).subscribeOn(Schedulers.io()).flatMap {
            if (it.data == null) {
                bffApi.getPageData(bffRequest)
            } else {
                return@flatMap Observable.just(it)
            }
        }.onErrorResumeNext { _: Throwable ->
            bffApi.getPageData(bffRequest)
        }
    }

    /**
     * Onboarding categories have no category filter, so the request's categories are null; the
     * result comes straight from the service with no fallback.
     */
    override fun getOnboardingCategories(userId: String, isDayZeroUser: Boolean): Observable<BffOnboardingCategoriesData> {
        return bffApi.getOnboardingCategories(
            buildOnboardingRequest(userId, PageQuery.ONBOARDING_BRAND_CATEGORIES, "onboardingBrandCategories", null, isDayZeroUser)
        )
    }

    /**
     * Asks for favorites within the chosen categories; a null list is passed on as null.
     */
    override fun getOnboardingFavorites(userId: String, categories: List<String>?, isDayZeroUser: Boolean): Observable<BffOnboardingFavoritesData> {
        return bffApi.getOnboardingFavorites(
            buildOnboardingRequest(userId, PageQuery.ONBOARDING_CATEGORY_FAVORITES, "onboardingCategoryFavorites", categories, isDayZeroUser)
        )
    }

    // Utils
    private fun personalizationVersion(pageName: String?, appVersion: Int): String {
        // Only the three home page types count. A null pageName never matches, so requests built
        // with null or "" get the plain version.
        val isPersonalized =
            pageName == PageType.HOMEPAGE.toString() ||
            pageName == PageType.SPORTS_HOMEPAGE_TELEMUNDO.toString() ||
            pageName == PageType.SPORTS_HOMEPAGE.toString()
        // With an appVersion of 4001002 this gives "4001002-personalization" for a home page and
        // "4001002" for any other page.
        return if (isPersonalized) "$appVersion-personalization" else appVersion.toString()
    }

    /**
     * Builds the brand title categories request with an empty page name and the profiles the
     * caller chose; a null query text throws at the !! before anything is sent.
     */
    private fun buildBrandTitleCategoriesRequest(
        userId: String,
        brand: String?,
        profiles: Array<String>,
        isDayZeroUser: Boolean
    ): BffRequest {
        val queryString = fileProviderManager.translate(PageQuery.BRAND_TITLE_CATEGORIES.toString())

        return BffRequest.build(
            pageName = "",
            pageType = ContentType.PAGE,
            token = userId,
            device = getDevice(),
            platform = getPlatform(),
            timeZoneId = timeZoneId(),
            isPersonalized = isPersonalized(),
            profileNames = profiles,
            isSettingEnabled = isSettingEnabled(),
            personalizationVersion = personalizationVersion(
                pageName = null,
                appVersion = appVersion()
            ),
            appName = appName,
            query = queryString,
            queryAsSha = queryString!!.sha256(),
            operationName = OperationType.UNDEFINED,
            brandId = brand,
            queryName = "brandTitleCategories",
            language = language,
            isLoggedIn = isLoggedIn(),
            isDayZero = isDayZeroUser
        )
    }

    /**
     * An onboarding query (the app's brand, and the chosen categories for the favorites), built as
     * the brand title categories request is.
     */
    private fun buildOnboardingRequest(
        userId: String,
        query: PageQuery,
        queryName: String,
        categories: List<String>?,
        isDayZeroUser: Boolean
    ): BffRequest {
        // The PageQuery's string is the resolver path of the query text, and its sha256 is sent
        // along with the text. Only the query name and the categories list differ between the two
        // onboarding requests.
        val queryString = fileProviderManager.translate(query.toString())

        return BffRequest.build(
            pageName = null,
            pageType = ContentType.PAGE,
            token = userId,
            device = getDevice(),
            platform = getPlatform(),
            timeZoneId = timeZoneId(),
            isPersonalized = isPersonalized(),
            profileNames = getProfiles(isDayZeroUser),
            isSettingEnabled = isSettingEnabled(),
            personalizationVersion = personalizationVersion(
                pageName = null,
                appVersion = appVersion()
            ),
            appName = appName,
            query = queryString,
            queryAsSha = queryString!!.sha256(),
            operationName = OperationType.UNDEFINED,
            queryName = queryName,
            language = language,
            categories = categories,
            isLoggedIn = isLoggedIn(),
            isDayZero = isDayZeroUser
        )
    }

    // Common methods
    private fun buildPageRequest(
        userId: String,
        pageName: String?,
        pageType: ContentType,
        isDayZero: Boolean,
        query: PageQuery,
        operationName: OperationType?,
        nationalBroadcastType: String?,
        mpxGuid: String?,
        nbcAffiliateName: String?,
        telemundoAffiliateName: String?,
        playlistMachineName: String?,
        authorized: Boolean,
        minimumTiles: Int?,
        endCardMpxGuid: String?,
        endCardTagLine: String?,
        callSign: String? = null
    ) : BffRequest {
        // Shared by every page entry point. The query enum's string names the resolver path, a
        // null operation becomes UNDEFINED, and the login flag is whatever the caller passes as
        // authorized.
        val queryString = fileProviderManager.translate(query.toString())

        return BffRequest.build(
            pageName = pageName,
            pageType = pageType,
            token = userId,
            device = getDevice(),
            platform = getPlatform(),
            timeZoneId = timeZoneId(),
            isPersonalized = isPersonalized(),
            profileNames = getProfiles(isDayZero),
            isSettingEnabled = isSettingEnabled(),
            personalizationVersion = personalizationVersion(
                pageName = pageName,
                appVersion = appVersion()
            ),
            appName = appName,
            query = queryString,
            queryAsSha = queryString!!.sha256(),
            operationName = operationName ?: OperationType.UNDEFINED,
            brandId = null,
            nationalBroadcastType = nationalBroadcastType,
            mpxGuid = mpxGuid,
            nbcAffiliateName = nbcAffiliateName,
            language = language,
            telemundoAffiliateName = telemundoAffiliateName,
            playlistMachineName = playlistMachineName,
            isLoggedIn = authorized,
            minimumTiles = minimumTiles,
            endCardMPXGuid = endCardMpxGuid,
            endCardTagLine = endCardTagLine,
            isDayZero = isDayZero,
            callSign = callSign
        )
    }

    /**
     * Device type values 0 and 1, and any value not listed, map to ANDROID. getDevice maps the
     * same numbers, so the two tables have to change together.
     */
    private fun getPlatform(): Platform = when (deviceType.type) {
        0, 1 -> Platform.ANDROID
        2 -> Platform.FIRE_TABLET
        3 -> Platform.ANDROID_TV
        4 -> Platform.FIRE_TV
        5 -> Platform.PORTAL_TABLET
        6 -> Platform.PORTAL_TV
        else -> Platform.ANDROID
    }

    /**
     * The low-power check reads the DeviceType singleton, not the deviceType passed to the
     * constructor.
     */
    private fun getFireTvDevice(): Device =
        if (DeviceType.getInstance().isLowPowerFire) Device.LOW_POWER_FIRE_TV else Device.FIRE_TV

    /**
     * A constant, so every request built here is marked personalized.
     */
    private fun isPersonalized() = true

    /**
     * Read from the EnvConfig singleton on each request, so a change there shows up in the next
     * request.
     */
    private fun isSettingEnabled() = EnvConfig.getInstance().isOneApp

    private fun getDevice(): Device = when (deviceType.type) {
        0, 1 -> Device.ANDROID
        2 -> Device.FIRE_TABLET
        3 -> Device.ANDROID_TV
        4 -> getFireTvDevice()
        5 -> Device.PORTAL_TABLET
        6 -> Device.PORTAL_TV
        else -> Device.ANDROID
    }

    /**
     * A day-zero user is sent both profile ids, and everyone else only the first.
     */
    private fun getProfiles(isDayZero: Boolean): Array<String> =
        if (isDayZero) arrayOf("00000", "11111") else arrayOf("00000")

    /**
     * The zone is read on each request, so a change to the device time zone is picked up on the
     * next call.
     */
    private fun timeZoneId(): String = TimeZone.getDefault().id

    // Encodes a version name such as "4.1.2" or "4.1.2-beta" as 4001002
    private fun appVersion(): Int {
        // A null version name throws here, and so does a name with fewer than three dot-separated
        // parts at the indexing below; only the final integer parse is inside the try.
        val versionName = EnvConfig.getInstance().version!!
        val parts = versionName.split(".")
        val major = parts[0]
        val minor = parts[1].padWithZeros(3)
        val patch = parts[2]
        // Anything after the first hyphen in the patch is dropped, so "2-beta" becomes "2" before
        // padding. A patch with no hyphen is used whole, and parts after the third are ignored.
        val patchNumber = (if (patch.contains("-")) patch.split("-")[0] else patch).padWithZeros(3)
        // Returned when the joined digits do not parse as an Int, for example when a part is not
        // numeric or the joined string is too long for an Int.
        var version = 4001002
        try {
            version = (major + minor + patchNumber).toInt()
        } catch (e: Exception) {
        }
        return version
    }

    /**
     * The logged-in flag sent with requests is the TV provider link state, read again on every
     * call.
     */
    private fun isLoggedIn() = AppPrefs.isTvProviderLinked()

    companion object
}
