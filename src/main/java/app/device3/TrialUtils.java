/*
 * Works out trial credit counts and lock state for videos from the auth managers. A trial applies
 * only when the user is not authenticated, trials are enabled and the video does not override the
 * trial. For an eligible user, a credit count shows what would remain after watching, unless the
 * video was already played.
 */
package app.device3;

import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.logic.model.Video;

public class TrialUtils {
	/**
	 * Returns true only when all three conditions hold: the user is not authenticated, trials are
	 * enabled, and there is no override.
	 */
	private static boolean isTrialEligible(boolean videoTrialOverride) {
		boolean isAuthenticated = CloudPathManager.getInstance().getAuthManager().isAuthenticated();
		return (!isAuthenticated && NBCAuthManager.getInstance().isTrialEnabled() && !videoTrialOverride);
	}

	/**
	 * For eligible users, a video not yet played costs one credit: 3 stored credits give 2. An
	 * already played video gives 3. Otherwise the stored count is returned, or 0 when the user
	 * info manager or its trial info is null.
	 */
	public static int getCreditsAvailable2(String videoId, boolean videoTrialOverride) {
		if (isTrialEligible(videoTrialOverride)) {
			Integer creditsAvailable = Integer.valueOf(NBCAuthManager.getInstance().getUserInfoManager().getUserTrialInfo().getCreditsAvailable());
			if (NBCAuthManager.isVideoAlreadyPlayed(videoId)) {
				return creditsAvailable; // the video is already played
			}
			return creditsAvailable - 1;
		} else { // authenticated
			if (NBCAuthManager.getInstance().getUserInfoManager() != null && NBCAuthManager.getInstance().getUserInfoManager().getUserTrialInfo() != null) {
				return Integer.valueOf(NBCAuthManager.getInstance().getUserInfoManager().getUserTrialInfo().getCreditsAvailable());
			}
			return 0;
		}
	}

	/**
	 * Returns "None" when trials are disabled, before any credit lookup.
	 */
	public static String getCreditsText(String videoId, boolean isTrialOverride) {
		if (!NBCAuthManager.getInstance().isTrialEnabled()) {
			return "None";
		} else {
			return String.valueOf(getCreditsAvailable2(videoId, isTrialOverride));
		}
	}

	/**
	 * Clips are never locked. Any other video is locked only if it is flagged locked, the user is
	 * not authenticated, and both the trial and content lock are active.
	 */
	public static boolean isLockedForUser(Video video) {
		NBCAuthManager nbcAuthManager = NBCAuthManager.getInstance();
		return !video.isClip() && (video.isLocked() &&
				!CloudPathManager.getInstance().getAuthManager().isAuthenticated() &&
				nbcAuthManager.isTrialEnabled() &&
				nbcAuthManager.isContentLockActive());

	}

	/**
	 * True for a non-live, non-clip video not yet played that can play while trials are on but the
	 * user has no credits left.
	 */
	public static boolean isPremiumOnlyVideo(Video video) {
		return !video.isLive() && !NBCAuthManager.isVideoAlreadyPlayed(video.getGuid()) &&
				PlaybackAuthHelper.canPlay(video) &&
				NBCAuthManager.getInstance().isTrialEnabled() && !video.isClip() &&
				!hasTrialCredits();
	}

	/**
	 * A null trial info or a null credit value counts as having no credits.
	 */
	public static boolean hasTrialCredits() {
		UserInfo userInfo = NBCAuthManager.getInstance().getUserInfoManager().getUserTrialInfo();
		return userInfo != null &&
				userInfo.getCreditsAvailable() != null &&
				(Integer.valueOf(userInfo.getCreditsAvailable()) > 0);
	}
}
