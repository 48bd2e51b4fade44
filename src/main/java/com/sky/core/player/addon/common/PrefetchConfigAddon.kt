package com.sky.core.player.addon.common

import com.sky.core.player.addon.common.session.PrefetchStage

/** An add-on told of the session's prefetch stage (written from its callers). */
interface PrefetchConfigAddon {
    fun updatePrefetchStage(prefetchStage: PrefetchStage)
}
