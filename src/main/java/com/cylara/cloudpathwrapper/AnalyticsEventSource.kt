package com.cylara.cloudpathwrapper

import uu.h_2

/**
 * Supplies a stream of AnalyticsEvent values through h_2.
 */
interface AnalyticsEventSource {
    fun events(): h_2<AnalyticsEvent>
}
