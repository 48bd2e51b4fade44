/*
 * Pairs each Adobe media constant with its string, including ad break positions.
 */
package com.sky.core.player.sdk.addon.adobe

enum class AdobeMediaConstants(val value: String) {
    Unknown("unknown"),
    NotAvailable("N/A"),
    NoValue(""),
    Normal("Normal"),
    PreRoll("pre-roll"),
    MidRoll("mid-roll"),
    PostRoll("post-roll")
}
