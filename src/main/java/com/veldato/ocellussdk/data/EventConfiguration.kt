package com.veldato.ocellussdk.data

/** Event names that are not sent (seek) and that are sent (allow). */
data class EventConfiguration(
    val seek: List<String>,
    val allow: List<String>
)
