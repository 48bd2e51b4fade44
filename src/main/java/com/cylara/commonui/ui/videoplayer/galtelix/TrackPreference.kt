/*
 * Describes a track setting as a CC-enabled flag and a language string.
 */
package com.cylara.commonui.ui.videoplayer.galtelix

interface TrackPreference {
    val isCcEnabled: Boolean
    val language: String
}
