/*
 * Validation failure tied to one vod, which alone drives data-class equality.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

data class VodMvpdPickerNeededException(override val vod: Vod) : VodValidationException()
