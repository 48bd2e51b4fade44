package com.cylara.commonui.components.ui.player.live.exceptions

import com.cylara.data.model.api.bff.items.LiveId

/**
 * Reported and thrown when the live id is of a kind the live player can't build playback for.
 */
class StreamTypeNotSupportedException(
    val liveId: LiveId?,
) : RuntimeException("Stream type not supported: $liveId")
