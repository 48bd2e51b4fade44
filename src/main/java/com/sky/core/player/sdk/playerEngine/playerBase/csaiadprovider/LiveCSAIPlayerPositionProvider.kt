/*
 * Declares a suspending lookup of the playback position of a video engine that may be absent.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.csaiadprovider

import com.comcast.helio.api.HelioVideoEngine

/**
 * Provides the current player position.
 */
interface LiveCSAIPlayerPositionProvider {

    suspend fun obtainPlayerPosition(player: HelioVideoEngine?): Long
}
