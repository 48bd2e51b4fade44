/*
 * Mirrors the player's state stream into LiveData for a playlist screen. Each state arrives on the
 * main thread and goes through updateState, which inspects the playback media. A PlaylistPlayable
 * fills the item list and the title block, and while preparing it also picks the next item. A
 * VodSourceAlt resets those values to empty defaults. Next-item availability is recomputed from
 * every state.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import app.resources18.LocalizedStringProvider
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.SingleLiveEvent
import app.viewmodel.createLiveData
import app.viewmodel.createSingleLiveEvent
import app.viewmodel.setValueIfChanged
import app.vod.PlaylistPlayable
import app.vod.VodItems
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStatePreparing
import app.vod.VodSourceAlt
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.input.RequestedItem
import app.vod.input.RestrictedArea
import app.vod.player.VodPlayerInteractor
import app.vod.player.VodUseCase

class PlaylistViewModel(
	private val playlistInteractor: VodUseCase,
	private val playerInteractor: VodPlayerInteractor,
	private val playerResources: LocalizedStringProvider,
	private val playerNavigator: VodPlayerController,
	private val schedulers: Schedulers,
) : DisposableViewModel() {
	/**
	 * The same empty VodItems instance serves as both the initial value and the reset value.
	 */
	private val defaultState = VodItems(items = listOf())

	private val hasNextItem: MutableLiveData<Boolean> = createLiveData(false)
	val playlistState: MutableLiveData<VodItems> = createLiveData(defaultState)
	val itemState: MutableLiveData<PlaylistInfo> = createLiveData(PlaylistInfo())

	private val progress: MutableLiveData<RestrictedArea> = createLiveData(RestrictedArea())
	private val speed: MutableLiveData<Float> = createLiveData(0f)

	private val events: SingleLiveEvent<RequestedItem> = createSingleLiveEvent()
	val loading: MutableLiveData<Boolean> = createLiveData(false)

	private val currentItem: MutableLiveData<RequestedItem?> = createLiveData()
	/**
	 * lastState is written after each update and is not read by updateState.
	 */
	private var lastState: VodStateBase = VodPlayerStateIdle

	init {
		observeState()
	}

	private fun updateState(state: VodStateBase) {
		val vodInfo = state.getPlaybackMedia()
		// If the media is neither type, only hasNextItem changes and the other LiveData keep their
		// earlier values. If it were both, the reset block below runs last and wins.
		val playable = vodInfo as? PlaylistPlayable
		val sourceAlt = vodInfo as? VodSourceAlt

		if (playable != null) {
			playlistState.setValueIfChanged(VodItems(playable.playingIndex, playable.items))
			// The rating is appended to the primary title only for non-previews, and to the
			// secondary title only for previews. For example, slug "S", rating "PG" and isPreview
			// false give the primary title "S | PG" and the plain season as the secondary title.
			val newPlaylistItemState = PlaylistInfo(
				videoDescription = playable.summary.orEmpty(),
				videoPrimaryTitle = if (!playable.isPreview && !playable.rating.isNullOrEmpty()) "${playable.slug} | ${playable.rating}" else playable.slug.orEmpty(),
				videoSecondaryTitle = if (playable.isPreview && !playable.rating.isNullOrEmpty()) "${playable.season} | ${playable.rating}" else playable.season.orEmpty(),
				videoTertiaryTitle = playable.description.orEmpty(),
				whiteBrandLogo = playable.copyright.orEmpty(),
				isShowExists = playable.isSeekable,
				playlistTitle = playable.playlistTitle,
			)
			itemState.setValueIfChanged(newPlaylistItemState)
			// currentItem is updated only during Preparing. An empty item list makes
			// getCurrentItem return null, which leaves the previous value in place.
			if (state is VodPlayerStatePreparing) {
				PlaylistHelper.getCurrentItem(playable)?.let { nextItem ->
					currentItem.setValueIfChanged(nextItem)
				}
			}
		}
		if (sourceAlt != null) {
			playlistState.setValueIfChanged(defaultState)
			itemState.setValueIfChanged(PlaylistInfo())
			currentItem.setValueIfChanged(null)
		}
		// This runs for every state, so the flag follows ad and buffering transitions even when
		// the media matched neither cast.
		hasNextItem.setValueIfChanged(PlaylistHelper.isNextAvailable(state))
	}

	private fun observeState() {
		playerInteractor.state.observeOn(schedulers.mainThread()).subscribe({ newState ->
			LogShortcuts.verbose("Vod-PlaylistViewModel", "[observeState] newState: %s", newState)
			// Updating before storing means lastState still holds the previous state while
			// updateState runs.
			onStateUpdated(newState)
			setLastState(newState)
		}, PlaylistErrorLogger.instance).let { addDisposable(1, it) }
	}

	private fun onStateUpdated(state: VodStateBase) {
		updateState(state)
	}

	private fun setLastState(state: VodStateBase) {
		lastState = state
	}

	/**
	 * This logger mirrors the one in EndCardViewModel, with its own log tag, and a single
	 * companion instance is shared.
	 */
	private class PlaylistErrorLogger : (Throwable) -> Unit {
		override fun invoke(error: Throwable) {
			LogShortcuts.info("Vod-PlaylistViewModel", "[observeState] failed: %s", error)
		}

		companion object {
			val instance = PlaylistErrorLogger()
		}
	}

}
