package com.cylara.cloudpathwrapper

/**
 * The device asks to show the player controls again.
 */
object ControlsVisibleEvent : AnalyticsEvent()
