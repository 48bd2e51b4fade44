package app.vod

/**
 * Reversing direction keeps position and max but always resets speed to SLOW.
 */
fun VodScrubState.toggleScrubDirection(): VodScrubState {
    return when (this) {
        is VodAutoScrubStateForward -> VodAutoScrubStateBackward(position, max, ScanSpeed.SLOW)
        is VodAutoScrubStateBackward -> VodAutoScrubStateForward(position, max, ScanSpeed.SLOW)
    }
}

// Moves the position one speed step in the scrub direction, clamped to [0, max].
fun VodScrubState.stepScrub(): VodScrubState {
    // Example: forward at 90 with speed 20 and max 100 gives 100; backward at 10 gives 0.
    return when (this) {
        is VodAutoScrubStateForward -> this.copy(position = Math.min(position + speed.value, max))
        is VodAutoScrubStateBackward -> this.copy(position = Math.max(position - speed.value, 0))
    }
}
