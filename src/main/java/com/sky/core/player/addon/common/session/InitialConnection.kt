/*
 * Two connection kinds, each carrying a type string identical to its name.
 */
package com.sky.core.player.addon.common.session

enum class InitialConnection(val type: String) {
    MOBILE("MOBILE"),
    WIFI("WIFI")
}
