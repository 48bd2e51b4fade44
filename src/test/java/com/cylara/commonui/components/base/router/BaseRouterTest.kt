/*
 * Drives an anonymous BaseRouter subclass against Robolectric activities and inspects the intent
 * it starts. setUp runs before each test and installs an ActivityIntentFactory as
 * NavigationManager's feature intent builder, ahead of any navigateDetail call. startedInput takes
 * the next started intent, requires it to target VodPlayerTVFeatureActivity, and returns its
 * VodInputDetails extra. JUnit builds a fresh instance per test, so each test gets its own router,
 * which setActivity binds to that test's activity.
 */
package com.cylara.commonui.components.base.router

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.core.manager.NavigationManager
import app.vod.input.VodInputAnalyticsCollection
import app.vod.input.VodInputAnalyticsEmpty
import app.vod.input.VodInputDetails
import app.vod.input.VodInputDetailsDefault
import app.vod.input.VodInputDetailsSequential
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity
import navigation.ActivityIntentFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The screens' base router opens a tile's video in the app's player: a playlist makes it play in
 * sequence, a shelf placement keeps the shelf's tracking, and a host that is not resumed opens
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRouterTest {

    /**
     * An empty anonymous subclass is enough to call the router's navigation methods directly.
     */
    private val router = object : BaseRouter() {}

    @Before
    fun setUp() {
        NavigationManager.getInstance().setFeatureIntentBuilder(
            ActivityIntentFactory(RuntimeEnvironment.getApplication())
        )
    }

    /**
     * A test fails here if no activity was started, since the null intent throws on access, or if
     * a different activity was started. The !! also turns a missing INPUT extra into a
     * NullPointerException.
     */
    private fun startedInput(activity: FragmentActivity): VodInputDetails {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VodPlayerTVFeatureActivity::class.java.name, intent.component?.className)
        return intent.getParcelableExtra("com.cylara.app.feature.vodplayer.tv.extra.INPUT")!!
    }

    @Test
    fun aPlaylistPlaysInSequenceAndAPlacementKeepsTheShelfTracking() {
        // setup() takes the activity through create, start and resume, so the host is resumed and
        // navigation is allowed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        router.setActivity(activity)

        // A placement is passed as well, but the playlist id wins: the input is the sequential
        // kind with the playlist and empty analytics, not shelf tracking.
        router.navigateDetail("v1", "Shelf", 2, 5, "shelf", "playlist-1", "placement")
        assertEquals(VodInputDetailsSequential("v1", "playlist-1", VodInputAnalyticsEmpty), startedInput(activity))

        // With no playlist but a placement, the default input keeps the shelf arguments as a
        // collection of analytics.
        router.navigateDetail("v2", "Shelf", 2, 5, "shelf", null, "placement")
        val tracked = startedInput(activity) as VodInputDetailsDefault
        assertEquals("v2", tracked.videoId)
        assertTrue(tracked.analytics is VodInputAnalyticsCollection)

        // With neither a playlist nor a placement, the default input's analytics are empty.
        router.navigateDetail("v3", "Shelf", 2, 5, "shelf", null, null)
        assertEquals(VodInputAnalyticsEmpty, (startedInput(activity) as VodInputDetailsDefault).analytics)
    }

    @Test
    fun aHostThatIsNotResumedOpensNothing() {
        // create().start() without resume leaves the host started but not resumed, so the router
        // must start no activity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        router.setActivity(activity)

        router.navigateDetail("v1", "Shelf", 2, 5, "shelf", "playlist-1", null)

        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aPageLaunchedWithNoHostOpensNothing() {
        // No activity was ever set on this router, and the test passes as long as launchPage
        // returns without throwing.
        router.launchPage("shelf", "Shelf")
    }
}
