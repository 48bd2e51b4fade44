/*
 * Identifies one track by its group and index; equality compares both.
 */
package com.comcast.helio.track

import androidx.media3.common.TrackGroup

data class TrackData(val group: TrackGroup, val trackIndex: Int)
