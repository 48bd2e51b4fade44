package com.veldato.ocellussdk.data

/** Metric names that are not sent (skip) and that are sent (allow). */
data class MetricConfiguration(
    val skip: List<String>,
    val allow: List<String>
)
