/*
 * Validation failure for a vod; two instances are equal when their vods are.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

data class VodForkScreenNeededException(override val vod: Vod) : VodValidationException()
