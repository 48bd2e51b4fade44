/*
 * Picks a PlaybackBehavior from dataToPlay.playbackType. VOD, Clip and FullEventReplay get a
 * FerPlaybackBehavior bound to the session and data, Linear and SingleLiveEvent get their own
 * types, and Download and Preview get the default.
 */
package com.cylara.cpc.player.cvsdk.playbackbehavior

import com.cylara.cpc.player.cvsdk.DataToPlay
import com.sky.core.player.sdk.common.ovp.PlaybackType
import com.sky.core.player.sdk.sessionController.SessionPlayer

object PlaybackBehaviorFactory {
    fun build(dataToPlay: DataToPlay, sessionController: SessionPlayer?): PlaybackBehavior = when (dataToPlay.playbackType) {
        PlaybackType.VOD,
        PlaybackType.Clip,
        PlaybackType.FullEventReplay -> FerPlaybackBehavior(sessionController, dataToPlay)
        PlaybackType.Linear -> LivePlaybackBehavior()
        PlaybackType.SingleLiveEvent -> SlePlaybackBehavior()
        PlaybackType.Download -> DefaultPlaybackBehavior()
        PlaybackType.Preview -> DefaultPlaybackBehavior()
    }
}
