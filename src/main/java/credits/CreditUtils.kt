package credits

import app.vod3.isBlockedForGuid
import app.vod3.isCreditScreenNeeded
import com.cylara.logic.model.Video

/**
 * The out-of-package credit checks of a video, over the VOD validator's rules.
 */
object CreditUtils {

    /** A signed-in user with credits left can unlock this locked, non-clip video with one. */
    fun canUseCredit(video: Video): Boolean =
        isCreditScreenNeeded(video.isClip, video.isLocked)

    /** A signed-in user without credits is blocked from this locked, non-clip video. */
    fun hasNoCredits(video: Video): Boolean =
        isBlockedForGuid(video.guid, video.isLive, video.isLocked, video.isClip, video.isRecordEvent)
}
