/*
 * Turns the player's state stream into the texts and flags of an error overlay, and performs the
 * action offered for a failure. observeState subscribes at construction. Each state goes first to
 * updateState and is then stored in currentState, which onRetryClicked reads later. For a failed
 * state, updateState asks titleFor, subtitleFor, shouldShowError, the shared shouldRetry and
 * actionTextFor. Each of these branches on whether the reason is a known error or an exception.
 * Initializing and initialized states clear the overlay. onRetryClicked raises retryRequested,
 * closes the player or does nothing, depending on that same reason.
 */
package app.vod2

import androidx.lifecycle.MutableLiveData
import app.config2.EnvConfig
import app.logging.LogShortcuts
import app.resources18.LocalizedStringProvider
import app.resources18.R
import app.resources18.VodPlayerController
import scheduling.Schedulers
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import app.vod.FailedReasonError
import app.vod.FailedReasonException
import app.vod.SportsItem
import app.vod.VodPlayerStateFailed
import app.vod.VodPlayerStateIdle
import app.vod.VodPlayerStateInitializing
import app.vod.VodPlayerStateInitialized
import app.vod.VodStateBase
import app.vod.player.VodPlayerInteractor
import com.cylara.app.feature.vodplayer.domain.exception.VodGetVideoException
import com.cylara.app.feature.vodplayer.domain.exception.VodResponseException
import com.cylara.logic.analytics.ErrorForAnalytics
import vod.error.CreditScreenReason
import vod.error.MvpdPickerReason
import vod.error.VodErrorAuthorizationFailed
import vod.error.VodErrorAuthorizationInvalidToken
import vod.error.VodErrorNetwork
import vod.error.VodErrorPidExpired
import vod.error.VodErrorUserNotAuthenticated
import vod.error.VodErrorUserNotAuthorized
import vod.error.VodErrorUserNotAvailable

/**
 * playerResources supplies every localized string. playerNavigator is used only to close the
 * player when a PID has expired.
 */
