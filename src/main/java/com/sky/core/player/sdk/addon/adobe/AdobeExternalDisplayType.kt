/*
 * Lists the external display kinds used for Adobe. No entry sets value, so it stays null.
 */
package com.sky.core.player.sdk.addon.adobe

enum class AdobeExternalDisplayType(val value: String? = null) {
    RemoteDisplay,
    PIP,
    None,
}
