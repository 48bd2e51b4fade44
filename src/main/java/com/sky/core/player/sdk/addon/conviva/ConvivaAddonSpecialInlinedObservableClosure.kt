package com.sky.core.player.sdk.addon.conviva

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observes changes of a boolean property of [ConvivaAddon] and when `true` notifies [ConvivaAnalyticsWrapper.userWaitStarted]
 * else notifies [ConvivaAnalyticsWrapper.userWaitEnded].
 */
public class ConvivaAddonSpecialInlinedObservableClosure(
    initialValue: Boolean,
    private val addon: ConvivaAddon,
) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean,
    ) {
        // Only real transitions notify, so assigning the same value twice never reports a second
        // wait start or end.
        if (newValue != oldValue) {
            if (newValue) {
                addon.convivaAnalytics.userWaitStarted()
            } else {
                addon.convivaAnalytics.userWaitEnded()
            }
        }
    }
}
