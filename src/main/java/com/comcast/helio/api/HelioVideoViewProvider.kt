package com.comcast.helio.api

import android.view.View
import android.widget.FrameLayout

/**
 * Gives Helio the views it renders into: the main content surface, the surface for separately
 * played ads (null when there is none) and the container for subtitles.
 */
interface HelioVideoViewProvider {
    fun provideMainContentView(): View

    fun provideAdContentView(): View?

    fun provideSubtitleViewContainer(): FrameLayout?
}
