/*
 * Decides whether a Video is restricted for the current user from authentication state, stored
 * preferences and device type. isRestricted is true when isPremiumLocked or isFreeAccessible
 * holds. Both read the same live-or-VOD preference through isTypeAllowed, one negated, so they are
 * never both true for one video.
 */
package com.cylara.commonui.utils;

import androidx.annotation.NonNull;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import com.cylara.logic.model.Video;
import app.config5.DeviceType;

public class VideoAccessRules {
    private static boolean forced = false;

    public static boolean isSupported() {
        return true;
    }

    public static boolean isRestricted(@NonNull Video video) {
        return isPremiumLocked(video) || isFreeAccessible(video);
    }
    private static boolean isTypeAllowed(Video video) {
        // Live videos read the live first-time flag, all other videos the VOD flag.
        return video.isLive() ? PreferencesStore.isForkScreenShownFirstTimeLive() : PreferencesStore.isForkScreenShownFirstTimeVod();
    }

    public static boolean isFreeAccessible( @NonNull Video video) {
        // Also requires an unauthenticated user, a non-live video, "no TV provider" chosen for VOD
        // without "yes", and isTvOrAmazonTablet false.
        return AuthenticationUtils.isVideoAuthRequired(video) && !NBCAuthManager.getInstance().isAuthenticated() &&
            isTypeAllowed(video) && PreferencesStore.isNoTvProviderSelectedForVod() && !PreferencesStore.isYesTvProviderSelectedForVod() && !DeviceType.getInstance().isTvOrAmazonTablet() && !video.isLive();
    }

    public static void setForced(boolean forced) {
        VideoAccessRules.forced = forced;
    }

    public static boolean isPremiumLocked(@NonNull Video video) {
        return !isTypeAllowed(video) && !NBCAuthManager.hasEpisode(video.getGuid())
                && AuthenticationUtils.isVideoAuthRequired(video) && !(DeviceType.getInstance().isTvOrAmazonTablet())
                && !video.isClip();
    }
}
