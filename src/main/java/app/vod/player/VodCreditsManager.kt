/*
 * Tracks viewing credits by watching player state changes passed to accept. When playback starts
 * from an ad or ready state for an unsubscribed playable, decrementEpisodeCount releases the gate,
 * then records the episode in the background. When the player returns to idle after a non-error
 * state, refreshCredits waits briefly for watch progress to be saved, then rechecks access and
 * clears the repository cache on credit-related failures. Both paths run on an IO coroutine scope,
 * so accept returns at once.
 */
package app.vod.player

import app.logging.Log2
import app.logging.LogShortcuts
import app.vod.Playable
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStatePlayingAd
import app.vod.VodPlayerStatePlayingVideo
import app.vod.VodPlayerStateReady
import app.vod.VodStateBase
import app.vod.getPlaybackMedia
import app.vod.player.PlayerStateObserver.ProgressSavedCount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.cylara.app.feature.vodplayer.domain.exception.VodCreditScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodMvpdPickerNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodOutOfCreditException
import kotlinx.coroutines.rx2.await
import java.util.concurrent.TimeUnit
import scheduling.Schedulers

class VodCreditsManager(
    private val watchProgressMonitor: PlayerStateObserver,
    private val validator: VodPlaybackGate,
    private val repository: VodRepository,
    private val schedulers: Schedulers): PlayerStateSubscriber {
    private val loggingTag = "Vod-CreditsManager"
    /**
     * Holds the previous state; accept reads it in its checks and only replaces it at the very
     * end.
     */
    private var currentState: VodStateBase = VodPlayerStateIdle
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun decrementEpisodeCount(vod: Playable) {
        // Runs on the caller's thread before the coroutine starts, so the release happens even if
        // the background work fails.
        validator.release()

        scope.launch(Dispatchers.IO) {
            try {
                validator.requireAccess(vod)
            } catch (throwable: Exception) {
                try {
                    // A null guid throws here and is caught by the inner catch, which logs it.
                    repository.markEpisodeWatched(vod.guid!!).await()
                    Log2.verbose(loggingTag, "[decrementEpisodeCount] #userInfo; completed")
                } catch (throwable: Exception) {
                    Log2.verbose(loggingTag, "[decrementEpisodeCount] #userInfo; failed: %s", throwable)
                }
            }

            Log2.verbose(loggingTag, "[decrementEpisodeCount] finished")
        }
    }

    private fun refreshCredits(vod: Playable) {
        Log2.verbose(loggingTag, "[refreshCredits] #userInfo; vod.guid: %s", vod.guid)

        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // This wait never throws, since awaitProgressToBeSaved turns timeouts and
                    // errors into completion; it delays validation by at most 10 seconds.
                    awaitProgressToBeSaved(watchProgressMonitor, vod).await()
                }

                validator.requireAccess(vod)
                Log2.verbose(loggingTag, "[refreshCredits] finished")

            } catch (throwable: Exception) {
                Log2.debug(loggingTag, "[refreshCredits.validate] #userInfo; validation failed: %s", throwable)

                // Only these three exception types trigger the cache clear; any other validation
                // failure is just logged.
                if (throwable is VodCreditScreenNeededException ||
                    throwable is VodMvpdPickerNeededException ||
                    throwable is VodOutOfCreditException) {
                    Log2.verbose(loggingTag, "[refreshCredits] #userInfo; attempting")

                    try {
                        withContext(Dispatchers.IO) {
                            repository.clearCache().await()
                        }

                        Log2.verbose(loggingTag, "[refreshCredits] #userInfo; success")

                    } catch (e: Exception) {
                        Log2.verbose(loggingTag, "[refreshCredits] #userInfo; failure: " + e)
                    }
                }
            }
        }
    }

    // Completes once progress for this vod has been saved at least once, or after 10 s; errors are swallowed.
    private fun awaitProgressToBeSaved(
        progressMonitor: PlayerStateObserver,
        vod: Playable) = progressMonitor.savedCounts()
        .doOnSubscribe { LogShortcuts.debug(loggingTag, "[awaitProgressToBeSaved] #userInfo; vod.guid: %s", vod.guid) }
        .filter { (forVodGuid, savedCount): ProgressSavedCount -> forVodGuid == vod.guid && savedCount > 0}
        .take(1)
        .singleOrError()
        .timeout(10, TimeUnit.SECONDS, schedulers.computation())
        .doOnSuccess { progressSavedCount: ProgressSavedCount ->
            LogShortcuts.verbose(loggingTag, "[awaitProgressToBeSaved] #userInfo; vod.guid: %s, progressSavedCount: %s", vod.guid, progressSavedCount)
        }
        .doOnError { e: Throwable? ->  LogShortcuts.info(loggingTag, "[awaitProgressToBeSaved] #userInfo; vod.guid: %s; failed: %s", vod.guid, e) }
        .ignoreElement()
        .onErrorComplete()



    override fun accept(newState: VodStateBase) {
        Log2.debug(loggingTag, "[accept] newState: %s oldState: %s", newState, currentState)

        if (newState == VodPlayerStateIdle) {
            // Skips the refresh when the session that just ended was an error state.
            if (!currentState.isVodError) {
                currentState.getPlaybackMedia()?.let { playable ->
                    refreshCredits(playable)
                }
            }
        } else if (newState is VodPlayerStatePlayingVideo) {
            // Only a move from an ad or ready state into video counts; a PlayingVideo arriving
            // from any other state, including a repeated PlayingVideo, does nothing.
            if (currentState is VodPlayerStatePlayingAd || currentState is VodPlayerStateReady) {
                currentState.getPlaybackMedia()?.let { playable ->
                    if (!playable.isSubscribed) {
                        decrementEpisodeCount(playable)
                    }
                }
            }
        }

        // Updated last so both branches above compare against the state before this change.
        currentState = newState
    }
}
