/*
 * Hilt module in the singleton component that tells Dagger how to build the main screen's
 * collaborators. It binds the router, analytics and startup-initializer interfaces to their
 * implementations, creates the event and menu-state objects, and assembles MainViewModel2 from
 * them. No method here carries a scope annotation, so each request for a type these methods
 * construct yields a new object, including the ones handed to the view model.
 */
package app.main.di

import android.app.Application

import app.dralerel.MenuEventSource
import app.dralerel.MenuNavigationState
import app.mainmenu.MainViewModel2

import com.cylara.commonui.components.ui.main.analytics.MainAnalytics
import com.cylara.commonui.components.ui.main.analytics.MainAnalyticsImpl
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent
import com.cylara.commonui.components.ui.main.router.MainRouter
import com.cylara.commonui.components.ui.main.router.MainRouterImpl
import com.cylara.commonui.components.ui.main.startup.StartupInitializers
import com.cylara.commonui.components.ui.main.startup.StartupInitializersImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MainModule {

    /**
     * Binds the interface to whatever Dagger builds for StartupInitializersImpl, so that class
     * needs its own binding or injectable constructor.
     */
    @Provides
    fun provideStartupInitializers(startupInitializersImpl: StartupInitializersImpl): StartupInitializers = startupInitializersImpl

    @Provides
    fun provideKeyDownPressedEvent(): KeyDownPressedEvent = KeyDownPressedEvent()

    @Provides
    fun provideGradientBackgroundEvent(): GradientBackgroundEvent = GradientBackgroundEvent()

    @Provides
    fun provideMenuEventsLiveData(): MenuEventSource = MenuEventSource()

    @Provides
    fun provideMainRouter(): MainRouter = MainRouterImpl()

    /**
     * The !! makes a null Application fail with a NullPointerException at provision time.
     */
    @Provides
    fun provideMainAnalytics(application: Application?): MainAnalytics = MainAnalyticsImpl(application!!)

    @Provides
    fun provideSelectedMenuItem(): MenuNavigationState {
        return MenuNavigationState()
    }

    @Provides
    fun provideMainViewModel(
        mainRouter: MainRouter?,
        analytics: MainAnalytics?,
        gradientBackgroundEvent: GradientBackgroundEvent?,
        menuEventsLiveData: MenuEventSource?,
        selectedMenuItem: MenuNavigationState?
    ): MainViewModel2 {
        // mainRouter and analytics pass through as nullable, while the other three are asserted
        // non-null here.
        return MainViewModel2(
            mainRouter,
            analytics,
            gradientBackgroundEvent!!,
            menuEventsLiveData!!,
            selectedMenuItem!!
        )
    }

}
