/*
 * Stages a track choice and applies it on confirm through the injected MediaTrackSelector,
 * reporting progress in the state LiveData. showTrackList moves state to Dismissed, the two
 * setters stage tracks, and confirmSelection applies whatever is staged, emits the outcome,
 * returns to Idle and clears both tracks. cancelSelection, and a BACK press while in Dismissed,
 * drop the staged tracks and return to Idle without calling the selector.
 */
package app.factory3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.createLiveData
import app.viewmodel.requireValue
import app.viewmodel.setValueIfChanged
import auth.config.MediaTrackSelector
import input.remote.RemoteKey
import player.track.PlayerTrackModel
import player.track.TrackChangeState

class GalteLixViewModel(
    private val galteLixInteractor: MediaTrackSelector,
) : ViewModel() {

    /**
     * Applied by confirmSelection, where a rendererIndex of -1 turns captions off instead of
     * selecting an audio track.
     */
    private var selectedTrack: PlayerTrackModel? = null
    /**
     * Applied as a caption track on confirm, independently of whether selectedTrack is set.
     */
    private var pendingTrack: PlayerTrackModel? = null

    val state: MutableLiveData<TrackChangeState> = createLiveData(TrackChangeState.Initial)

    fun getInteractor(): MediaTrackSelector = galteLixInteractor

    private fun clearSelection() {
        selectedTrack = null
        pendingTrack = null
    }

    fun setPendingTrack(track: PlayerTrackModel?) {
        pendingTrack = track
    }

    fun setSelectedTrack(track: PlayerTrackModel?) {
        selectedTrack = track
    }

    fun cancelSelection() {
        clearSelection()
        state.setValueIfChanged(TrackChangeState.Idle)
    }

    fun showTrackList() {
        state.setValueIfChanged(TrackChangeState.Dismissed)
    }

    fun confirmSelection() {
        // return@also only leaves this lambda, so with no selected track the pending track is
        // still applied below.
        selectedTrack.also { track ->
            when {
                track == null -> return@also
                // a renderer index of -1 means captions are switched off
                track.rendererIndex == -1 -> {
                    galteLixInteractor.disableCc()
                    state.setValueIfChanged(TrackChangeState.DoneTrackChange(false))
                }

                else -> {
                    galteLixInteractor.selectAudioTrack(track)
                    state.setValueIfChanged(TrackChangeState.DoneTrackChange(true))
                }
            }
        }

        pendingTrack?.let { pending ->
            galteLixInteractor.selectCcTrack(pending)
        }

        // Set after any DoneTrackChange, so every confirm finishes in Idle.
        state.setValueIfChanged(TrackChangeState.Idle)

        clearSelection()
    }

    /**
     * Only reacts in Dismissed: BACK resets and returns TRUE_SELF, any other key returns
     * TRUE_SUPER; every other state, including the starting Initial, returns FALSE.
     */
    fun handleBackPress(remoteKey: RemoteKey): BackResult = when (state.requireValue()) {
        // Dismiss the dialog when it is visible and back is pressed
        TrackChangeState.Dismissed ->
            when (remoteKey) {
                RemoteKey.BACK -> {
                    clearSelection()
                    state.setValueIfChanged(TrackChangeState.Idle)
                    BackResult.TRUE_SELF
                }
                else -> BackResult.TRUE_SUPER
            }

        else -> BackResult.FALSE
    }

    enum class BackResult {
        FALSE,
        TRUE_SELF,
        TRUE_SUPER,
    }
}
