package com.cylara.app.feature.vodplayer.domain.model

/**
 * A playlist item of the vod player: the item type the playlist view models publish.
 */
typealias VodItem = app.vod.VodItem
