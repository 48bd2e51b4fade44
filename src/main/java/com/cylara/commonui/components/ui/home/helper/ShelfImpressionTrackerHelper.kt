package com.cylara.commonui.components.ui.home.helper

import com.cylara.data.model.api.bff.BffSection
import com.cylara.data.model.api.bff.ShelfSection
import com.cylara.data.model.api.bff.SlideshowSection
import com.cylara.data.model.api.bff.talritor.TalriTorSection
import marketing2.MarketingModuleSection
import impression.ShelfImpression
import impression.ShelfType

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

   fun isSectionAllowed(
         shelfAllowed: ShelfImpression,
        section: BffSection
    ): Boolean {

        // Marketing modules are gated by the premium type, the same as premium shelves; unknown
        // section types are never allowed.
        return when (section) {
            is ShelfSection ->
                shelfAllowed.allowedTypes().contains(ShelfType.REGULAR)

            is TalriTorSection ->
                shelfAllowed.allowedTypes().contains(ShelfType.PREMIUM)

            is MarketingModuleSection ->
                shelfAllowed.allowedTypes().contains(ShelfType.PREMIUM)

            is SlideshowSection ->
                shelfAllowed.allowedTypes().contains(ShelfType.DYNAMIC_LEAD)

             else -> false
        }
    }
}
