package com.cylara.cloudpathwrapper

/**
 * What triggered the playback: the user or a program boundary.
 */
enum class TriggerType {
    /**
     * Default case; program-boundary logic treats anything but PROGRAM_BOUNDARY as user-driven.
     */
    USER,
    PROGRAM_BOUNDARY,
}
