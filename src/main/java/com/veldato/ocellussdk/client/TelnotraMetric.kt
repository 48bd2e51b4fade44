package com.veldato.ocellussdk.client

import com.veldato.ocellussdk.messages.telnotra.events.v1.CustomMetric
import com.veldato.ocellussdk.messages.telnotra.events.v1.Metric

/** A metric to log: a standard one, or else a custom one. */
class TelnotraMetric(
    var metric: Metric? = null,
    var customMetric: CustomMetric? = null
)
