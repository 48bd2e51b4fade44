/*
 * Conviva callback that, on each update, posts work through the wrapper to report every player
 * metric to videoAnalytics. A null map from the provider reports nothing.
 */
package com.sky.core.player.sdk.addon.conviva

import com.conviva.sdk.ConvivaExperienceAnalytics

public class ConvivaAnalyticsWrapperImplInitVideoAnalyticsClosure1x1 internal constructor(
    private val wrapper: ConvivaAnalyticsWrapperImpl,
    private val playerMetricsProvider: () -> Map<String, Any?>?,
) : ConvivaExperienceAnalytics.ICallback {
    override fun update() {
        wrapper.post {
            playerMetricsProvider()?.forEach {
                wrapper.videoAnalytics?.reportPlaybackMetric(it.key, it.value)
            }
        }
    }

    override fun update(message: String?) = Unit
}
