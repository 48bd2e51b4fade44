/*
 * Builds the ShowHome analytics tracker, interactor and gradient background event by hand, and
 * logs the tracker and interactor instances at verbose level. The tracker from
 * provideShowHomeAnalyticsManager is one of the inputs of provideShowHomeInteractor, so anyone
 * wiring both must build the tracker first. The module keeps no state, so each call creates a new
 * instance.
 */
package com.cylara.showhome.common

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.lib.logger.LogForwarder
import com.cylara.lib.reactive.SchedulerProvider
import com.cylara.showhome.domain.ShowHomeAnalyticsGateway
import com.cylara.showhome.domain.ShowHomeAnalyticsManager
import com.cylara.showhome.domain.ShowHomeAnalyticsTracker
import com.cylara.showhome.domain.ShowHomeInteractor
import com.cylara.showhome.domain.ShowHomeInteractorImpl
import com.cylara.showhome.domain.ShowHomeRepository
import com.cylara.showhome.domain.model.ShowHomeToggle

/**
 * Feature dependency module for the ShowHome feature.
 */
internal class ShowHomeFeatureModule {

    /**
     * Returned as the ShowHomeAnalyticsTracker interface, so callers and the interactor depend on
     * the tracker type, not on ShowHomeAnalyticsManager.
     */
    fun provideShowHomeAnalyticsManager(
        analyticsGateway: ShowHomeAnalyticsGateway,
        schedulers: SchedulerProvider
    ): ShowHomeAnalyticsTracker = ShowHomeAnalyticsManager(analyticsGateway, schedulers).also { instance ->
        LogForwarder.verbose(TAG, "[provideShowHomeAnalyticsManager] instance: %s", instance)
    }

    fun provideShowHomeInteractor(
        showHomeRepository: ShowHomeRepository,
        showHomeAnalyticsManager: ShowHomeAnalyticsTracker,
        authenticationGateway: ShowHomeToggle,
        schedulers: SchedulerProvider
    ): ShowHomeInteractor = ShowHomeInteractorImpl(
        showHomeRepository,
        showHomeAnalyticsManager,
        authenticationGateway,
        schedulers
    ).also { instance ->
        LogForwarder.verbose(TAG, "[provideShowHomeInteractor] instance: %s", instance)
    }

    fun provideGradientBackgroundEvent(): GradientBackgroundEvent = GradientBackgroundEvent()

    companion object {
        // Log tag shared by both verbose messages of the provider methods.
        private const val TAG = "ShowHome-FeatureModule"
    }
}
