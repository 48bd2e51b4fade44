/*
 * Holds the main menu screen's state: the selected menu item kept in MenuNavigationState, and the
 * loading, navigation and auth banner values the view binds to. Selections arrive through
 * onMenuItemClickedFrom, which applies different rules for each MenuSource. The auth banner
 * follows the auth manager's authenticated stream only after subscribeToMvpdStatusChange is
 * called, and unsubscribeMvpdStatus stops it. handleInAppBlastMessages picks at most one Iterable
 * in-app message and shows it. initialize and reload do nothing.
 */
package app.mainmenu

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.dralerel.MenuEventSource
import app.dralerel.MenuItemKey
import app.dralerel.MenuNavigationState
import app.logging.Log2
import app.viewmodel.createLiveData
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.commonui.components.base.interactor.Interactor
import com.cylara.commonui.components.ui.main.analytics.MainAnalytics
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.router.MainRouter
import iterable.IterableManager
import viewmodel.BaseViewModel
import io.reactivex.disposables.Disposable
import strings.StringUtils
import inapp.InAppMessageHelper

class MainViewModel2(
    mainRouter: MainRouter?,
    analytics: MainAnalytics?,
    val gradientBackgroundEvent: GradientBackgroundEvent,
    val menuEventsLiveData: MenuEventSource,
    val selectedMenuItem: MenuNavigationState,
) : BaseViewModel<MainRouter, Interactor, MainAnalytics>(null, mainRouter, analytics) {
    /**
     * Holds the current auth-status subscription. Each subscribeToMvpdStatusChange call replaces
     * it, and unsubscribeMvpdStatus disposes it.
     */
    private var mvpdStatusDisposable: Disposable? = null

    val loadingLiveData = createLiveData(false)
    private val initialVisibleLiveData = createLiveData(true)
    val selectedMenuKeyLiveData = MutableLiveData<MenuItemKey>()
    val navigationVisible = ObservableBoolean(false)
    val authBannerVisible = ObservableBoolean(true)
    val mvpdLabelLiveData = MutableLiveData<String>()

    init {
        Log2.info(TAG, "<init> #gradient; gradientBackgroundEvent: %s", gradientBackgroundEvent)
    }

    companion object Companion {
        const val TAG = "MainViewModel"
    }

    override fun initialize() {
    }

    override fun reload() {

    }

    fun updateAuthBanner(loggedIn: Boolean) {
        // When the user is not authenticated, the banner is hidden whatever loggedIn says, and
        // mvpdLabelLiveData keeps its previous value. When authenticated, the banner's visibility
        // follows loggedIn, and the label becomes the service domain, a '/', and the MVPD's
        // logged-in image.
        if (CloudPathManager.getInstance().authManager.isAuthenticated) {
            val currentMvpd = CloudPathManager.getInstance().authManager.authMVPD
            val logoimage = EnvConfig.getInstance().mvpdServiceDomain + '/' +
                    currentMvpd?.appLoggedInImage
            authBannerVisible.set(loggedIn)
            // LiveData.setValue must run on the main thread, and this includes calls that arrive
            // through the auth subscription.
            mvpdLabelLiveData.setValue(logoimage)
        } else {
            authBannerVisible.set(false)
        }
    }

    fun getSelectedMenuKeyLiveDataFromItem(): LiveData<MenuItemKey> {
        return selectedMenuItem.getMenuItemLiveData()
    }

    fun getSelectedMenuKeyValue(): MenuItemKey? {
        return selectedMenuItem.getMenuItem()
    }

    /**
     * Returns true only when a message was handed to InAppMessageHelper.show. Both feature flags
     * must be on for anything to happen. If no in-app message has been shown yet, the priority
     * rules below apply; otherwise the first eligible message is used.
     */
    fun handleInAppBlastMessages(): Boolean {
        Log2.debug(TAG, "[handleInAppBlastMessages] #iterable; no args")
        return if (LaunchDarklyManager2.isIterableInAppEnabled && EnvConfig.getInstance().iterableBrandEnabled && !IterableManager.inAppShown) {
            val allMsgs = IterableManager.getInAppMessages()

            // Compute maximum priority once per invocation
            val maxPriority = allMsgs.maxOfOrNull { InAppMessageHelper.priorityOf(it).value }

            // Detect whether there is at least one message with default priority
            val hasDefaultPriority = allMsgs.isNotEmpty() && allMsgs.any { InAppMessageHelper.isDefaultPriority(it) }

            Log2.debug(
                TAG,
                "[handleInAppBlastMessages] #iterable; messagesCount: ${allMsgs.size} messages: $allMsgs"
            )

            // Step 1 - Filter in-app blast messages by priority rules
            val filtered = allMsgs.filter {
                Log2.debug(
                    TAG,
                    "[handleInAppBlastMessages] #iterable; inAppMessage: ${InAppMessageHelper.describe(it)}"
                )
                when {
                    // Keep only the highest priority messages
                    maxPriority != null -> InAppMessageHelper.priorityOf(it).value == maxPriority
                    // Otherwise keep the default priority messages, if there are any
                    hasDefaultPriority -> InAppMessageHelper.isDefaultPriority(it)
                    // Otherwise consider all messages
                    else -> true
                }
            }

            // Step 2 - Pick the message with the smallest sort key in the group
            val messageToShow = filtered.minByOrNull {
                Log2.debug(
                    TAG,
                    "[handleInAppBlastMessages] #iterable: in priority group, message = \$${
                        InAppMessageHelper.describe(
                            it
                        )
                    }"
                )
                // Ties are broken by the priority level; minByOrNull keeps the first message with the smallest
                // key.
                it.priorityLevel
            }

            // Comparing with true turns a null result into false, so nothing shown means false is
            // returned.
            messageToShow?.let {
                Log2.debug(
                    TAG,
                    "[handleInAppBlastMessages] #iterable; messageToShow: ${
                        InAppMessageHelper.describe(
                            it
                        )
                    }"
                )
                InAppMessageHelper.show(it)
                true
            } == true
        } else if (LaunchDarklyManager2.isIterableInAppEnabled && EnvConfig.getInstance().iterableBrandEnabled) {
            // Messages are checked in list order, and the first one that passes isEligible is
            // shown. If none passes, the result is false.
            val messageToShow = IterableManager.getInAppMessages().firstOrNull(InAppMessageHelper::isEligible)
            messageToShow?.let {
                Log2.debug(
                    TAG,
                    "[handleInAppBlastMessages] #iterable; messageToShow: ${
                        InAppMessageHelper.describe(
                            it
                        )
                    }"
                )
                InAppMessageHelper.show(it)
                true
            } == true
        } else {
            Log2.debug(TAG, "[handleInAppBlastMessages] #iterable; messageToShow NONE, returning false")
            false
        }
    }

    fun onMenuItemClicked(menuItemKey: MenuItemKey?) {
        Log2.debug(TAG, "[onMenuItemClicked] menuItemKey: %s", menuItemKey)
        // A plain click always counts as ClickMenuSource, so it is tracked as well as selected.
        return onMenuItemClickedFrom(menuItemKey, ClickMenuSource)
    }

    fun onMenuItemClickedFrom(menuItemKey: MenuItemKey?, fromNavigationClick: MenuSource) {
        Log2.debug(
            TAG,
            "[onMenuItemClicked] menuItemKey: %s, fromNavigationClick: %s",
            menuItemKey,
            fromNavigationClick
        )
        // Click sources are tracked and selected, and deeplink sources are selected without
        // tracking. In both cases a null key does nothing. Any other MenuSource is ignored.
        if (fromNavigationClick == ClickMenuSource) {
            menuItemKey?.let {
                trackMenuItemClick(it)
                selectedMenuItem.setMenuItem(it)
            }
        } else if (fromNavigationClick == DeeplinkMenuSource) {
            if (menuItemKey != null) {
                selectedMenuItem.setMenuItem(menuItemKey)
            }
        } else if (fromNavigationClick == OtherMenuSource) {
            // An Other source only changes the selection to a different item. For example, if HOME
            // is selected and HOME arrives again, toSet is null and nothing is set.
            val toSet: MenuItemKey? = if (selectedMenuItem.getMenuItem() == menuItemKey) null else menuItemKey
            // Sets only not-nulls.
            toSet?.let {
                selectedMenuItem.setMenuItem(it)
            }
        }
    }

    fun setNavigationVisible(value: Boolean) {
        navigationVisible.set(value)
    }

    fun setLoading2(loading: Boolean) {
        loadingLiveData.value = loading
    }

    fun setInitialVisible(visible: Boolean) {
        initialVisibleLiveData.value = visible
    }

    fun subscribeToMvpdStatusChange() {
        Log2.debug(TAG, "[subscribeToMvpdStatusChange] #no args")
        // A live subscription is disposed before it is replaced, so only one stream updates the
        // banner. A null or already disposed subscription needs no action.
        if (mvpdStatusDisposable == null || mvpdStatusDisposable!!.isDisposed) {
        } else {
            Log2.debug(TAG, "[subscribeToMvpdStatusChange] dispose")
            mvpdStatusDisposable?.dispose()
        }
        fun onAuthStatusChanged(isAuthenticated: Boolean) {
            Log2.debug(TAG, "[subscribeToMvpdStatusChange] isAuthenticated: $isAuthenticated")
            updateAuthBanner(isAuthenticated)
        }
        // Each value emitted by observeAuthenticated calls updateAuthBanner with the new state.
        mvpdStatusDisposable = CloudPathManager.getInstance().authManager.observeAuthenticated().subscribe(::onAuthStatusChanged)
    }

    private fun trackMenuItemClick(menuItem: MenuItemKey) {
        // The analytics item name is the key's name in lower case, passed through
        // StringUtils.sanitize. Tracking is skipped when params is null.
        val snakeCaseMenu: String = StringUtils.sanitize(menuItem.name.lowercase())
        params?.trackItemClick(snakeCaseMenu)
    }

    fun unsubscribeMvpdStatus() {
        // The reference is kept after disposal. The next subscribe call sees isDisposed and goes
        // straight to creating a new subscription.
        mvpdStatusDisposable?.dispose()
    }

}
