/*
 * Monitoring stages; Event.isStart matches Paused and Event.isEnd matches Resumed, by position.
 */
package com.sky.core.player.sdk.log

internal enum class MonitoringEventType {
    Paused,
    Resumed,
}
