/*
 * Turns the show-home interactor's state stream into LiveData flags and values for the view. The
 * constructor subscribes to interactor.state on the main thread, so loadShowHome only asks the
 * interactor to load. Results come back through observeState, are applied by dispatchState and are
 * then stored as the latest state. Only content states whose content converts to a value change
 * anything: they set loading, the auth image URL and the marketing-background flag. Loading and
 * default states are ignored.
 */
package showhome.viewmodel

import androidx.lifecycle.MutableLiveData
import app.auth.ShowHomeAction
import app.auth.ShowHomeContent
import app.auth.ShowHomeDefault
import app.auth.ShowHomeLoading
import app.auth.toContent
import app.config2.EnvConfig
import app.content.ShowHomeInteractor
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import scheduling.Schedulers
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import app.tvui.SectionTab
import app.viewmodel.DisposableViewModel
import app.viewmodel.createLiveData
import app.viewmodel.setValueIfChanged
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent

class ShowHomeViewModel(
    private val interactor : ShowHomeInteractor,
    private val resources : ShowHomeExtras,
    private val navigator : ShowHomeNavigator,
    private val schedulers: Schedulers
) : DisposableViewModel() {

    val keyDownEvent = KeyDownPressedEvent()

    private var state : ShowHomeAction = ShowHomeDefault

    val showLoading : MutableLiveData<Boolean> = createLiveData(false)
    val showError : MutableLiveData<Boolean> = createLiveData(false)
    val showBanner : MutableLiveData<Boolean> = createLiveData(false)
    val showRetry : MutableLiveData<Boolean> = createLiveData(false)
    val primaryContent : MutableLiveData<SectionTab> = createLiveData(SectionTab.NONE)
    val secondaryContent : MutableLiveData<SectionTab> = createLiveData(SectionTab.NONE)
    val authUrl : MutableLiveData<String> = createLiveData("")

    /**
     * Read once from the environment config when the view model is built; the two getters below
     * return these cached values.
     */
    private val imagePolicy: String = EnvConfig.getInstance().imagePolicyUrl
    private val gardatixKey: String = EnvConfig.getInstance().gardatixKey

    val imagePolicy2 : String
        get() = imagePolicy
    val gardatixKey2 : String
        get() = gardatixKey

    /**
     * Starts with the flag's value at construction and is refreshed on each content state that has
     * content.
     */
    val accessEnabled = createLiveData(LaunchDarklyManager2.isMarketingBackgroundEnabled)

    init {
        observeState()
    }

    fun loadShowHome(urlAlias: String) {
        Log2.debug(TAG, "[loadShowHomeData] urlAlias: '%s'", urlAlias)
        interactor.loadShowDetails(urlAlias)
    }

    private fun observeState() {
        // Subscribed once from init. Stream errors are only logged, and after an error RxJava
        // delivers no further states.
        val disposable = interactor.state
            .observeOn(schedulers.mainThread())
            .subscribe(
                { newState ->
                    Log2.verbose(TAG, "[observeState] newState: %s", newState)
                    // The state is stored only after dispatch, so while dispatchState runs the
                    // field still holds the previous state.
                    dispatchState(newState)
                    state = newState
                },
                { error ->
                    Log2.info(TAG, "[observeState] failed: %s", error)
                }
            )
        addDisposable(0, disposable)
    }

    private fun dispatchState(newState: ShowHomeAction) {
        when (newState) {
            is ShowHomeContent -> {
                // Content that toContent maps to null is ignored, and all LiveData keeps its
                // current value.
                if (newState.toContent() != null) {
                    showLoading.setValueIfChanged(true)
                    // If the selected MVPD has an appLoggedInImage value, the auth URL is the
                    // service domain, a slash, then that value.
                    val mvpd = CloudPathManager.getInstance().authManager.selectedMvpd
                    // With no selected MVPD the auth URL is cleared.
                    authUrl.setValueIfChanged(
                        mvpd?.appLoggedInImage?.let { "${EnvConfig.getInstance().mvpdServiceDomain}/$it" } ?: ""
                    )

                    accessEnabled.setValueIfChanged(LaunchDarklyManager2.isMarketingBackgroundEnabled)
                }
            }
            is ShowHomeLoading -> {

            }
            is ShowHomeDefault -> {

            }
        }
    }

    companion object {
        private const val TAG  = "ShowHome-TvVM"
    }


}
