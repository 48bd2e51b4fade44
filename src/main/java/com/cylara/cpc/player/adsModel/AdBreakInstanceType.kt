/*
 * Names the two ad break positions and the lowercase string each one carries.
 */
package com.cylara.cpc.player.adsModel

enum class AdBreakInstanceType(val value: String) {
    PRE_ROLL("preroll"),
    MID_ROLL("midroll")
}
