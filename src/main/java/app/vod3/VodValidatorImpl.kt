/*
 * Decides whether a Playable may be played and throws a distinct exception for each blocking case.
 * verifyAccess lets an available temp pass skip every check; otherwise it tests the cases in a
 * fixed order and throws on the first that holds. requireAccess runs a shorter, non-suspending
 * subset without the temp-pass, preview and forced-lock cases. The checks read global state from
 * CloudPathManager, NBCAuthManager and LaunchDarklyManager2 rather than from instance fields.
 */
package app.vod3

import com.cylara.app.feature.vodplayer.domain.exception.SLETempPassPreviewNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodBrandOutPackageException
import com.cylara.app.feature.vodplayer.domain.exception.VodCreditScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodForcedLockContentException
import com.cylara.app.feature.vodplayer.domain.exception.VodForkScreenNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodMvpdPickerNeededException
import com.cylara.app.feature.vodplayer.domain.exception.VodOutOfCreditException
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import app.config5.DeviceType
import app.core.manager.LaunchDarklyManager2
import java.util.Date
import app.logging.Log2
import app.logging.LogShortcuts
import app.prinenix.toLegacyNetworkName
import app.vod.player.VodPlaybackGate
import app.vod.Playable
import app.vod.SportsItem

class VodValidatorImpl : VodPlaybackGate {

    override suspend fun verifyAccess(vod: Playable) {
        if (isTempPassAvailable(vod)) {
            Log2.debug("Vod-Validator", "[validate] #tempPass; completed")
        } else {
            // Order matters because the first true case wins. For example, a video that is both
            // outside the package and out of credit throws VodBrandOutPackageException.
            when {
                isBrandOutPackage(vod) -> throw VodBrandOutPackageException(vod)
                isOutOfCredit(vod) -> throw VodOutOfCreditException(vod)
                isForkScreenNeeded(vod) -> throw VodForkScreenNeededException(vod)
                // canPlay repeats the temp-pass base conditions and also needs a configured pass
                // name. Reaching this branch with canPlay true means those conditions held but the
                // controller reported no temp pass available.
                canPlay(vod) -> throw SLETempPassPreviewNeededException(vod)
                isMvpdPickerNeeded(vod) -> throw VodMvpdPickerNeededException(vod)
                isCreditScreenNeeded(vod) -> throw VodCreditScreenNeededException(vod)
                isForcedLockContent(vod) -> throw VodForcedLockContentException(vod)
                else -> Log2.debug("Vod-Validator", "[validate] #userInfo; completed")
            }
        }
    }

    override fun requireAccess(vod: Playable) {
        when {
            isBrandOutPackage(vod) -> throw VodBrandOutPackageException(vod)
            isOutOfCredit(vod) -> throw VodOutOfCreditException(vod)
            isForkScreenNeeded(vod) -> throw VodForkScreenNeededException(vod)
            isMvpdPickerNeeded(vod) -> throw VodMvpdPickerNeededException(vod)
            isCreditScreenNeeded(vod) -> throw VodCreditScreenNeededException(vod)
            else -> Log2.debug("Vod-Validator", "[validate] #userInfo; completed")

        }
    }

    /**
     * Only checks the temp pass, and its only other effect is the onTempPassUnavailable
     * notification when no pass is available.
     */
    override suspend fun ensureAccess(vod: Playable) {
        if (isTempPassAvailable(vod)) {
            Log2.debug("Vod-Validator", "[activateTempPassIfNeeded] #tempPass; completed")
        }
    }

    /**
     * Does not query the temp-pass controller, so unlike isTempPassAvailable it never triggers
     * onTempPassUnavailable.
     */
    override fun canPlay(vod: Playable): Boolean {
        val isTempPass = vod.isAvailable &&
                isMvpdPickerNeeded(vod) &&
                isStartTimeReached(vod) &&
                !CloudPathManager.getInstance().isRsnAvailable(vod.channelId) &&
                tempPassName(vod) != null
        return isTempPass
    }

    /**
     * After this call, isBrandOutPackage and isCreditScreenNeeded no longer treat the token as
     * used.
     */
    override fun release() {
        NBCAuthManager.getInstance().getTokenState().isTokenUsed = false
    }

    override fun tempPassLogout() {
        CloudPathManager.getInstance().playbackAuthController.logoutTempPass()
    }

