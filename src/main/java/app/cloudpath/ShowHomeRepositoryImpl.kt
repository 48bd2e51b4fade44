/*
 * Fetches show-home pages, lazy shelf sections and grouped or paginated components through the
 * injected PlaybackControls, maps each response to a home model, and toggles favorites. The four
 * fetch sources wrap a private query in the same Rx chain: a subscribe log, then subscribeOn and
 * observeOn on the one injected scheduler, then a success log, the mapping and finally an error
 * log, so mapping failures are logged too. updateFavorite alone builds its request from the
 * current state, and on success it starts a separate coroutine that refreshes user interactions.
 */
package app.cloudpath

import app.analytics.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.BffResponse
import com.cylara.data.model.api.bff.ValsaLioResponse
import com.cylara.data.model.api.bff.ValsaLioSection
import com.cylara.data.model.api.bff.CategoryTabItem
import com.cylara.data.model.api.bff.LazyComponentData
import com.cylara.data.model.api.bff.LazyShelfSectionData
import com.cylara.data.model.api.bff.LazyShelfSectionResponse
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.ScrollSeasonResponse
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import com.cylara.data.model.api.bff.hypermedia.HypermediaLinkRequest
import app.playback3.PlaybackControls
import app.auth.HomeContent
import app.auth.ShowHomeAction
import app.auth.ShowHomeDataSource
import app.auth.ShowHomeRowSource
import app.auth.ShowHomeSource
import app.auth.toContent
import analytics3.AppPrefs
import app.logging.LogShortcuts
import valsalio.ValsaLioPage
import valsalio.ValsaLioSectionItem
import valsalio.FeaturedPageContent
import valsalio.GroupedValsaLioItem
import valsalio.SectionItem
import app.content.ContentRepository
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * 홈 콘텐츠 데이터 소스
 */
