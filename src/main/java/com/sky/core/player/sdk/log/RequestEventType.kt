/*
 * Request stages shared by OVP, DRM, VAC and Ads events; Requesting starts and Responded ends.
 */
package com.sky.core.player.sdk.log

internal enum class RequestEventType {
    Requesting,
    Responded,
}
