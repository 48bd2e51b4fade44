/*
 * Same shape as ClickThrough: an optional id and URL, null by default.
 */
package com.sky.core.player.addon.common.metadata

data class ClickTracking(
    var id: String? = null,
    var url: String? = null
)
