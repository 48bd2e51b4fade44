/*
 * Holds mutable ad verification data where every field may be null; tracking events start as an
 * empty list rather than null.
 */
package com.sky.core.player.addon.common.metadata

data class AdVerification (
    var vendor: String? = null,
    var javaScriptResource: JavaScriptResource? = null,
    var trackingEvents: List<Tracking>? = listOf(),
    var verificationParams: String? = null
)
