package com.cylara.commonui.components.ui.home.helper

import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.data.model.api.bff.talritor.TalriTorSection
import marketing2.MarketingModuleSection
import com.cylara.logic.managers.launchdarkly.ShelfAllowed as ShelfImpression
import com.cylara.logic.managers.launchdarkly.ShelfCategory as ShelfType

object ShelfImpressionTrackerHelper {

    /**
     * Process-wide and never cleared here, so a key stays impressed for the object's lifetime.
     */
    private val shownKeys: MutableList<String> = mutableListOf()

    /**
     * Returns true if the key was already recorded; otherwise records it and returns false.
     */
   fun markKeyImpressed(key: String): Boolean {

        // Lookup is linear in the number of recorded keys.
        return if (shownKeys.contains(key)) {
            true
        } else {
            shownKeys.add(key)
            false
        }
    }

    /**
     * Forgets every recorded key, so each shelf is reported again (the splash calls it on start).
     */
    fun clear() {
        shownKeys.clear()
    }

   fun isSectionAllowed(
         shelfAllowed: ShelfImpression,
        section: BffSection
    ): Boolean {

        // Marketing modules are gated by the premium type, the same as premium shelves; unknown
        // section types are never allowed.
        return when (section) {
            is ShelfSection ->
                shelfAllowed.allowed.contains(ShelfType.REGULAR)

            is TalriTorSection ->
                shelfAllowed.allowed.contains(ShelfType.PREMIUM)

            is MarketingModuleSection ->
                shelfAllowed.allowed.contains(ShelfType.PREMIUM)

            is SlideshowSection ->
                shelfAllowed.allowed.contains(ShelfType.DYNAMIC_LEAD)

             else -> false
        }
    }
}
