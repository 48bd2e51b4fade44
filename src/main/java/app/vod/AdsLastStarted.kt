package app.vod

/**
 * An ad break has started and no ad instance of it is running yet.
 */
data class AdsLastStarted(override val adBreak: VodPlayableInfo) : AdsState()
