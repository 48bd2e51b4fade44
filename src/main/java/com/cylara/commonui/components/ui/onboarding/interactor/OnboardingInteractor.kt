/*
 * Declares the onboarding data operations on top of BffInteractor: loading categories and saving
 * the chosen ones, each returned as an RxJava Observable, plus personalization, clearing and
 * favorite-state calls.
 */
package com.cylara.commonui.components.ui.onboarding.interactor

import com.cylara.commonui.components.ui.bffcomponent.interactor.BffInteractor
import com.cylara.data.model.api.bff.BffOnboardingCategoriesData
import com.cylara.data.model.api.bff.BffOnboardingFavoritesData
import com.cylara.data.model.api.bff.favorite.FavoriteResponse
import io.reactivex.Observable

interface OnboardingInteractor : BffInteractor {
    fun loadCategories(): Observable<BffOnboardingCategoriesData>

    /**
     * Both the list and its entries may be null.
     */
    fun saveCategories(categories: MutableList<String?>?): Observable<BffOnboardingFavoritesData>

    fun setPersonalizationEnabled(enabled: Boolean)

    fun clearSelections()
    fun fetchFavoriteState(userId: String?, showId: String?): Observable<FavoriteResponse>
}
