/*
 * Failure reason that pairs the playable which failed with its VodError.
 */
package app.vod

import vod.error.VodError

data class FailedReasonError(val vod: Playable, val error: VodError) : FailedReason()
