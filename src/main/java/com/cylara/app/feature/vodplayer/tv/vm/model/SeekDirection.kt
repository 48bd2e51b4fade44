/*
 * Direction of a seek: backward, forward, or NONE for neither.
 */
package com.cylara.app.feature.vodplayer.tv.vm.model

internal enum class SeekDirection {
    BACKWARD,
    FORWARD,
    NONE,
}
