/*
 * Supplies a function object with no parameters that always returns an empty list of playlist
 * entries.
 */
package com.cylara.commonui.components.ui.player.live.helper

import com.cylara.cloudpathwrapper.PlaylistEntry

private object ItemAnalyticsHelperMapItemToPlayerDataNoneProgramsAnalyticsClosure1x1 : () -> List<PlaylistEntry> {
    override fun invoke(): List<PlaylistEntry> = emptyList()
}
