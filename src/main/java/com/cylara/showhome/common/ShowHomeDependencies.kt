package com.cylara.showhome.common

import com.cylara.base.feature.FeatureModel
import com.cylara.lib.reactive.SchedulerProvider
import com.cylara.showhome.domain.ShowHomeAnalyticsGateway
import com.cylara.showhome.domain.ShowHomeRepository
import com.cylara.showhome.domain.model.ShowHomeToggle
import com.brilelix.uicvideoplayer.controller.PlayerControllerFactory

/**
 * Dependencies required for the ShowHome feature module.
 *
 * Declares the external dependencies that must be provided by the host application.
 */
interface ShowHomeDependencies : FeatureModel {

    /**
     * Resources used by the feature.
     */
    val resources: ShowHomeResources?

    /**
     * RxJava scheduler provider for managing threading.
     */
    val schedulers: SchedulerProvider?

    /**
     * Pool of player controllers used for playback.
     */
    val playerControllerPool: PlayerControllerFactory?

    /**
     * Handles navigation actions of the feature.
     */
    val navigator: ShowHomeNavigator?

    /**
     * Provides analytics and tracking services for feature-specific events.
     */
    val analyticsGateway: ShowHomeAnalyticsGateway?

    /**
     * Authentication gateway of the host application.
     */
    val authenticationGateway: ShowHomeToggle?

    /**
     * Repository for accessing feature-specific data.
     */
    val showHomeRepository: ShowHomeRepository?
}
