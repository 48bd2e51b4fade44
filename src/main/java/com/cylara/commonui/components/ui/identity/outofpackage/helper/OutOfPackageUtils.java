/*
 * Decides whether a network or a video tile is open to the user and adjusts how the tile looks.
 * Access is refused only when the user is authenticated, isRsnAvailable is false for the canonical
 * network name, and isNetworkEntitled is false. In every other case access is allowed, including
 * for users who are not authenticated. buildTileImage sends a tile through resolveImageUrl, and
 * getImageAlpha gives the opacity to use when content is not allowed.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.helper;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoTile;

import app.prinenix.NetworkNamesKt;

import app.config5.DeviceType;
import app.config5.UrlBuilder;

public class OutOfPackageUtils {

    public static BffImage buildTileImage(VideoItem videoItem) {
        // A null item, a missing tile or a tile without an image all give null rather than an
        // empty image.
        if (videoItem == null) {
            return null;
        }

        BffImage bffTileImage = null;
        VideoTile videoTile = videoItem.getVideoTile();
        if (videoTile != null && videoTile.getImage() != null) {
            bffTileImage = new BffImage(
                    resolveImageUrl(
                            videoTile.getImage().getImageUrl(),
                            videoTile.getResourceId(),
                            videoTile.isInWatchedState(),
                            videoTile.isLocked()
                    )
            );
        }

        return bffTileImage;
    }

    // Tiles the user cannot access get a desaturated image.
    public static String resolveImageUrl(String imageUrl, String networkId, boolean inWatchedState, boolean videoLocked) {
        // The tile's resource id is passed in as the network id.
        if (isTileAccessible(networkId, inWatchedState, videoLocked)) {
            return imageUrl;
        } else {
            // The desaturation argument is 0.4 on TV-like devices and 0.35 on other devices.
            return UrlBuilder.buildDesaturatedUrl(imageUrl, DeviceType.getInstance().isTvLikeType() ? 0.4 : 0.35);
        }
    }

    public static float getImageAlpha(boolean isContentAllowed) {
        // An allowed item is fully opaque. Otherwise the alpha is 0.3 on TV-like devices and 0.6
        // on other devices.
        if (isContentAllowed) {
            return 1f;
        }

        else if (DeviceType.getInstance().isTvLikeType()) {
            return 0.3f;
        }

        else {
            return 0.6f;
        }
    }

    public static boolean isAccessAllowed(String networkId) {
        if (CloudPathManager.getInstance().getAuthManager().isAuthenticated()
                && !CloudPathManager.getInstance().isRsnAvailable(NetworkNamesKt.toCanonicalNetworkName(networkId))) {

            // The entitlement check uses the legacy network name, while the availability check
            // above uses the canonical name.
            return CloudPathManager.getInstance().getAuthManager().isNetworkEntitled(NetworkNamesKt.toLegacyNetworkName(networkId));
        }
        return true;
    }

    public static boolean isTileAccessible(String networkId, boolean inWatchedState, boolean videoLocked) {
        // Entitlement is checked only for a tile that is locked and not yet watched. For example,
        // an authenticated user with an unwatched, locked tile, no RSN and no entitlement gets
        // false, and so a desaturated image. Unlike isAccessAllowed, this passes the raw networkId
        // to isNetworkEntitled.
        if (CloudPathManager.getInstance().getAuthManager().isAuthenticated() && !inWatchedState && videoLocked &&
                !CloudPathManager.getInstance().isRsnAvailable(NetworkNamesKt.toCanonicalNetworkName(networkId))) {
            return CloudPathManager.getInstance().getAuthManager().isNetworkEntitled(networkId);
        }
        return true;
    }
}
