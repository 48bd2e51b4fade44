/*
 * Maps the shared external display type to its Adobe counterpart, so None is never returned here.
 * The when has no else branch, so a new ExternalDisplayType entry will not compile until it is
 * mapped.
 */
@file:JvmName("AdobeExternalDisplayTypeKt")

package com.sky.core.player.sdk.addon.adobe

import com.sky.core.player.addon.common.playout.ExternalDisplayType

fun ExternalDisplayType.toAdobeExternalDisplayType(): AdobeExternalDisplayType {
    return when (this) {
        ExternalDisplayType.REMOTE_DISPLAY -> AdobeExternalDisplayType.RemoteDisplay
        ExternalDisplayType.PIP -> AdobeExternalDisplayType.PIP
    }
}
