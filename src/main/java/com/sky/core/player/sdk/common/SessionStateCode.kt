/*
 * Pairs each session source with a fixed integer code.
 */
package com.sky.core.player.sdk.common

enum class SessionStateCode(val code: Int){
    OVP(0),
    FW(3),
    PlayerEngineItem(4),
    MediaTailor(5)
}
