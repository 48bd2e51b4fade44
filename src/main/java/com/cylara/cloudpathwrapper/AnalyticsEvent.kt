package com.cylara.cloudpathwrapper

/**
 * An event of the playback device (a plug or unplug of the output, a remote wake-up) that the
 * player screens react to, sent through AnalyticsEventSource. Sealed, so the screens see every kind.
 */
sealed class AnalyticsEvent

/**
 * The device plug events are the same events, under the name the plug handlers use.
 */
typealias PlugEvent = AnalyticsEvent
