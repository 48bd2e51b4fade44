/*
 * Holds the user's pending captions and audio picks until applySelection passes them to the
 * MediaTrackSelector, and reports the outcome through state. The picks are cleared after each
 * apply and on resetTracks, so an apply only sends tracks chosen since the last reset.
 */
package player.track

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.createLiveData
import livedata.setValueIfChanged
import auth.config.MediaTrackSelector

class TrackSelectionViewModel(val galteLixInteractor: MediaTrackSelector) : ViewModel(){
    private var selectedCcTrack: PlayerTrackModel? = null
    private var selectedAudioTrack: PlayerTrackModel? = null
    /**
     * Starts as Initial; resetTracks and applySelection move it to Idle, and dismiss moves it to
     * Dismissed.
     */
    private val state: MutableLiveData<TrackChangeState> = createLiveData(TrackChangeState.Initial)
    private fun resetSelection() {
        selectedCcTrack = null
        selectedAudioTrack = null
    }

    fun setSelectedCcTrack(ccTrack: PlayerTrackModel) {
        selectedCcTrack = ccTrack
    }

    fun setSelectedAudioTrack(audioTrack: PlayerTrackModel) {
        selectedAudioTrack = audioTrack
    }

    fun resetTracks() {
        resetSelection()
        state.setValueIfChanged(TrackChangeState.Idle)
    }

    fun dismiss(){
        state.setValueIfChanged(TrackChangeState.Dismissed)
    }

    fun applySelection() {
        selectedCcTrack?.let {
            // rendererIndex -1 marks the entry that turns captions off
            if(it.rendererIndex == -1){
                galteLixInteractor.disableCc()
                state.setValueIfChanged(TrackChangeState.DoneTrackChange(false))
            } else {
                galteLixInteractor.selectAudioTrack(it)
                state.setValueIfChanged(TrackChangeState.DoneTrackChange(true))
            }
        }
        // The audio pick is applied after the captions pick and sets no state value of its own.
        selectedAudioTrack?.let { galteLixInteractor.selectCcTrack(it) }
        // Set even when nothing was picked; after a captions pick it directly follows
        // DoneTrackChange.
        state.setValueIfChanged(TrackChangeState.Idle)
        resetSelection()
    }
}
