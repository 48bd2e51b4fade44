/*
 * Holds the closed-caption and audio track picks from the track changer until they are confirmed,
 * then applies them through the interactor and publishes a DoneTrackChange state. The state
 * LiveData drives the changer: show() sets TrackChangeCancel, which handleRemoteKey treats as
 * shown, while dismiss() or BACK in that state drops pending picks and sets AudioTrackChange.
 */
package com.cylara.nbctvapp.ui.player.galtelix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cylara.app.feature.evtedex.logic.domain.CcTrackInteractor
import com.cylara.app.mvvm.createLiveData
import com.cylara.app.mvvm.model.RemoteKey
import com.cylara.app.mvvm.requireValue
import com.cylara.app.mvvm.setIfChanged
import com.cylara.commonui.ui.videoplayer.galtelix.PlayerTrackModel
import com.cylara.commonui.ui.videoplayer.galtelix.TrackChangeState

class GalteLixViewModel(
    private val interactor: CcTrackInteractor
) : ViewModel() {

    /**
     * Only the last pick of each kind is kept, and null means that kind is left unchanged on
     * confirm.
     */
    private var pendingCcTrack: PlayerTrackModel? = null
    private var pendingAudioTrack: PlayerTrackModel? = null
    private fun resetPending() {
        pendingCcTrack = null
        pendingAudioTrack = null
    }

    val state: MutableLiveData<TrackChangeState> = createLiveData<TrackChangeState>(TrackChangeState.CcTrackChange)

    fun getInteractor(): CcTrackInteractor = interactor

    fun dismiss() {
        resetPending()
        state.setIfChanged(TrackChangeState.AudioTrackChange)
    }

    fun show() {
        state.setIfChanged(TrackChangeState.TrackChangeCancel)
    }

    fun confirmSelection() {
        var hasChanges = false
        pendingCcTrack?.let {
            hasChanges = true
            // A rendererIndex of -1 is handled by disabling captions instead of selecting that
            // track.
            if (it.rendererIndex == -1) {
                getInteractor().disableCc()
            } else {
                getInteractor().selectCcTrack(it)
            }
        }
        pendingAudioTrack?.let {
            hasChanges = true
            getInteractor().selectAudioTrack(it)
        }
        // Clearing before publishing means a second confirm without new picks reports
        // DoneTrackChange(false).
        resetPending()
        state.setIfChanged(TrackChangeState.DoneTrackChange(hasChanges))
    }

    // BACK dismisses the changer while it is shown
    fun handleRemoteKey(remoteKey: RemoteKey) = when {
        // Keys other than BACK return TRUE_SUPER while shown, and any key in other states returns
        // FALSE.
        state.requireValue() == TrackChangeState.TrackChangeCancel -> when (remoteKey) {
            RemoteKey.BACK -> KeyResult.TRUE_SELF.also {
                resetPending()
                state.setIfChanged(TrackChangeState.AudioTrackChange)
            }
            else -> KeyResult.TRUE_SUPER
        }
        else -> KeyResult.FALSE
    }

    fun setPendingAudioTrack(track: PlayerTrackModel) {
        pendingAudioTrack = track
    }

    fun setPendingCcTrack(track: PlayerTrackModel) {
        pendingCcTrack = track
    }

    enum class KeyResult { FALSE, TRUE_SELF, TRUE_SUPER }
}
