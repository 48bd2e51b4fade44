/*
 * Requests the user record through the playback controls and logs every value it emits at debug
 * level, from a new coroutine started on the main dispatcher.
 */
package com.cylara.commonui.components.ui.player.live.interactor

import app.logging.LogShortcuts
import app.playback3.PlaybackControls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object LivePlayerInteractorWrapper {

    fun updateUserInteractions(dataManager: PlaybackControls) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                    val userId = dataManager.userId
                    // A null user id is passed on through orEmpty; withContext returns the
                    // resulting flow, which is then collected back on the main dispatcher.
                    dataManager.fetchUserSuspend(userId.orEmpty())
                }.collect {
                    LogShortcuts.debug(
                        "LivePlayerInteractorWrapper",
                        "[fetchUserInteractions] result: %s",
                        it
                    )
                }
            }
    }
}
