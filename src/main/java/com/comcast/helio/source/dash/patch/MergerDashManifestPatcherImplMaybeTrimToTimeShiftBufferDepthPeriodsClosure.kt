/*
 * Implements the (period index, period) predicate type with a constant true result; neither
 * argument is read.
 */
package com.comcast.helio.source.dash.patch

import androidx.media3.exoplayer.dash.manifest.Period

/**
 * Predicate accepting every period.
 */
internal object MergerDashManifestPatcherImplMaybeTrimToTimeShiftBufferDepthPeriodsClosure : (Int, Period) -> Boolean {
  override fun invoke(periodIndex: Int, period: Period): Boolean = true
}
