/*
 * Validation failure carrying the vod; equality and hashing depend only on it.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

data class VodOutOfCreditException(override val vod: Vod) : VodValidationException()
