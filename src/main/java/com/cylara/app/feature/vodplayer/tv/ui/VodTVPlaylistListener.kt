package com.cylara.app.feature.vodplayer.tv.ui

import com.cylara.app.feature.vodplayer.domain.model.VodItem

/**
 * Receives click and focus events of playlist items
 */
interface VodTVPlaylistListener {
    /**
     * position is the adapter position at the moment of the click.
     */
    fun onItemClick(position: Int, item: VodItem)
    fun onItemFocusChange(position: Int, hasFocus: Boolean, item: VodItem)
}
