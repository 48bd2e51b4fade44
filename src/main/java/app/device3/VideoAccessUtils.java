/*
 * Decides whether a video is locked. It uses the auth state in NBCAuthManager, stored preference
 * flags, the device type and the video's live and clip flags.
 */
package app.device3;

import androidx.annotation.NonNull;

import analytics3.AppPrefs;
import app.config5.DeviceType;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.model.Video;

public class VideoAccessUtils {

    private static boolean overridden = false;

    /**
     * With unchanged prefs, isBlocked needs isEntitledFor to be false and requiresSignIn needs it
     * to be true, so at most one of them holds.
     */
    public static boolean isLocked(@NonNull Video video) {
        // locked when the video is blocked or requires sign in
        return isBlocked(video) || requiresSignIn(video);
    }

    // tells if current video is entitled i.e. accessible by user
    public static boolean isEntitledFor(Video video) {

        // Live and VOD videos read separate preference flags.
        if (video.isLive()) {
            return AppPrefs.isForkScreenShownLive();
        }

        return AppPrefs.isForkScreenShownVod();
    }

    public static boolean requiresSignIn(@NonNull Video video) {

        // Never true for live videos, on TV-like devices or once the user is authenticated.
        return AuthenticationUtils.isVideoAuthorized(video)
                && !NBCAuthManager.getInstance().isAuthenticated()
                && isEntitledFor(video)
                && AppPrefs.isNoTvProviderSelectedVod()
                && !AppPrefs.isVodTvProviderSelected()
                && !DeviceType.getInstance().isTvLikeType()
                && !video.isLive();
    }

    public static boolean isEnabled() {
        return true;
    }

    public static void setOverridden(boolean overridden) {
        VideoAccessUtils.overridden = overridden;
    }

    public static boolean isBlocked(@NonNull Video video) {
        // Never true for clips or for a video whose guid the manager reports as unlocked.
        return !isEntitledFor(video)
                && !NBCAuthManager.isVideoUnlocked(video.getGuid())
                && AuthenticationUtils.isVideoAuthorized(video)
                && !DeviceType.getInstance().isTvLikeType()
                && !video.isClip();
    }
}
