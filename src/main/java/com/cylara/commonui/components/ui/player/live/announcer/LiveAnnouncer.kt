/*
 * Defines a contract: callers pass a program and optional brand to announce, and observers read
 * the announcement text.
 */
package com.cylara.commonui.components.ui.player.live.announcer

import androidx.lifecycle.LiveData
import com.cylara.data.model.api.bff.BrandItem
import com.cylara.data.model.api.bff.GuideProgramItem

/**
 *  Provides friendly announcement for player
 */
interface LiveAnnouncer {

    /**
     * Observers must handle null values.
     */
    val announcement: LiveData<String?>

    fun announce(item: GuideProgramItem, brandItem: BrandItem?)
}
