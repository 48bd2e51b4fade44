/*
 * Tests FullScreenHandler by laying out a plain View in a Robolectric activity at sizes taken from
 * the display's real metrics and recording each Boolean the handler reports.
 */
package com.sky.core.player.sdk.playerEngine.view

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import display.DisplayHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Full screen is reported when the player view covers the whole display, first on the first
 * resize, then only when the state flips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FullScreenHandlerTest {

    @Test
    fun reportsTheFirstStateThenOnlyFlips() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val display = DisplayMetrics().also { DisplayHelper.getDisplay(activity).getRealMetrics(it) }
        val states = mutableListOf<Boolean>()
        val view = View(activity)
        // The lambda receives each reported state; states keeps them in order.
        val handler = FullScreenHandler(view, activity) { states += it }
        // The handler is registered before any layout, so it sees every resize that follows.
        handler.register()

        // Traced: half size reports false; full height alone reports nothing; full size reports
        // true; 10 px past the display reports nothing, so it still counts as full; half size
        // again reports false.
        view.layout(0, 0, display.widthPixels / 2, display.heightPixels / 2)
        view.layout(0, 0, display.widthPixels / 2, display.heightPixels)
        view.layout(0, 0, display.widthPixels, display.heightPixels)
        view.layout(0, 0, display.widthPixels + 10, display.heightPixels + 10)
        view.layout(0, 0, display.widthPixels / 2, display.heightPixels / 2)

        assertEquals(listOf(false, true, false), states)
    }
}