    /**
     * Calls onTempPassUnavailable on every false result, including when the base conditions
     * already fail.
     */
    suspend fun isTempPassAvailable(vod: Playable): Boolean =
        (vod.isAvailable &&
                isMvpdPickerNeeded(vod) &&
                isStartTimeReached(vod) &&
                !CloudPathManager.getInstance().isRsnAvailable(vod.channelId)).let {
            // Short-circuits, so the temp pass is only asked for when all base conditions hold.
            val result = it && CloudPathManager.getInstance().playbackAuthController.isTempPassAvailable(
                tempPassName(vod),
                vod.subtitleUrl
            )
            if (!result) CloudPathManager.getInstance().authManager.onTempPassUnavailable()
            result
        }

    /**
     * Any value that is not a SportsItem returns false, so every temp-pass check fails for it.
     */
    private fun isStartTimeReached(vod: Playable): Boolean = (vod as? SportsItem)?.run {
        val isReached = Date().after(endTime)
        Log2.debug("Vod-Validator", "[checkStartTime] return value: $isReached")
        isReached
    } ?: false

    fun isBrandOutPackage(vod: Playable): Boolean = LaunchDarklyManager2.isNotInPackageMessagingEnabled &&
            isAuthenticated() &&
            !CloudPathManager.getInstance().isRsnAvailable(vod.channelId) &&
            !isResourceEntitled(vod.channelId.orEmpty().toLegacyNetworkName()) &&
            !NBCAuthManager.isVideoInUserProfile(vod.guid) &&
            NBCAuthManager.getInstance().getTokenState().isTokenUsed.not() &&
            vod.locked

    /**
     * Live videos are never out of credit. For other videos, a guid blocked by isBlockedForGuid
     * counts only on devices that do not skip the credit check, and a null guid is checked as an
     * empty string.
     */
    fun isOutOfCredit(vod: Playable): Boolean = if (!vod.isLive) {
        if (isBlockedForGuid(vod.guid.orEmpty(), vod.isLive, vod.locked, vod.isPreview, vod.isRecord())) {
            !DeviceType.getInstance().skipsCreditCheck()
        } else {
            false
        }
    } else {
        false
    }

    fun isForkScreenNeeded(vod: Playable): Boolean = isPlaybackRestricted(vod.guid.orEmpty(), vod.isLive, vod.locked, vod.isPreview, vod.isRecord())

    /**
     * A video that is already in the user profile never needs the picker.
     */
    fun isMvpdPickerNeeded(vod: Playable): Boolean = if (!NBCAuthManager.isVideoInUserProfile(vod.guid)) {
        isAuthRequired(vod.isLive, vod.locked, vod.isPreview, vod.isRecord())
    } else {
        false
    }

    fun isCreditScreenNeeded(vod: Playable): Boolean {
        val isLive = vod.isLive
        val userInfo = NBCAuthManager.isVideoInUserProfile(vod.guid)
        // The qualified name calls the package-level function, not this member of the same name.
        val creditScreenNeeded = app.vod3.isCreditScreenNeeded(vod.isPreview, vod.locked)
        val token = NBCAuthManager.getInstance().getTokenState().isTokenUsed
        val record = vod.isRecord()

        LogShortcuts.verbose(
            "Vod-Validator", "[isCreditScreenNeeded] " +
                    "#userInfo; isLive: %s, " +
                    "isVideoInAcmeUserProfile: %s, " +
                    "isCreditScreenNeeded: %s, " +
                    "isTokenUsed: %s", isLive, userInfo, creditScreenNeeded, token
        )
        // A non-live video needs the credit screen only when all of these hold: it is not in the
        // user profile, the package-level helper agrees, the token is unused, and it is neither
        // available nor downloaded.
        return if (isLive) {
            false
        } else {
            !userInfo && creditScreenNeeded && (token.not()) && (record.not())
        }
    }
    /**
     * The user counts as logged in if either auth manager reports it.
     */
    fun isForcedLockContent(vod: Playable): Boolean = LaunchDarklyManager2.isIdentityRequiredForTelemundo(
        vod.category,
        vod.isFullEpisode,
        vod.locked,
        CloudPathManager.getInstance().authManager.isAuthenticated || NBCAuthManager.getInstance().isLoggedIn()
    )
    /**
     * The temp pass the configured rule for the video's genre names, null without a rule.
     */
    private fun tempPassName(vod: Playable): String? =
        LaunchDarklyManager2.tempPass?.findRule(vod.genre.orEmpty())?.initialTempPassName

    /**
     * Treats a video as recorded when it is available or downloaded.
     */
    private fun Playable.isRecord() = isAvailable || isDownloaded
}
