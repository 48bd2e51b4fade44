/*
 * Declares the search navigator's contract: opening the upcoming-live modal for a search hit, with
 * callbacks for what happens in it.
 */
package com.cylara.commonui.components.ui.search.router

import com.cylara.logic.model.AlgoliaHit
import navigation2.Navigator

interface SearchRouter : Navigator {
    fun openUpcomingModal(
        hit: AlgoliaHit,
        onLoadUpcoming: () -> Unit,
        onClickOpenLive: () -> Unit,
        onOpenLive: () -> Unit,
        onCloseButton: (String) -> Unit,
        onDismissModal: () -> Unit,
    )
}
