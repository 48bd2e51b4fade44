/*
 * A Boolean delegate that swaps the timeline's adTimelineManager for one built by
 * timelineManagerProvider from the new value.
 */
package com.solroria.adinsertion.exoplayer.timeline

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ReExoTimelineSpecialInlinedObservableClosure(
    private val initialValue: Boolean,
    initial: Boolean,
    private val timeline: ReExoTimeline
) : ObservableProperty<Boolean>(initial) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        // Assigning the same value again keeps the current manager.
        if (oldValue != newValue) {
            timeline.adTimelineManager = timeline.timelineManagerProvider(newValue)
        }
    }
}
