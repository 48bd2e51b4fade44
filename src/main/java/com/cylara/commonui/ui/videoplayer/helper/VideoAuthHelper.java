package com.cylara.commonui.ui.videoplayer.helper;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.utils.TrialCreditUtils;
import com.cylara.logic.model.Video;

public class VideoAuthHelper {

    /**
     * True only for a locked non-clip when the user is authenticated, has credits and the current
     * token is not yet used; a null video throws.
     */
    public static boolean isAuthRequired(Video video) {
        return !video.isClip() && video.isLocked() && NBCAuthManager.getInstance().isAuthenticated() &&
                NBCAuthManager.getInstance().userHasCredits()
                && !NBCAuthManager.getInstance().getAuthData().isTokenUsed();
    }

    public static boolean isProviderAuthenticated() {
        return CloudPathManager.getInstance().getAuthManager().isProviderAuthenticated();
    }

    /**
     * Returns whether the passed in video is locked for the current user:
     * the video is present and not a clip, its episode is not unlocked,
     * the user is authenticated and no trial credits are left.
     * A null video is never locked.
     * @param currentVideo video object
     * @return true if the current user is locked out of the video
     */
    public static boolean isLockedOut(Video currentVideo) {
        // The null check comes first so a missing video short-circuits to false before getGuid is
        // called.
        return currentVideo != null && !NBCAuthManager.hasEpisode(currentVideo.getGuid())
                && NBCAuthManager.getInstance().isAuthenticated()
                && !currentVideo.isClip()
                && !TrialCreditUtils.hasTrialCredits();
    }

    public static boolean isResourceAuthorized(Video video) {
        // Authorization is keyed by the video's resource id, not its guid; a null video throws.
        return CloudPathManager.getInstance().getAuthManager().isResourceAuthorized(video.getResourceId());
    }
}
