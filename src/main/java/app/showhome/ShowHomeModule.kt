/*
 * Builds the show home feature's collaborators by hand from dependencies passed in by the caller.
 * The analytics manager type returned by provideShowHomeAnalyticsManager is the one
 * provideShowHomeInteractor takes, so the manager is built first. Each provider constructs a new
 * object on every call, with no caching, and logs the instance it created at verbose level.
 */
package app.showhome

import app.auth.Toggleable
import app.content.ContentRepository
import app.content.ShowHomeAnalyticsGateway
import app.content.ShowHomeAnalyticsManager
import app.content.ShowHomeAnalyticsManagerImpl
import app.content.ShowHomeInteractor
import app.content.ShowHomeInteractorImpl
import app.logging.LogShortcuts
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import scheduling.Schedulers

class ShowHomeModule {
    /**
     * Returns a fresh event object on every call, so code that must share one has to keep the
     * returned instance.
     */
    fun provideGradientBackgroundEvent(): GradientBackgroundEvent {
        return GradientBackgroundEvent()
    }

    fun provideShowHomeAnalyticsManager(
        analyticsGateway: ShowHomeAnalyticsGateway,
        schedulers: Schedulers
    ): ShowHomeAnalyticsManager {
        // also logs the new instance and returns it unchanged.
        return ShowHomeAnalyticsManagerImpl(analyticsGateway, schedulers).also {
            LogShortcuts.verbose(TAG, "[provideShowHomeAnalyticsManager] instance: %s", it)
        }
    }

    fun provideShowHomeInteractor(
        showHomeRepository: ContentRepository,
        showHomeAnalyticsManager: ShowHomeAnalyticsManager,
        authenticationGateway: Toggleable,
        schedulers: Schedulers
    ): ShowHomeInteractor {
        return ShowHomeInteractorImpl(
            showHomeRepository,
            showHomeAnalyticsManager,
            authenticationGateway,
            schedulers
        ).also {
            LogShortcuts.verbose(TAG, "[provideShowHomeInteractor] instance: %s", it)
        }
    }

    companion object {
        /**
         * Tag shared by the verbose logs of both providers.
         */
        private const val TAG = "ShowHome-FeatureModule"
    }
}
