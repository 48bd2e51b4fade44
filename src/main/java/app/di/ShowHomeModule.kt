/*
 * Builds the show-home navigator and component by hand. navigator wraps the application context,
 * and presenter passes its seven collaborators straight into a ShowHomeDependencies, which it
 * returns as a ShowHomeComponent.
 */
package app.di

import android.content.Context
import app.auth.Toggleable
import app.content.ContentRepository
import app.content.ShowHomeAnalyticsGateway
import app.player.controller.PlayerControllerPool
import scheduling.Schedulers
import app.showhome.ShowHomeComponent
import app.showhome.ShowHomeExtras
import app.showhome.ShowHomeNavigator
import app.showhome.di.ShowHomeDependencies

class ShowHomeModule {
    fun navigator(context: Context): ShowHomeNavigator {
        // Only the application context is handed on, so the navigator does not hold the caller's
        // Context.
        val applicationContext = context.applicationContext
        return ShowHomeTVNavigatorImpl(applicationContext)
    }

    fun presenter(
        showHomeRepository: ContentRepository,
        showHomeAnalyticsGateway: ShowHomeAnalyticsGateway,
        showHomeResources: ShowHomeExtras,
        showHomeNavigator: ShowHomeNavigator,
        authenticationGateway: Toggleable,
        videoPlayerControllerPool: PlayerControllerPool,
        schedulers: Schedulers
    ): ShowHomeComponent {
        // Arguments are positional, and schedulers comes fifth, ahead of authenticationGateway,
        // unlike the parameter list above.
        return ShowHomeDependencies(
            showHomeRepository,
            showHomeAnalyticsGateway,
            showHomeResources,
            showHomeNavigator,
            schedulers,
            authenticationGateway,
            videoPlayerControllerPool
        )
    }
}
