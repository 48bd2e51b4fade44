package com.cylara.app.feature.vodplayer.common.ui

import com.cylara.app.feature.vodplayer.domain.model.VodItem

/**
 * Receives the player's playlist items whenever the playlist view model publishes a new list (the
 * fragment's binding hands them to the playlist adapter).
 */
interface ObstructionListener {
    fun onObstructionsChanged(items: List<VodItem>)
}
