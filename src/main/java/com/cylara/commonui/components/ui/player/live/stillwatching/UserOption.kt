/*
 * Lists the answers to the still-watching prompt, each with a fixed itemClickedName string.
 */
package com.cylara.commonui.components.ui.player.live.stillwatching

enum class UserOption(val itemClickedName: String) {
    YES("Yes"),
    NO("No"),
    DISMISS("Dismiss"),
}
