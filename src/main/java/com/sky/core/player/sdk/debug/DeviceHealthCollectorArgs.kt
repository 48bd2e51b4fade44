/*
 * Wraps the video debug event provider as a single argument value.
 */
package com.sky.core.player.sdk.debug

data class DeviceHealthCollectorArgs(
	val videoDebugEventProvider: VideoDebugEventProvider,
)
