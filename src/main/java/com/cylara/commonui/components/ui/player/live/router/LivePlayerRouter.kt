package com.cylara.commonui.components.ui.player.live.router

import app.resources19.UpcomingModalActions
import com.cylara.data.model.api.bff.Item
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.logic.model.Video
import navigation2.Navigator

/**
 * Navigation for the live player; implementations decide whether an action runs depending on the
 * activity's current state.
 */
interface LivePlayerRouter : Navigator {

    fun goBack()

    fun openProfile()

    fun showNetworkNotIncluded(video: Video?, whiteBrandLogo: String?)

    fun showUpcomingLiveModal(item: Item?, listener: UpcomingModalActions)

    fun navigateToDestination(destination: String, dateFilter: String, originNav: String)

    fun onLiveItemClicked(liveId: LiveId)

    /**
     * The player is to switch between its inline and its full-screen size (the controls' action
     * button).
     */
    fun onPlayerSizeChanged()
}