class ShowHomeRepositoryImpl(
    private val dataManager: PlaybackControls,
    private val scheduler: Scheduler,
) : ContentRepository {

    //region : [Load]
    /**
     * 유저 인터렉션 정보 가져오기
     */
    private fun fetchUserInteractions() {
        // The coroutine is launched on Main and not returned, so nothing waits for it; the fetch
        // runs on IO and each collected item is only logged.
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                dataManager.fetchUserSuspend(dataManager.getUserId().orEmpty())
            }.collect {
                LogShortcuts.debug("ShowHome-Repository", "[fetchUserInteractions] result: %s", it)
            }
        }
    }
    //endregion

    //region : [Data]
    private fun extractRequestBody(hypermediaLinkRequest: HypermediaLinkRequest): JsonObject {
        // A link with no request body, or a null body, yields a new empty JsonObject, so
        // postFavoriteRequest always receives a non-null body.
        return hypermediaLinkRequest.requestBody?.body ?: JsonObject()
    }

    /**
     * The explicit dataManager parameter supplies userId and the call target; the three
     * affiliate slots stay empty for a show page.
     */
    private fun queryShowHome(dataManager: PlaybackControls, urlAlias: String): Single<BffResponse> {
        // Only the user id and the alias vary between calls; singleOrError fails the Single if the
        // upstream emits no response or more than one.
        return dataManager.getPageTiles(
            dataManager.getUserId().orEmpty(),
            urlAlias,
            BffRequest.Variables.ContentType.TITLE_V2,
            AppPrefs.isDayZero(),
            Page.PageQuery.BONANZA,
            BffRequest.Variables.OperationType.BONANZA_PAGE,
            null,
            null,
            null,
            12,
        ).singleOrError()
    }

    /**
     * The query name and variables both come from the shelf section data, paired with the
     * LAZY_PAGINATED_DATA operation.
     */
    private fun queryLazyShelfSection(dataManager: PlaybackControls, lazyShelfSectionData: LazyShelfSectionData): Single<LazyShelfSectionResponse> {
        return dataManager.getWatchlist(
            lazyShelfSectionData.queryName,
            lazyShelfSectionData.variables as Map<String, Any>,
            BffRequest.Variables.OperationType.LAZY_PAGINATED_DATA.toString(),
            AppPrefs.isDayZero()
        ).singleOrError()
    }

    /**
     * Grouped components send their own queryName with the GROUPED_CONTINUE_SCROLL operation,
     * while getComponent sends the same LazyComponentData type through queryPaginatedComponent.
     */
    private fun queryGroupedValsaLio(dataManager: PlaybackControls, lazyComponentData: LazyComponentData): Single<ScrollSeasonResponse> {
        return dataManager.getPageVariables(
            lazyComponentData.queryName,
            lazyComponentData.variables as Map<String, Any>,
            BffRequest.Variables.OperationType.GROUPED_CONTINUE_SCROLL.toString(),
            AppPrefs.isDayZero()
        ).singleOrError()
    }

    /**
     * The link's location, method, body and headers are passed on unchanged, and singleOrError
     * reduces the reply to a single FavoriteResponse.
     */
    private fun postFavoriteRequest(dataManager: PlaybackControls, url: String, methodType:String, body: JsonObject, headers: HashMap<String, String>): Single<FavoriteResponse> {
        return dataManager.sendRawRequest(url, methodType, body, headers).singleOrError()
    }

    /**
     * The query name is always PAGINATED_COMPONENT, so lazyComponentData.queryName is ignored here
     * and only its variables are sent.
     */
    private fun queryPaginatedComponent(dataManager: PlaybackControls, lazyComponentData: LazyComponentData): Single<ValsaLioResponse> {
        return dataManager.fetchValsaLio(
            Page.PageQuery.PAGINATED_COMPONENT.toString(),
            lazyComponentData.variables as Map<String, Any>,
            BffRequest.Variables.OperationType.LAZY_PAGINATED_DATA.toString(),
            AppPrefs.isDayZero(),
        ).singleOrError()
    }
    //endregion

    //region : [Mapping]
    private fun mapShowHomeResponse(response: BffResponse): HomeContent {
        // A null page fails with a NullPointerException from the first !! before any message is
        // built; only a present page that lacks metadata or analytics reaches the thrown Errors,
        // which map turns into an error of the Single.
        LogShortcuts.info("ShowHome-Repository", "[mapToShowHomeData] map: %s", response)

        // 응답 확인
        if (response.data.page!!.pageMetaData == null) {
            throw Error("[showHomeData] No pageMetaData")
        }
        if (response.data.page!!.pageAnalytics == null) {
            throw Error("[showHomeData] No pageAnalytics")
        }

        // The two checks above guarantee that the !! on metadata and analytics cannot fail at this
        // point.
        return ValsaLioPage(
            response.data.page!!,
            response.data.page!!.pageMetaData!!,
            response.data.page!!.pageAnalytics!!
        )
    }

    private fun mapShelfSectionResponse(response: LazyShelfSectionResponse): ShowHomeRowSource {
        LogShortcuts.info("ShowHome-Repository", "[mapToSectionData] map: %s", response)

        // Unlike the grouped and paginated mappings, the section goes in without a cast, so a null
        // section is passed through rather than failing the stream here.
        return SectionItem(
            response.data?.section
        )
    }

    private fun mapGroupedSectionResponse(response: ScrollSeasonResponse): ShowHomeSource {
        LogShortcuts.info("ShowHome-Repository", "[mapToSectionData] map: %s", response)

        // When data is absent, the section is null, and casting null to the non-null
        // CategoryTabItem throws; this fails the Single just as a section of another type would.
        return GroupedValsaLioItem(
            response.data?.section as CategoryTabItem
        )
    }

    private fun mapValsaLioResponse(response: ValsaLioResponse): ShowHomeDataSource {
        LogShortcuts.info("ShowHome-Repository", "[mapToValsaLio] map: %s", response)
        // Same cast rule as the grouped mapping: a null or non-ValsaLioSection section fails
        // the stream.
        return ValsaLioSectionItem(
            response.data?.section as ValsaLioSection
        )
    }
    //endregion

    //region : [Helper]
    private fun findFavoriteRequest(state: ShowHomeAction, isFavorite: Boolean) : HypermediaLinkRequest {
        // The safe casts turn a state whose content is not a ValsaLioPage, or whose footer is not
        // FeaturedPageContent, into a null chain instead of a ClassCastException.
        val featuredPage = state.toContent() as? ValsaLioPage
        val featuredContent = featuredPage?.footer as? FeaturedPageContent
        val featuredMetaData = featuredContent?.favoriteInteraction

        // For example, isFavorite = false gives "addFavoriteSeries", so a default link with that
        // rel supplies the request, while a null rel compares unequal and falls through to the
        // undo link.
        val favoriteSeries = if (isFavorite) "removeFavoriteSeries" else "addFavoriteSeries"
        // The rel is compared against the action the new state needs: "removeFavoriteSeries" when
        // currently a favorite, else "addFavoriteSeries". If the default link does not match, the
        // undo link is used instead. Either branch throws a NullPointerException when the state
        // has no ValsaLioPage with FeaturedPageContent or the chosen link has no request.
        return if (featuredMetaData?.defaultLink?.rel.equals(favoriteSeries)) {
            featuredMetaData?.defaultLink?.request!!
        } else {
            featuredMetaData?.undoLink?.request!!
        }
    }
    //endregion

    //region === Sources ===
    override fun getPageByAlias(urlAlias: String): Single<HomeContent> {
        // doOnSubscribe sits above subscribeOn, so the request log runs on the scheduler;
        // doOnError comes last, so it sees query failures and the Errors from mapShowHomeResponse
        // alike.
        return queryShowHome(dataManager, urlAlias)
            .doOnSubscribe(ShowHomeRequestFunction(urlAlias)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(ShowHomeResultLogger::invoke)
            .map(::mapShowHomeResponse)
            .doOnError(ShowHomeErrorLogger::invoke)
    }

    override fun getShelfSection(lazyShelfSectionData: LazyShelfSectionData): Single<ShowHomeRowSource> {
        // The request function captures the section data when the chain is built, before
        // subscription; the operator order is the same as in getPageByAlias.
        return queryLazyShelfSection(dataManager, lazyShelfSectionData)
            .doOnSubscribe(ShelfSectionRequestFunction(lazyShelfSectionData)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(ShelfSectionResultLogger::invoke)
            .map(::mapShelfSectionResponse)
            .doOnError(ShelfSectionErrorLogger::invoke)
    }

    override fun getComponentItems(lazyComponentData: LazyComponentData): Single<ShowHomeSource> {
        // Because doOnError follows map, a cast failure in mapGroupedSectionResponse is reported
        // by GroupedSectionErrorLogger.
        return queryGroupedValsaLio(dataManager, lazyComponentData)
            .doOnSubscribe(GroupedSectionRequestFunction(lazyComponentData)::invoke)
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(GroupedSectionResultLogger::invoke)
            .map(::mapGroupedSectionResponse)
            .doOnError(GroupedSectionErrorLogger::invoke)
    }

    override fun getComponent(lazyComponentData: LazyComponentData): Single<ShowHomeDataSource> {
        // The subscribe log here is an inline lambda rather than a request-function object, and
        // the rest of the chain matches the other fetch sources.
        return queryPaginatedComponent(dataManager, lazyComponentData)
            .doOnSubscribe {
                LogShortcuts.info("ShowHome-Repository", "[getGroupedValsaLio] lazyComponentData: %s", lazyComponentData)
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(ValsaLioResultLogger::invoke)
            .map(::mapValsaLioResponse)
            .doOnError(ValsaLioErrorLogger::invoke)
    }

    override fun updateFavorite(state: ShowHomeAction, isFavorite:Boolean): Single<Boolean> {
        // This runs when updateFavorite is called, not on subscription, so a missing favorite link
        // throws from this method directly and never reaches onErrorResumeNext.
        val requestInfo = findFavoriteRequest(state, isFavorite)
        // Headers are copied into a HashMap in order, so when a header name repeats only its last
        // value is kept.
        val headers = HashMap<String, String>().apply {
            requestInfo.headers.forEach { put(it.name, it.value) }
        }
        return postFavoriteRequest(dataManager, requestInfo.location, requestInfo.method,
            extractRequestBody(requestInfo), headers)
            .doOnSubscribe(FavoriteResultLogger::invoke)
            .doOnSuccess {
                // This doOnSuccess sits above subscribeOn and observeOn, so it runs on whatever
                // thread the request emits on; it only starts the refresh and neither delays nor
                // changes the result.
                fetchUserInteractions()
            }
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .doOnSuccess(FavoriteRequestLogger::invoke)
            .flatMap(FavoriteMapper::invoke)
            .onErrorResumeNext(FavoriteFallbackMapper::invoke)
    }
    //endregion
}
