package player.track

import app.logging.Log2
import auth.config.MediaTrackSelector

/**
 * Class that implements the logic to change tracks.
 *
 * @param playerGalteLix Provides the tracks of type [PlayerTrackModel] from the player and
 * applies track changes to it.
 * @param playerGalteLixStorage Stores the track selections of the user.
 * @param playerGalteLixInfoProvider Provides the label of the option that turns captions off.
 */
class GalteLixInteractor(
    private val playerGalteLix: PlayerGalteLix2,
    private val playerGalteLixStorage: GalteLixStorage,
    private val playerGalteLixInfoProvider: CaptionsInfoProvider,
) : MediaTrackSelector {

    override fun isCcEnabled(): Boolean = playerGalteLixStorage.isCaptionsEnabled()

    override fun selectAudioTrack(ccTrack: PlayerTrackModel) {
        Log2.debug("GalteLixInteractor", "[setCcTrack] #track; ccTrack: %s", ccTrack)
        playerGalteLix.setCcTrack(ccTrack)
        playerGalteLixStorage.saveCcTrack(ccTrack.trackName)
    }

    override fun selectCcTrack(audioTrack: PlayerTrackModel) {
        Log2.debug("GalteLixInteractor", "[setAudioTrack] #track; audioTrack: %s", audioTrack)
        playerGalteLix.setAudioTrack(audioTrack)
        playerGalteLixStorage.saveAudioTrack(audioTrack.trackName)
    }

    override fun getSelectedCcLanguage() = playerGalteLixStorage.getAudioTrackName()

    override fun disableCc() {
        Log2.debug("GalteLixInteractor", "[disableCc] #track; no args")
        playerGalteLix.disableCc()
        playerGalteLixStorage.clearCcTrack()
    }

    override fun getSelectedAudioLanguage() = playerGalteLixStorage.getCcTrackName()

    override fun resetSelection() {
        val ccTracks = getCcTracks()
        val savedCcTrack = getSelectedAudioLanguage()
        Log2.debug("GalteLixInteractor", "[setLastSavedCcTrack] #track; savedCcTrack: %s", savedCcTrack)

        // With no saved name, or no tracks at all, captions are turned off and the stored
        // selection is cleared.
        if (ccTracks.isNotEmpty() && !savedCcTrack.isNullOrEmpty()) {
            // This matches by substring and ignores case, and the first hit wins. If nothing
            // matches, no track is set and storage is left unchanged.
            ccTracks.firstOrNull { it.trackName.contains(savedCcTrack, ignoreCase = true) }?.let {
                playerGalteLix.setCcTrack(it)
            }
        } else {
            disableCc()
        }
    }

    override fun getAudioTracks(): List<PlayerTrackModel> {
        // distinctBy keeps the first track for each name, so later duplicates from other groups
        // are dropped.
        return playerGalteLix.getAudioTracks().distinctBy { it.trackName }
    }

    override fun getCcTracks(): List<PlayerTrackModel> {
        // Entry for turning captions off, marked by -1 indices
        val disabledCcTrack = PlayerTrackModel(
            rendererIndex = -1,
            groupIndex = -1,
            trackIndex = -1,
            trackType = -1,
            trackName = playerGalteLixInfoProvider.getOffLabel(),
            trackLanguage = ""
        )
        val ccTracks = playerGalteLix.getCcTracks()
        // The off entry comes first so that distinctBy keeps it. Any player track with the same
        // name as the off label is then dropped.
        return listOf(disabledCcTrack).plus(ccTracks).distinctBy { it.trackName }
    }
}
