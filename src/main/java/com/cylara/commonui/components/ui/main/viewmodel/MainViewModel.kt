/*
 * Holds the main screen's visibility state for navigation, splash and in-app messages, and chooses
 * which in-app message to show. handleInAppBlastMessages reads two feature flags and the
 * shown-flag from IterableManager, picks one message, shows it and reports whether it did. Setters
 * write straight into the LiveData that the screen observes.
 */
package com.cylara.commonui.components.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.iterable.iterableapi.IterableInAppMessage
import com.cylara.commonui.components.ui.main.analytics.MainAnalytics
import com.cylara.commonui.components.ui.main.interactor.MainInteractor
import com.cylara.commonui.components.ui.main.router.MainRouter
import com.cylara.logic.model.NavigationItemCollection

import app.config2.EnvConfig
import app.core.manager.LaunchDarklyManager2
import app.logging.Log2
import iterable.IterableManager
import viewmodel.BaseViewModel

import inapp.InAppMessageHelper as InAppMessageUtils

class MainViewModel protected constructor() : BaseViewModel<MainRouter, MainInteractor, MainAnalytics>(null, null, null) {

    private var navigationVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Returns the same MutableLiveData instance each time, so observers and setNavigationVisible
     * share one value.
     */
    val navigationVisible: MutableLiveData<Boolean> get() = navigationVisibleLiveData

    /** True once the splash has finished; the app bar and the content show until then. */
    val splashFinishLiveData = MutableLiveData<Boolean>()

    //in app visibility
    private var inAppMessageVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val inAppMessageVisible: MutableLiveData<Boolean> get() = inAppMessageVisibleLiveData

    /**
     * Returns true only after a message is passed to show; every other path returns false.
     */
    fun handleInAppBlastMessages(): Boolean {
        Log2.debug("MainViewModel", "[handleInAppBlastMessages] #iterable; no args")
        var messageToShow: IterableInAppMessage? = null
        // Show one message from the top priority group, else fall back to the first eligible blast
        if (LaunchDarklyManager2.isIterableInAppEnabled && EnvConfig.getInstance().iterableBrandEnabled) {
            // While this is false, this block always returns, so the fallback below runs only when
            // both flags are on and a message was already shown.
            if (!IterableManager.inAppShown) {
                val messages = IterableManager.getInAppMessages()
                // Null only when the list is empty; otherwise it is the highest priority value
                // among the messages.
                val maxPriority = messages
                    .maxOfOrNull { InAppMessageUtils.priorityOf(it).value }
                val hasDefaultEligible = messages.any { InAppMessageUtils.isDefaultPriority(it) }

                Log2.debug(
                    "MainViewModel",
                    "[handleInAppBlastMessages] #iterable; messagesCount: ${messages.size} messages: $messages"
                )
                // With a non-empty list this keeps the messages whose priority value equals the
                // maximum; for example, values 1, 3 and 3 keep the two 3s.
                val group = messages.filter { msg ->
                    Log2.debug(
                        "MainViewModel",
                        "[handleInAppBlastMessages] #iterable; inAppMessage: ${
                            InAppMessageUtils.describe(
                                msg
                            )
                        }"
                    )
                    when {
                        maxPriority != null -> InAppMessageUtils.priorityOf(msg)
                            .value == maxPriority

                        hasDefaultEligible -> InAppMessageUtils.isDefaultPriority(msg)
                        else -> true
                    }
                }

                // Picks the message with the smallest priority level within the group; null only when the
                // list was empty.
                messageToShow = group.minByOrNull { inAppMessage ->
                    Log2.debug(
                        "MainViewModel",
                        "[handleInAppBlastMessages] #iterable: in priority group, message = $${
                            InAppMessageUtils.describe(
                                inAppMessage
                            )
                        }"
                    )
                    // Ties go to the first matching message in list order.
                    inAppMessage.priorityLevel
                }

                messageToShow?.let { messageToShow2 ->
                    Log2.debug(
                        "MainViewModel",
                        "[handleInAppBlastMessages] #iterable; messageToShow: ${
                            InAppMessageUtils.describe(
                                messageToShow2
                            )
                        }"
                    )
                    InAppMessageUtils.show(messageToShow2)
                    return true
                } ?: run {
                    return false
                }
            }
        }

        // Reached only when the flags are on and inAppShown is already true, since the block above
        // returns in every other case.
        if (LaunchDarklyManager2.isIterableInAppEnabled && EnvConfig.getInstance().iterableBrandEnabled) {
            // Takes the first message that isEligible accepts, in list order, with no priority
            // ranking.
            messageToShow = IterableManager.getInAppMessages().firstOrNull {
                InAppMessageUtils.isEligible(it)
            }

            messageToShow?.let {
                Log2.debug(
                    "MainViewModel",
                    "[handleInAppBlastMessages] #iterable; messageToShow: ${
                        InAppMessageUtils.describe(
                            it
                        )
                    }"
                )
                InAppMessageUtils.show(it)
                return true
            } ?: run {
                return false
            }
        }

        // Reached when either flag is off.
        Log2.debug(
            "MainViewModel",
            "[handleInAppBlastMessages] #iterable; messageToShow NONE, returning false"
        )
        return false
    }

    fun setInAppMessageVisible(isVisible: Boolean) {
        // Uses setValue, so like all LiveData value writes it must run on the main thread.
        inAppMessageVisibleLiveData.value = isVisible
    }

    fun setNavigationVisible(isVisible: Boolean) {
        navigationVisibleLiveData.value = isVisible
    }

    override fun initialize() {
        //no op
    }

    override fun reload() {
        //no op
    }

    fun trackNavigationItem(item: NavigationItemCollection.NavigationItem) {
        // Title must be non-null or this throws; when params is null nothing is tracked.
        params?.trackItemClick(item.title!!)
    }

    companion object
}
