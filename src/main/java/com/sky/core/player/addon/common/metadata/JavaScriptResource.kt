package com.sky.core.player.addon.common.metadata

/**
 * The verification script of an ad verification: its URL, API framework and browser flag.
 */
data class JavaScriptResource(
    var jsUrl: String? = null,
    var apiFramework: String? = null,
    var browserOptional: String? = null
)
