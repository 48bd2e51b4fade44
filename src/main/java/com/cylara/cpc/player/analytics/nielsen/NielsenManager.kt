/*
 * Declares three setters that supply the current media item, Nielsen tracking data and global
 * configuration; each accepts null.
 */
package com.cylara.cpc.player.analytics.nielsen

import com.cylara.cpc.core.config.GlobalConfig
import com.cylara.cpc.core.model.CPMediaItem
import com.cylara.cpc.core.nielsen.NielsenTracking

interface NielsenManager {

    fun setMediaItem(mediaItem: CPMediaItem?)

    fun setNielsenTracking(nielsenTracking: NielsenTracking?)

    fun setGlobalConfig(globalConfig: GlobalConfig?)
}
