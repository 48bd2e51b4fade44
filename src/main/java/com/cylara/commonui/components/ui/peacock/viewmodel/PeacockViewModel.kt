/*
 * Backs the peacock notification screen: it holds the notification and the current video's
 * analytics, reports clicks through PeacockAnalytics and navigates through PeacockRouter. Both
 * setters must run before any click handler, because the handlers read those fields and otherwise
 * report null values. The closing paths call the router first and then fire the one-shot dismiss
 * event that observers use to react to the screen going away. Device and screen checks are passed
 * straight through to static helpers.
 */
package com.cylara.commonui.components.ui.peacock.viewmodel

import com.cylara.commonui.components.ui.peacock.analytics.PeacockAnalytics
import com.cylara.commonui.components.ui.peacock.interactor.PeacockInteractor
import com.cylara.commonui.components.ui.peacock.router.PeacockRouter
import com.cylara.data.model.api.bff.PageAnalytics
import com.cylara.data.model.api.bff.PeacockNotification
import app.config5.DeviceType
import app.config5.ScreenUtils
import app.logging.LogShortcuts
import app.core.manager.LaunchDarklyManager2
import app.viewmodel.DisposableViewModel
import app.viewmodel.SingleLiveEvent

class PeacockViewModel(
    private val peacockAnalytics: PeacockAnalytics,
    private val peacockRouter: PeacockRouter,
    private val peacockInteractor: PeacockInteractor
) : DisposableViewModel() {

    /**
     * Null until setCurrentVideo is called; it is passed as the page analytics with every click.
     */
    private var currentVideo: PageAnalytics?= null
    private var notificationData: PeacockNotification?= null
    private val dismissEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    fun isTabletDevice(): Boolean {
        return DeviceType.getInstance().isTabletType()
    }

    fun isLoggedIn(): Boolean {
        // Returns true only on a Fire TV device that has the notification fallback flag enabled.
        return DeviceType.getInstance().isFireTv() && LaunchDarklyManager2.isNotificationFallbackEnabled
    }

    fun trackNotificationCta() {
        // A missing destinationType is sent as an empty value.
        peacockAnalytics.trackContentClick( notificationData?.peacockNotificationData?.cta?.analytics?.destination,
            notificationData?.peacockNotificationData?.cta?.analytics?.destinationType?.toString().orEmpty(),
            notificationData?.peacockNotificationData?.cta?.analytics?.ctaTitle,
            currentVideo)
    }

    /**
     * Closes the peacock fragment and emits the dismiss event.
     */
    fun onWebViewClosed() {
        LogShortcuts.debug("PeacockViewModel", "[onWebViewClosed] no args")
        peacockRouter.closeFragment()
        // Fired after the router call, so observers learn of the dismissal once the removal has
        // been requested.
        dismissEvent.call()
    }

    /**
     * Tracks the dismissal, closes the peacock fragment and emits the dismiss event.
     */
    fun onNoThanksClicked() {
        // The fixed label "No Thanks" is logged as the CTA title.
        peacockAnalytics.trackButtonClick("No Thanks", currentVideo)
        peacockRouter.closeFragment()
        dismissEvent.call()
    }

    /**
     * Tracks the primary CTA and launches the store intent.
     */
    fun onPrimaryAction() {
        peacockAnalytics.trackButtonClick( notificationData?.peacockNotificationData?.cta?.analytics?.ctaTitle, currentVideo)
        // Here a missing destinationType is sent as the text "null", because toString is called on
        // the nullable value.
        peacockAnalytics.trackDestinationClick(  notificationData?.peacockNotificationData?.cta?.analytics?.destination,
            notificationData?.peacockNotificationData?.cta?.analytics?.destinationType.toString(),
            notificationData?.itemAnalytics?.entityTitle,
            currentVideo)
        peacockRouter.launchIntent()
    }

    fun setCurrentVideo(currentVideo: PageAnalytics?) {
        this.currentVideo = currentVideo
    }

    fun setNotificationData(notificationData:  PeacockNotification?) {
        this.notificationData = notificationData
    }

    fun getNotificationData () : PeacockNotification? {
        return notificationData
    }

    fun getDismissEvent(): SingleLiveEvent<Boolean> = dismissEvent

    fun isLargeScreen(): Boolean {
        return ScreenUtils.isLargeScreen()
    }
}
