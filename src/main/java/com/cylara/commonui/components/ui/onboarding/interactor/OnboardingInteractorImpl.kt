package com.cylara.commonui.components.ui.onboarding.interactor

import analytics3.AppPrefs
import app.config2.FavoritesUrls
import app.config5.DateFormatter
import app.playback3.PlaybackControls
import com.google.gson.JsonObject
import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractorImpl
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.BffRequest
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Observable
import scheduling.Schedulers

/**
 * The onboarding's data: the categories and, for the chosen ones, the shows from the BFF; a chosen
 * show is added to the user's favorites on the PARK user API.
 */
class OnboardingInteractorImpl(dataManager: PlaybackControls, schedulers: Schedulers) :
    BffInteractorImpl(dataManager, schedulers), OnboardingInteractor {

    /** The TV provider answer of the onboarding (setPersonalizationEnabled), until clearSelections. */
    private var isPersonalizationEnabled = false

    override fun getPageId(): String = "onboardingBrandCategories"

    override fun getPageMetadata(): Page.PageQuery = Page.PageQuery.ONBOARDING_BRAND_CATEGORIES

    override fun getRequestParams(): BffRequest.Variables.OperationType = BffRequest.Variables.OperationType.UNDEFINED

    override fun getRequestConfig(): BffRequest.Variables.ContentType = BffRequest.Variables.ContentType.PAGE

    override fun loadCategories(): Observable<BffOnboardingCategoriesData> =
        primary.getOnboardingCategories(primary.getRegion(), AppPrefs.isDayZero())

    override fun saveCategories(categories: MutableList<String?>?): Observable<BffOnboardingFavoritesData> =
        primary.getOnboardingFavorites(primary.getRegion(), categories?.filterNotNull(), AppPrefs.isDayZero())

    override fun setPersonalizationEnabled(enabled: Boolean) {
        isPersonalizationEnabled = enabled
    }

    override fun clearSelections() {
        isPersonalizationEnabled = false
    }

    /**
     * Adds the show to the user's favorites (POST of a favorites resource, as the favorites API sends
     * it); with no signed-in user the favorites have no URL, and the answer is an error, no request.
     */
    override fun fetchFavoriteState(userId: String?, showId: String?): Observable<FavoriteResponse> =
        if (userId == null) Observable.error(IllegalStateException("userId must not be null"))
        else primary.sendRawRequest(FavoritesUrls.favoritesRequest(userId).build(), "POST", favorite(userId, showId), emptyMap())

    private fun favorite(userId: String, showId: String?): JsonObject {
        val series = JsonObject().apply {
            addProperty("type", "series")
            addProperty("id", showId)
        }
        val user = JsonObject().apply {
            addProperty("type", "users")
            addProperty("id", userId)
        }
        val relationships = JsonObject().apply {
            add("favorite", JsonObject().apply { add("data", series) })
            add("user", JsonObject().apply { add("data", user) })
        }
        val data = JsonObject().apply {
            addProperty("type", "favorites")
            add("attributes", JsonObject().apply { addProperty("created", DateFormatter.getIsoUtcTimestamp()) })
            add("relationships", relationships)
        }
        return JsonObject().apply { add("data", data) }
    }
}
