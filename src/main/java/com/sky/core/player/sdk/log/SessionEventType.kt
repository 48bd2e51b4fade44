/*
 * Session stages: Started is the start and Playing the end, by declaration order.
 */
package com.sky.core.player.sdk.log

internal enum class SessionEventType {
    Started,
    AdvertisingReady,
    Playing,
}
