package com.cylara.cloudpathwrapper

import io.reactivex.Observable

/**
 * Supplies a stream of AnalyticsEvent values.
 */
interface AnalyticsEventSource {
    fun events(): Observable<AnalyticsEvent>
}
