/*
 * Collects featured section results for HomeViewModel. On success it refreshes the carousel page
 * for the current page index when one is set, then stores the section. It reports analytics only
 * once sections2 has loaded. On failure it only logs the message and leaves the stored section as
 * it was.
 */
package com.cylara.commonui.components.ui.home.viewmodel

import com.cylara.data.model.api.bff.BffSection
import kotlinx.coroutines.flow.FlowCollector
import logging.Log

internal class HomeViewModelLoadFeaturedSectionClosure2 internal constructor(
    private val model: HomeViewModel
) : FlowCollector<Result<BffSection>> {

    override suspend fun emit(value: Result<BffSection>) {
        val error = value.exceptionOrNull()
        if (error == null) {
            // Cannot throw here, since the error was checked to be null.
            val featuredSection = value.getOrThrow()
            model.currentPageIndex.value?.let { postPosition ->
                model.updateCarouselPageOf(postPosition)
            }
            model.featuredSection.value = featuredSection
            // If sections2 has not loaded yet, analytics are skipped and only the stored section
            // changes.
            if (model.sections2.value != null) {
                model.analytics?.onRailChanged(featuredSection, model.sections2.value!!)
                model.analytics?.onRailItemViewed(featuredSection, 0)
            }
        } else {
            Log.info("MobileHomeViewModel", "[loadFeaturedSection] ${error.message}")
        }
    }
}
