package com.sky.core.player.sdk.ui

import android.view.SurfaceView
import android.view.TextureView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The surfaces the player view hands the engine: a SurfaceView for protected content (or no
 * animation), a TextureView for an animated player, each inflated once; an ad surface only with
 * a double surface.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoPlayerViewTest {

    private val view = VideoPlayerView(RuntimeEnvironment.getApplication())

    @Test
    fun protectedContentGetsOneSurfaceViewAndNoAdSurface() {
        val provider = view.createHelioVideoViewProvider(
            isProtectedContent = true, requestPlayerAnimation = true, useDoubleSurface = false,
        )
        val main = provider.provideMainContentView()
        assertTrue(main is SurfaceView)
        assertSame(main, provider.provideMainContentView())
        assertNull(provider.provideAdContentView())
        assertNotNull(provider.provideSubtitleViewContainer())
    }

    @Test
    fun animatedUnprotectedContentGetsTextureViewsForMainAndAds() {
        val provider = view.createHelioVideoViewProvider(
            isProtectedContent = false, requestPlayerAnimation = true, useDoubleSurface = true,
        )
        assertTrue(provider.provideMainContentView() is TextureView)
        assertTrue(provider.provideAdContentView() is TextureView)
        assertSame(view.videoContainer, provider.provideMainContentView().parent.parent)
    }
}
