/*
 * Provides factory functions for the show-home collaborators, and each call builds a new instance.
 * Callers supply the Context, Schedulers and PlaybackControls. The results are typically fed into
 * ShowHomeDependencies.
 */
package app.showhome.di

import android.content.Context
import app.auth.Toggleable
import app.cloudpath.CloudPathCheck
import app.cloudpath.ShowHomeAnalyticsGatewayImpl
import app.cloudpath.ShowHomeRepositoryImpl
import app.content.ContentRepository
import app.content.ShowHomeAnalyticsGateway
import app.playback3.PlaybackControls
import app.showhome.ShowHomeExtras
import scheduling.Schedulers

class ShowHomeModule {

    /**
     * Each call returns a fresh CloudPathCheck as the Toggleable authentication gateway.
     */
    fun createAuthenticationGateway(): Toggleable {
        return CloudPathCheck()
    }

    /**
     * Passing the application context keeps the gateway from holding on to an Activity context
     * that the caller may have handed in.
     */
    fun createAnalyticsGateway(context: Context, schedulers: Schedulers): ShowHomeAnalyticsGateway {
        return ShowHomeAnalyticsGatewayImpl(context.applicationContext, schedulers)
    }

    /**
     * The repository receives only the io() scheduler, not the whole Schedulers object.
     */
    fun createShowHomeRepository(dataManager: PlaybackControls, schedulers: Schedulers): ContentRepository {
        return ShowHomeRepositoryImpl(dataManager, schedulers.io())
    }

    /**
     * Wraps the application context for the same reason as the analytics gateway.
     */
    fun createShowHomeResources(context: Context): ShowHomeExtras {
        return ContextShowHomeResources(context.applicationContext)
    }

}
