/*
 * Tracks a section preview's elapsed time and duration; percentWatched is elapsed×100/duration,
 * capped at 100, or 0 when duration is zero.
 */
package app.marketing2

import marketing2.MarketingModuleSection

data class Preview(
    val section: MarketingModuleSection,
    var timeElapsed: Long,
    var duration: Long,
) {
    val percentWatched: Int
        get() {
            if(duration == 0L) { return 0 }
            val percent = (timeElapsed * 100 / duration).toInt()
            return if(percent > 100) { 100 } else { percent }
        }
}
