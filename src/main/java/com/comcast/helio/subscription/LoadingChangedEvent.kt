/*
 * Event reporting a change in the loading flag, with a nullable event time.
 */
package com.comcast.helio.subscription

data class LoadingChangedEvent(
    val helioEventTime: HelioEventTime?,
    val isLoading: Boolean
) : Event()
