/*
 * Lists the DRM systems a playout configuration can name, with None for no DRM system.
 */
package com.sky.core.player.addon.common.playout

enum class CommonDrmType {
    PlayReady, Widevine, FairPlay, VGC, None
}
