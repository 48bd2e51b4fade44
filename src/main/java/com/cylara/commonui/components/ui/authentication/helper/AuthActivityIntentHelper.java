/*
 * Builds Intents that open AuthActivity, carrying an AuthData under the "auth_activity_data"
 * extra. The public factories differ in which video, destination scene and entry point they pass
 * to buildIntent. The accent, gradient, button colours and hero image come from the video's show
 * when present, and otherwise fall back to the class defaults. createAuthIntent is the exception:
 * it sets only the accent colour.
 */
package com.cylara.commonui.components.ui.authentication.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.cylara.commonui.components.ui.authentication.view.AuthActivity;
import com.cylara.logic.model.Video;

public class AuthActivityIntentHelper {
    private static final int DEFAULT_ACCENT_COLOR = Color.parseColor("#4078D0");
    private static final int DEFAULT_GRADIENT_START = Color.parseColor("#D94078D0");
    private static final int DEFAULT_GRADIENT_END = Color.parseColor("#D92D094C");
    /**
     * The destination used when a factory is not given a scene.
     */
    private static final AuthScene DEFAULT_SCENE = AuthScene.SIGN_UP;

    /**
     * Only the accent colour is set here. The other AuthData fields keep their Java defaults (0 or
     * null), so destination and comingFrom are null, not DEFAULT_SCENE and NONE as in buildIntent.
     */
    public static Intent createAuthIntent(Context context) {
        Intent intent = new Intent(context, AuthActivity.class);
        final AuthData authData = new AuthData();
        authData.setAccentColor(DEFAULT_ACCENT_COLOR);

        intent.putExtra("auth_activity_data", authData);
        return intent;
    }

    public static Intent createComingFromIntent(Context context, Video video, AuthComingFrom comingFrom) {
        // The destination is fixed to DEFAULT_SCENE. Only the entry point varies.
        return buildIntent(context, video, getAccentColor(video), getShowImageUrl(video), DEFAULT_SCENE, comingFrom);
    }

    public static Intent createSceneIntent(Context context, AuthScene scene) {
        // With no video, every colour falls back to its default and no hero image is set.
        return buildIntent(context, null, DEFAULT_ACCENT_COLOR, null, scene, AuthComingFrom.NONE);
    }

    public static Intent createSceneVideoIntent(Context context, Video video, AuthScene scene) {
        return buildIntent(context, video, getAccentColor(video), getShowImageUrl(video), scene, AuthComingFrom.NONE);
    }

    public static Intent createVideoIntent(Context context, Video video) {
        return buildIntent(context, video, getAccentColor(video), getShowImageUrl(video), DEFAULT_SCENE, AuthComingFrom.NONE);
    }

    /**
     * Returns the video's show image, or null when either the video or its image is null.
     */
    private static String getShowImageUrl(Video video) {
        if (video != null) {
            String videoImage = video.getShowImage();
            if (videoImage != null) {
                return videoImage;
            }
        }
        return null;
    }

    /**
     * Every AuthData field is set, so a null video still gives a complete set of defaults.
     */
    private static Intent buildIntent(Context context, Video video, int color, String heroImageUrl, AuthScene destination, AuthComingFrom comingFrom) {
        Intent intent = new Intent(context, AuthActivity.class);
        final AuthData authData = new AuthData();
        authData.setAccentColor(color);
        authData.setGradientStart(getGradientStartColor(video));
        authData.setGradientEnd(getGradientEndColor(video));
        authData.setButtonColor(getButtonColor(video));
        authData.setHeroImageUrl(heroImageUrl);
        authData.setVideo(video);
        authData.setComingFrom(comingFrom);
        authData.setDestination(destination);

        intent.putExtra("auth_activity_data", authData);
        return intent;
    }

    private static int getAccentColor(Video video) {
        if (video != null && video.getShow() != null) {
            return video.getShow().getShowColor();
        }
        return DEFAULT_ACCENT_COLOR;
    }

    /**
     * The button colour comes from the show's gradient start, not its show colour. Without a show
     * it falls back to the accent default, not the gradient-start default.
     */
    private static int getButtonColor(Video video) {
        if (video != null && video.getShow() != null) {
            return video.getShow().getGradientStart();
        }
        return DEFAULT_ACCENT_COLOR;
    }

    private static int getGradientEndColor(Video video) {
        // Each colour helper takes the show's value only when both the video and its show are
        // non-null.
        if (video != null && video.getShow() != null) {
            return video.getShow().getGradientEnd();
        }
        return DEFAULT_GRADIENT_END;
    }

    private static int getGradientStartColor(Video video) {
        if (video != null && video.getShow() != null) {
            return video.getShow().getGradientStart();
        }
        return DEFAULT_GRADIENT_START;
    }
}
