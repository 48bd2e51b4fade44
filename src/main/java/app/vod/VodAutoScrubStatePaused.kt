package app.vod

/**
 * Auto scrub on hold; keeps the scrub state it resumes into.
 */
data class VodAutoScrubStatePaused(val scrubState: VodScrubState) : VodAdsStateBase()

/** The interrupted auto scrub, as the controls name it. */
typealias VodAutoScrubStateScrub = VodAutoScrubStatePaused
