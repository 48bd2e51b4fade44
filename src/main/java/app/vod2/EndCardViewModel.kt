/*
 * Subscribes to the player interactor's state stream when the view model is constructed, receives
 * each state on the main thread and hands it to onPlayerState, while stream errors go to a single
 * shared logger instance.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.logging.LogShortcuts
import app.resources18.LocalizedStringProvider
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.vod.VodStateBase
import app.vod.player.VodPlayerInteractor
import app.vod.player.VodLoader

class EndCardViewModel(
	private val playerInteractor: VodPlayerInteractor,
	val endCardInteractor: VodLoader,
	private val playerResources: LocalizedStringProvider,
	private val playerNavigator: VodPlayerController,
	private val schedulers: Schedulers,
) : DisposableViewModel() {
	private val endCardVisible: MutableLiveData<Boolean> = createLiveData(false)

	val state
		get() = playerInteractor.state

	init {
		// The subscription is passed to addDisposable under key 1, so the DisposableViewModel base
		// holds it and can release it with the view model.
		playerInteractor.state.observeOn(schedulers.mainThread()).subscribe({ state ->
			onPlayerState(state)
		}, EndCardErrorLogger.instance).let { addDisposable(1, it) }
	}

	private fun updateState(state: VodStateBase) {
	}

	private fun onPlayerState(state: VodStateBase) {
		updateState(state)
	}

	/**
	 * The logger keeps no state, so one companion instance serves every subscription.
	 */
	private class EndCardErrorLogger : (Throwable) -> Unit {
		override fun invoke(error: Throwable) {
			LogShortcuts.info("Vod-EndCardViewModel", "[observeState] failed: %s", error)
		}

		companion object {
			val instance = EndCardErrorLogger()
		}
	}

}
