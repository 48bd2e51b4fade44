// Stand-in for the Sky core video SDK's player (cvsdk `SkyPlayer`, a CPCPlayer on the Sky SDK), which the
// registry does not serve and the tree has only the closures of: the app never creates one here, so
// PlayerController's `isCVSDKPlayer()` is false for every player it holds; the developer settings show
// the SDK's version, which this stand-in has none of.
package com.cylara.cpc.player.cvsdk;

public class SkyPlayer {

    /** The Sky SDK's version as the developer settings show it: no SDK is linked, so it says so. */
    public static String getCvsdkVersion() {
        Package sdk = SkyPlayer.class.getPackage();
        String version = sdk != null ? sdk.getImplementationVersion() : null;
        return version != null ? version : "not linked";
    }
}
