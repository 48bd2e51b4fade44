/*
 * Reads the engine's playback position after switching to the injected scope's coroutine context,
 * then resumes the caller with the result.
 */
package com.sky.core.player.sdk.playerEngine.playerBase.csaiadprovider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import com.comcast.helio.api.HelioVideoEngine

class LiveCSAIPlayerPositionProviderImpl(
    private val mainThreadCoroutineScope: CoroutineScope
) : LiveCSAIPlayerPositionProvider {

    override suspend fun obtainPlayerPosition(player: HelioVideoEngine?): Long {
        return withContext(mainThreadCoroutineScope.coroutineContext) {
            // A null engine yields 0, so callers cannot tell a missing engine from a position of
            // zero.
            player?.playbackPositionMs() ?: 0L
        }
    }

}
