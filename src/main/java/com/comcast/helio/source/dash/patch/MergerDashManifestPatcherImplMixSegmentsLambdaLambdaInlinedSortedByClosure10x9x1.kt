/*
 * Orders SegmentTimeline elements by ascending start time, so it can be passed to any sort that
 * takes a Comparator.
 */
package com.comcast.helio.source.dash.patch

import androidx.media3.exoplayer.dash.manifest.SegmentBase
import androidx.media3.exoplayer.dash.manifest.startTime

class MergerDashManifestPatcherImplMixSegmentsLambdaLambdaInlinedSortedByClosure10x9x1 :
    Comparator<SegmentBase.SegmentTimelineElement> {
  /**
   * Equal start times compare as 0, which leaves their relative order to the sort.
   */
  override fun compare(a: SegmentBase.SegmentTimelineElement, b: SegmentBase.SegmentTimelineElement) =
      compareValues(a.startTime(), b.startTime())
}
