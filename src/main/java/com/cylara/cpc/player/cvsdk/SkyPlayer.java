package com.cylara.cpc.player.cvsdk;

import com.sky.core.player.sdk.core.CoreSDK;

/**
 * The player on the Sky core video SDK (com/sky/core). Only the member that the built code calls stands here: the
 * tree holds the rest of the player only as its closures, which stay out of the build (README), so the app never
 * creates one and PlayerController's {@code isCVSDKPlayer()} is false for every player it holds.
 */
public class SkyPlayer {

    /** The core video SDK's version, as the developer settings show it. */
    public static String getCvsdkVersion() {
        return CoreSDK.VERSION_NAME;
    }
}
