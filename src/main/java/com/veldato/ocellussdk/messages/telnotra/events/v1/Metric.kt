/*
 * Carries one playback measurement: a named metric, its numeric value, the unit the value is in
 * and a target string. Name and basis come from fixed enums, unlike the free-form strings in
 * CustomMetric.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

class Metric(var name: MetricName = MetricName.METRIC_NAME_UNSPECIFIED,
             var value: Double = 0.0,
             var basis: Basis = Basis.BASIS_UNSPECIFIED,
             var target: String
) {

    enum class MetricName {
        METRIC_NAME_UNSPECIFIED,
        METRIC_NAME_BITRATE,
        METRIC_NAME_BUFFER_FILL,
        METRIC_NAME_BUFFER_LENGTH,
        METRIC_NAME_LAG_LENGTH,
        METRIC_NAME_PLAY_LENGTH,
        METRIC_NAME_LAG_RATIO,
        METRIC_NAME_FRAMERATE,
        METRIC_NAME_DROPPED_FRAMES_COUNT,
        METRIC_NAME_LATENCY,
        METRIC_NAME_ENCODED_FRAMERATE
    }

    /**
     * Basis gives the unit of value; for example, 2500.0 with BASIS_KBPS means 2500 kbps.
     */
    enum class Basis {
        BASIS_UNSPECIFIED,
        BASIS_MBPS,
        BASIS_MS,
        BASIS_SECONDS,
        BASIS_MINUTES,
        BASIS_HOURS,
        BASIS_WAIT,
        BASIS_LENGTH,
        BASIS_KBPS,
        BASIS_COUNT
    }

}
