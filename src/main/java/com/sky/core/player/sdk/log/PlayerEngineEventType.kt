/*
 * Engine stages in order: Created is the start, Loaded the end, and Loading neither.
 */
package com.sky.core.player.sdk.log

internal enum class PlayerEngineEventType {
    Created,
    Loading,
    Loaded,
}
