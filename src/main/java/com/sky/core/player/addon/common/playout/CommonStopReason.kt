/*
 * Enumerates the detected conditions given for stopping: an external display or screen recording.
 */
package com.sky.core.player.addon.common.playout

enum class CommonStopReason {
    ExternalDisplayDetected,
    ScreenRecordingDetected
}
