/*
 * Holds a display's name, state string and integer flags as one comparable value.
 */
package com.sky.core.player.addon.common.playout

data class DisplayProperties(
    val name: String,
    val state: String,
    val flags: Int
)
