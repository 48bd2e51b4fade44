package com.sky.core.player.sdk.addon.mediaTailor.analytics

import com.sky.core.player.sdk.addon.mediaTailor.MediaTailorAddonCallbackDelegate
import java.lang.ref.WeakReference

/**
 * The add-on an analytics session listener calls back, held weakly.
 */
internal data class MediaTailorAnalyticsSessionListenerArgs(
    val addonCallbackDelegate: WeakReference<out MediaTailorAddonCallbackDelegate>?,
)
