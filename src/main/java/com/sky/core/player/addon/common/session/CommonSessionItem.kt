package com.sky.core.player.addon.common.session

import com.sky.core.player.addon.common.playout.CommonPlaybackType

/**
 * The item a session plays, as the add-ons see it: its content id and playback type.
 */
data class CommonSessionItem(
    val contentId: String?,
    val assetType: CommonPlaybackType,
    val providerVariantId: String? = null
) {
    /**
     * The content id, empty when the item has none.
     */
    val identifier: String
        get() = contentId.orEmpty()
}
