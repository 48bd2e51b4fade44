package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

/**
 * Validation failure raised when the vod's content is force-locked.
 */
data class VodForcedLockContentException(override val vod: Vod) : VodValidationException()
