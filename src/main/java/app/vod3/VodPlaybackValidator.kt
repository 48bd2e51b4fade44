/*
 * Decides whether VOD or live playback is gated by sign-in, provider authentication or trial
 * credits. Each call reads global state from NBCAuthManager, CloudPathManager, AppPrefs and
 * DeviceType, with nothing cached. checkAccessDenied is the shared base rule, which
 * isRestrictedForGuid, isAuthRequired and isBlockedForGuid each narrow; isPlaybackRestricted
 * combines the first two.
 */
package app.vod3

import analytics3.AppPrefs
import app.config5.DeviceType
import app.logging.LogShortcuts
import com.cylara.authentication.dataaccess.model.UserInfo
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager

/**
 * True only for a locked, non-clip item when the user is signed in with credits but not
 * authenticated with a provider.
 */
fun isCreditScreenNeeded(isClip: Boolean, isLocked: Boolean): Boolean {
    val authManager = NBCAuthManager.getInstance()
    val isAuthenticated = CloudPathManager.getInstance().authManager.isAuthenticated
    val userIsSignedIn = authManager.isSignedIn
    val hasCredits = authManager.hasCredits()

    LogShortcuts.verbose("Vod-Validator", "[isCreditScreenNeeded] #userInfo; isClip: %s, isLocked: %s, isAuthenticated: %s, isSignedIn: %s, userHasCredits: %s",
        isClip, isLocked, isAuthenticated, userIsSignedIn, hasCredits)

    return !isClip && isLocked && !isAuthenticated && userIsSignedIn && hasCredits
}

/**
 * Record playback, or a confirmed onboarding provider, forces false whatever the other checks say.
 */
fun isPlaybackRestricted(guid: String,
    isLive: Boolean, isLocked: Boolean, isClip: Boolean, isRecord: Boolean): Boolean {
        return (isRestrictedForGuid(guid, isLive, isLocked, isClip, isRecord)
            || isAuthRequired(isLive, isLocked, isClip, isRecord))
                && !AppPrefs.isOnboardingMvpdConfirmed() && !isRecord
}

/**
 * Live and VOD read separate fork-screen flags.
 */
private fun isEntitledForStream(isLive: Boolean): Boolean =
    if (isLive) AppPrefs.isForkScreenShownLive() else AppPrefs.isForkScreenShownVod()

/**
 * Denied when live content lacks provider authentication. Locked non-clip content without it is
 * also denied when the user is signed out, has no trial credits, or is playing live or a record.
 */
private fun checkAccessDenied(isLive: Boolean,
    isLocked: Boolean, isClip: Boolean, isRecord: Boolean): Boolean {

    return (isLive && !CloudPathManager.getInstance().authManager.isAuthenticated)
        || (isLocked && !CloudPathManager.getInstance().authManager.isAuthenticated
            && !isClip && (!NBCAuthManager.getInstance().isSignedIn
                || !hasTrialCredits() || isLive || isRecord))
}

fun isAuthenticated(): Boolean =
    CloudPathManager.getInstance().authManager.isAuthenticated

/**
 * The trailing !isLive makes live requests always return false here, even though checkAccessDenied
 * denies them.
 */
fun isAuthRequired(isLive: Boolean,
    isLocked: Boolean, isClip: Boolean, isRecord: Boolean): Boolean {

    return checkAccessDenied(isLive, isLocked, isClip, isRecord)
        && !NBCAuthManager.getInstance().isSignedIn
        && isEntitledForStream(isLive)
        && AppPrefs.isNoTvProviderSelectedVod()
        && !AppPrefs.isVodTvProviderSelected()
        && !DeviceType.getInstance().isTvLikeType
        && !isLive
}

/**
 * Targets signed-in users without trial credits on locked VOD not yet unlocked for this guid. Live
 * and record requests return false.
 */
fun isBlockedForGuid(guid: String,
    isLive: Boolean, isLocked: Boolean, isClip: Boolean, isRecord: Boolean): Boolean {

    return !isLive && !isRecord
        && !NBCAuthManager.isContentUnlocked(guid)
        && checkAccessDenied(isLive, isLocked, isClip, isRecord)
        && NBCAuthManager.getInstance().isSignedIn
        && !isClip && !hasTrialCredits()
}

fun isResourceEntitled(resourceId: String): Boolean =
    CloudPathManager.getInstance().authManager.isNetworkEntitled(resourceId)

/**
 * Applies only when the fork-screen flag is unset, and never on TV-like devices.
 */
fun isRestrictedForGuid(guid: String,
    isLive: Boolean, isLocked: Boolean, isClip: Boolean, isRecord: Boolean): Boolean {

    return !isEntitledForStream(isLive)
        && !NBCAuthManager.isContentUnlocked(guid)
        && checkAccessDenied(isLive, isLocked, isClip, isRecord)
        && !DeviceType.getInstance().isTvLikeType
        && !isClip
}

/**
 * A missing trial record or a null count means no credits, and a count of 0 also gives false.
 */
fun hasTrialCredits(): Boolean {
    val userTrialInfo: UserInfo? = NBCAuthManager.getInstance().userData.userTrialInfo

    return userTrialInfo != null && userTrialInfo.creditsAvailable != null
        && Integer.valueOf(userTrialInfo.creditsAvailable) > 0
}
