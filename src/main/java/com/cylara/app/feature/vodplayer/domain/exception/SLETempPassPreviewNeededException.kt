package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

/**
 * Validation failure raised when the vod can be watched only as a temp pass preview.
 */
data class SLETempPassPreviewNeededException(override val vod: Vod) : VodValidationException()
