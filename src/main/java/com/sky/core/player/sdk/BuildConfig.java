package com.sky.core.player.sdk;

/**
 * The SDK's build constants, which the core injector binds under the BUILD_CONFIG tags: a release
 * build, no ad strategy of its own, MP4 as the preferred ad media type.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String AD_STRATEGY = "None";
    public static final String PREFERRED_MEDIA_TYPE = "video/mp4";

    private BuildConfig() {
    }
}
