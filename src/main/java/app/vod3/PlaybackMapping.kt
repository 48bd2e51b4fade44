/*
 * Builds the analytics player payload from a media metadata object. User-level fields (id, login
 * state, account tier, remaining episode credits) come from the auth manager singleton, and the
 * rest come straight from metadata properties. The credit label is the only derived field.
 * trialStatusLabel decides between no value, "None" or a count. availableCredits computes that
 * count from the user's trial info, subtracting one when a credit would still be spent on a locked
 * video.
 */
package app.vod3

import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.cloudpathwrapper.MParticleVodAnalyticsVideoPlayer
import media.metadata.MediaMetadata2

/**
 * locked?.not() turns locked true into false and leaves null as null. A null there makes the
 * credit label null.
 */
internal fun MediaMetadata2.toPlaybackInfo(): MParticleVodAnalyticsVideoPlayer {
    return MParticleVodAnalyticsVideoPlayer(
        userEmail = getUserId(),
        nbcAuthed = isLoggedIn(),
        peacockAccountTier = getAccessLevel(),
        userEpisodeCreditsLeft = trialStatusLabel(mpxGuid, locked?.not()),
        vodSponsor = sponsorName,
        contentPosition = contentPosition,
        customShelfPosition = runtime,
        customShelfTitle = description,
        customShelfType = category,
        smartTileLogic = episodeTitle,
        smartTileTitle = videoUrl,
        smartTileScenario = channel,
        smartTileVideoId = mpxGuid,
        smartTileEpisodeTitle = title,
        secondaryGenre = secondaryGenre,
    )
}

private fun getAccessLevel(): String? {
    val isPeacockSubscriber = NBCAuthManager.getInstance().isPeacockUser(null)
    val hasPeacockAccount = NBCAuthManager.getInstance().getUser().userTrialInfo?.hasPeacockAccount

    // Either account flag yields "Free". A null trial-info flag counts as false, so a
    // non-subscriber without trial info gets "None".
    return if ((isPeacockSubscriber || hasPeacockAccount == true)) "Free" else "None"
}

private fun getUserId(): String? {
    return NBCAuthManager.getInstance().getUserId()
}

private fun isLoggedIn(): Boolean {
    return NBCAuthManager.getInstance().isLoggedIn()
}

private fun trialStatusLabel(videoGuid: String?, videoHasFreeAccessInCurrentTVAuth: Boolean?): String? {
    // Checks run in order. A blank guid or unknown lock state gives null, a logged-out user gets
    // "None", and otherwise the credit count is returned as text, e.g. "2".
    return if (videoGuid.isNullOrEmpty() || videoHasFreeAccessInCurrentTVAuth == null) null
    else if (!NBCAuthManager.getInstance().isLoggedIn()) "None"
    else availableCredits(videoGuid, videoHasFreeAccessInCurrentTVAuth).toString()
}

private fun availableCredits(videoGuid: String, videoHasFreeAccessInCurrentTVAuth: Boolean): Int {
    val availableCredits =
        if (needsTrialCredit(videoHasFreeAccessInCurrentTVAuth)) {
            val total = Integer.valueOf(NBCAuthManager.getInstance().getUser().userTrialInfo!!.creditsAvailable)
            // Example: with 3 credits available and the video not yet unlocked, the result is 2,
            // the count left after spending one on it. An already unlocked video keeps 3.
            val credit = if (NBCAuthManager.isVideoUnlocked(videoGuid)) total else total - 1
            credit
        } else {
            if (NBCAuthManager.getInstance().getUser() == null || NBCAuthManager.getInstance().getUser().userTrialInfo == null) 0
            else Integer.valueOf(NBCAuthManager.getInstance().getUser().userTrialInfo!!.creditsAvailable)
        }
    return availableCredits
}

private fun needsTrialCredit(videoHasFreeAccessInCurrentTVAuth: Boolean): Boolean {
    // A credit is needed only when the path auth manager is not authenticated, the user is logged
    // in, and the video has no free access under the current TV auth.
    return (!CloudPathManager.getInstance().authManager.isAuthenticated &&
            NBCAuthManager.getInstance().isLoggedIn() &&
            !videoHasFreeAccessInCurrentTVAuth)
}