internal class ErrorViewModel(
    private val playerInteractor: VodPlayerInteractor,
    private val playerNavigator: VodPlayerController,
    private val playerResources: LocalizedStringProvider,
    private val schedulers: Schedulers,
) : DisposableViewModel() {

    /**
     * Set to true by a retry request; the player's content fragment sets it back to false when it
     * retries, so that a later request emits again.
     */
    val retryRequested: MutableLiveData<Boolean> = createLiveData(false)

    /**
     * Follows shouldShowError for the latest failed state and is set back to false by initializing
     * and initialized states.
     */
    val errorVisible: MutableLiveData<Boolean> = createLiveData(false)
    val spanishLocale: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Keeps the first title of a run of failures: updateState only fills it while it is empty, and
     * only initializing or initialized states empty it again.
     */
    val titleText: MutableLiveData<String> = createLiveData("")
    val subtitleText: MutableLiveData<String> = createLiveData("")
    /**
     * Follows shouldRetry for the latest failed state and is cleared together with the title on
     * initialization.
     */
    val retryVisible: MutableLiveData<Boolean> = createLiveData(false)
    /**
     * Written only for failed states; the clearing branch of updateState leaves it as it is.
     */
    val actionText: MutableLiveData<String> = createLiveData("")

    /**
     * The config singleton is fetched on first use only, and resolveSettings returns that same
     * instance afterwards.
     */
    private val settingsLazy: Lazy<EnvConfig> = lazy { EnvConfig.getInstance() }
    /**
     * Holds the latest state seen by observeState, stored after updateState has handled it; it
     * starts as idle.
     */
    private var currentState: VodStateBase = VodPlayerStateIdle

    init {
        observeState()
        // True only when the config locale is exactly "es"; a value such as "es-US" gives false.
        spanishLocale.setValueIfChanged(resolveSettings().locale == "es")
    }

    private fun resolveSettings(): EnvConfig = settingsLazy.value

    /**
     * Gives the retry title for network errors and for response or get-video exceptions, a
     * go-to-home label naming the app for an expired PID, and an empty string for every other
     * reason.
     */
    private fun actionTextFor(state: VodPlayerStateFailed): String {
        return when (val reason = state.reason) {
            is FailedReasonError -> when (reason.error) {
                VodErrorNetwork -> playerResources.getString(R.string.error_message_retry_button_title)
                // Authorization, picker, authentication, availability and credit-screen errors
                // offer no labelled action.
                VodErrorAuthorizationFailed,
                VodErrorAuthorizationInvalidToken,
                is MvpdPickerReason,
                VodErrorUserNotAuthenticated,
                is VodErrorUserNotAuthorized,
                VodErrorUserNotAvailable,
                is CreditScreenReason,
                -> ""

                // The localized app name is passed as the single argument of the go-to-home button
                // template.
                VodErrorPidExpired -> {
                    val appName = playerResources.getString(R.string.app_name)
                    playerResources.getFormattedStringWithArg(R.string.video_error_go_to_home_button, appName)
                }
            }

            is FailedReasonException -> when (reason.exception) {
                is VodResponseException,
                is VodGetVideoException,
                -> playerResources.getString(R.string.error_message_retry_button_title)

                else -> ""
            }
        }
    }

    /**
     * Several branches prefer a text carried by the error itself and fall back to a localized
     * string only when that text is empty.
     */
    private fun subtitleFor(state: VodPlayerStateFailed): String {
        return when (val reason = state.reason) {
            is FailedReasonError -> when (val error = reason.error) {
                is VodErrorNetwork -> playerResources.getString(R.string.video_error_subtitle_connection_failed)
                is VodErrorAuthorizationFailed -> {
                    // Sports items get the live variant of the not-authorized subtitle.
                    if (reason.vod is SportsItem) {
                        playerResources.getString(R.string.video_error_subtitle_not_authorized_live)
                    } else {
                        playerResources.getString(R.string.video_error_subtitle_not_authorized)
                    }
                }

                is VodErrorUserNotAvailable -> {
                    val template = playerResources.getString(R.string.video_error_subtitle_not_available)
                    // Fills the template's format specifier with the brand name from config, using
                    // String.format with the default locale.
                    template.format(resolveSettings().labelingBrandName)
                }

                is CreditScreenReason -> {
                    // The error's own message is used; the not-entitled text appears only when
                    // that message is empty.
                    error.message.ifEmpty { playerResources.getString(R.string.video_error_subtitle_not_entitled) }
                }

                is VodErrorUserNotAuthenticated -> ""
                is VodErrorUserNotAuthorized -> {
                    if (reason.vod is SportsItem) {
                        // Uses the same live/non-live split as authorization failures, but the
                        // error's description takes precedence whenever it is not empty.
                        error.errorDescription.ifEmpty { playerResources.getString(R.string.video_error_subtitle_not_authorized_live) }
                    } else {
                        error.errorDescription.ifEmpty { playerResources.getString(R.string.video_error_subtitle_not_authorized) }
                    }
                }

                is MvpdPickerReason -> {
                    // Expects the analytics payload to be an ErrorForAnalytics; the cast throws
                    // ClassCastException otherwise.
                    val analytics = error.details.analytics as ErrorForAnalytics
                    // For the "Concurrency" vendor code the subtitle is the analytics description,
                    // which titleFor pairs with the not-authorized title. Any other code is
                    // treated as not entitled.
                    if (analytics.analyticsVendorError.errorCode == "Concurrency") {
                        analytics.errorDescription
                    } else {
                        playerResources.getString(R.string.video_error_subtitle_not_entitled)
                    }
                }

                VodErrorAuthorizationInvalidToken -> {
                    playerResources.getString(R.string.video_error_authz_invalid_token_message)
                }

                VodErrorPidExpired -> playerResources.getString(R.string.video_error_pid_expired)
            }

            is FailedReasonException -> when (reason.exception) {
                is VodResponseException,
                is VodGetVideoException,
                -> playerResources.getString(R.string.video_error_metadata_not_available)

                else -> ""
            }
        }
    }

    /**
     * The branches mirror subtitleFor. Unauthenticated errors and unlisted exceptions give an
     * empty title.
     */
    private fun titleFor(state: VodPlayerStateFailed): String {
        return when (val reason = state.reason) {
            is FailedReasonError -> when (val error = reason.error) {
                is VodErrorNetwork -> playerResources.getString(R.string.video_error_title_connection_failed)
                is VodErrorAuthorizationFailed -> playerResources.getString(R.string.video_error_title_not_authorized)
                is VodErrorUserNotAvailable -> playerResources.getString(R.string.video_error_title_not_available)
                is CreditScreenReason -> playerResources.getString(R.string.video_error_title_not_entitled)
                is VodErrorUserNotAuthenticated -> ""
                is VodErrorUserNotAuthorized -> {
                    // The error's own title is used when it is not empty.
                    val message = error.errorTitle
                    if (message.isNotEmpty()) {
                        message
                    } else {
                        playerResources.getString(R.string.video_error_title_not_authorized)
                    }
                }

                is MvpdPickerReason -> {
                    val analytics = error.details.analytics as ErrorForAnalytics
                    if (analytics.analyticsVendorError.errorCode == "Concurrency") {
                        playerResources.getString(R.string.video_error_title_not_authorized)
                    } else {
                        playerResources.getString(R.string.video_error_title_not_entitled)
                    }
                }

                VodErrorAuthorizationInvalidToken -> {
                    playerResources.getString(R.string.video_error_authz_invalid_token_title)
                }

                is VodErrorPidExpired -> playerResources.getString(R.string.video_error_title_not_available)
            }

            is FailedReasonException -> when (reason.exception) {
                is VodResponseException,
                is VodGetVideoException,
                -> playerResources.getString(R.string.video_error_title_not_available)

                else -> ""
            }
        }
    }

    /**
     * Every error except an unauthenticated user makes the overlay visible; among exceptions, only
     * response and get-video ones do.
     */
    private fun shouldShowError(state: VodPlayerStateFailed): Boolean {
        return when (val reason = state.reason) {
            is FailedReasonError -> when (reason.error) {
                is VodErrorNetwork,
                is VodErrorAuthorizationFailed,
                is VodErrorUserNotAvailable,
                is CreditScreenReason,
                -> true

                is VodErrorUserNotAuthenticated -> false

                is VodErrorUserNotAuthorized,
                is MvpdPickerReason,
                is VodErrorAuthorizationInvalidToken,
                is VodErrorPidExpired,
                -> true
            }

            is FailedReasonException -> when (reason.exception) {
                is VodResponseException,
                is VodGetVideoException,
                -> true

                else -> false
            }
        }
    }

    /**
     * States other than initializing, initialized and failed leave every field unchanged.
     */
    private fun updateState(state: VodStateBase) {
        // Clearing on initialization keeps a previous failure from staying on screen once playback
        // starts again.
        if (state is VodPlayerStateInitializing || state is VodPlayerStateInitialized) {
            errorVisible.setValueIfChanged(false)
            titleText.setValueIfChanged("")
            subtitleText.setValueIfChanged("")
            retryVisible.setValueIfChanged(false)
        }
        if (state is VodPlayerStateFailed) {
            errorVisible.setValueIfChanged(shouldShowError(state))
            // Title and subtitle are written only while empty. With two failures in a row and no
            // initialization between them, the first failure's texts remain, while visibility,
            // retry and action follow the second.
            if (titleText.value.orEmpty().isEmpty()) {
                titleText.setValueIfChanged(titleFor(state))
            }
            if (subtitleText.value.orEmpty().isEmpty()) {
                subtitleText.setValueIfChanged(subtitleFor(state))
            }
            retryVisible.setValueIfChanged(shouldRetry(state))
            actionText.setValueIfChanged(actionTextFor(state))
        }
    }

    private fun observeState() {
        // The subscription is handed to addDisposable under key 1. States are observed on the UI
        // scheduler, so the LiveData setters run there.
        addDisposable(1, playerInteractor.state
            .observeOn(schedulers.ui())
            .doOnCancel { logCanceled() }
            .doFinally { logFinished() }
            .doOnSubscribe { noOp() }
            .subscribe(
                { next ->
                    LogShortcuts.verbose(TAG, "[observeState] newState: %s", next)
                    // updateState runs before currentState is replaced, so during that call
                    // currentState still holds the previous state.
                    updateState(next)
                    currentState = next
                },
                { ErrorFailureLogger(it) },
                { logCompleted() },
            )
        )
    }

    /**
     * Performs the action offered for the current failure.
     */
    fun onRetryClicked() {
        // Expects the latest state to be a failure; the cast throws ClassCastException otherwise.
        val state = currentState as VodPlayerStateFailed
        when (val reason = state.reason) {
            is FailedReasonError -> when (reason.error) {
                // Because setValueIfChanged is used, a second click emits again only after the
                // fragment has reset the flag to false.
                VodErrorNetwork -> {
                    retryRequested.setValueIfChanged(true)
                }

                VodErrorAuthorizationFailed,
                VodErrorAuthorizationInvalidToken,
                is MvpdPickerReason,
                VodErrorUserNotAuthenticated,
                is VodErrorUserNotAuthorized,
                VodErrorUserNotAvailable,
                is CreditScreenReason,
                -> {
                    // no-op
                }

                // An expired PID closes the player instead of retrying, even though shouldRetry
                // shows the button for it.
                VodErrorPidExpired -> {
                    playerNavigator.close()
                }
            }

            is FailedReasonException -> when (reason.exception) {
                is VodGetVideoException -> {
                    // Only the get-video exception retries; other exceptions, response exceptions
                    // included, do nothing here.
                    retryRequested.setValueIfChanged(true)
                }

                else -> Unit
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogShortcuts.debug(TAG, "[onCleared] no args")
    }

    private companion object {
        private const val TAG = "Vod-ErrorViewModel"

        private fun logCanceled() {
            LogShortcuts.verbose(TAG, "[observeState] canceled")
        }

        private fun noOp() {
        }

        private fun logFinished() {
            LogShortcuts.verbose(TAG, "[observeState] finished")
        }

        private fun logCompleted() {
            LogShortcuts.verbose(TAG, "[observeState] completed")
        }

        /**
         * An error on the state stream is only logged; under RxJava rules the subscription then
         * delivers no further states.
         */
        private object ErrorFailureLogger : (Throwable) -> Unit {
            override fun invoke(error: Throwable) {
                LogShortcuts.info(TAG, "[observeState] failed: %s", error)
            }
        }
    }
}
