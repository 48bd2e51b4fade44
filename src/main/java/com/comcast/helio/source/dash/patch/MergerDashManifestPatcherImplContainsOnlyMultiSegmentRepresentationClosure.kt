package com.comcast.helio.source.dash.patch

import androidx.media3.exoplayer.dash.manifest.AdaptationSet
import androidx.media3.exoplayer.dash.manifest.Period
import androidx.media3.exoplayer.dash.manifest.Representation

/**
 * Predicate triggering when a given period contains adaptation sets with representations
 * which are not [Representation.MultiSegmentRepresentation].
 */
internal object MergerDashManifestPatcherImplContainsOnlyMultiSegmentRepresentationClosure : (Int, Period) -> Boolean {
  /**
   * Returns true as soon as any representation in any adaptation set is not multi-segment, so a
   * period with no adaptation sets yields false despite the class name.
   */
  override fun invoke(periodIndex: Int, period: Period): Boolean =
      period.adaptationSets
          .flatMap(AdaptationSet::representations)
          .any { it !is Representation.MultiSegmentRepresentation }
}
