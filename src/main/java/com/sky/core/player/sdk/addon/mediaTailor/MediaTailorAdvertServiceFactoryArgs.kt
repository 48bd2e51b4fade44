package com.sky.core.player.sdk.addon.mediaTailor

/**
 * What a MediaTailor add-on's advert service factory is built for: the proxy endpoint its
 * sessions talk to, and the add-on told of their tracking failures and live prerolls.
 */
internal data class MediaTailorAdvertServiceFactoryArgs(
    val proxyEndpoint: String,
    val addonCallbackDelegate: MediaTailorAddonCallbackDelegate,
)
