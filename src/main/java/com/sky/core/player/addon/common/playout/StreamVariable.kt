/*
 * Maps a variable name to its named values, each holding a string value and a default flag.
 */
package com.sky.core.player.addon.common.playout

data class StreamVariable(val variableName: String, val values: Map<String, NamedValue>) {
    data class NamedValue(val name: String, val value: String, val isDefault: Boolean)
}
