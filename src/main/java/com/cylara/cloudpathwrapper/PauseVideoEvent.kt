package com.cylara.cloudpathwrapper

/**
 * The device asks to pause the video, e.g. when its output is unplugged.
 */
object PauseVideoEvent : AnalyticsEvent()
