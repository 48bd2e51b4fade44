package com.sky.core.player.addon.common.data

import android.view.View
import com.sky.core.player.addon.common.ads.FriendlyObstructionView

/**
 * The views an ad measurement session watches: the player's view and the views laid over it that are
 * declared as friendly obstructions. Empty until the app provides them.
 */
data class AdvertisingViews(
    val playerView: View? = null,
    val friendlyObstructionViewList: List<FriendlyObstructionView> = emptyList(),
)
