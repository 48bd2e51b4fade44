/*
 * Validation failure for the given vod; data-class equality compares only vod.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import com.cylara.app.feature.vodplayer.domain.model.Vod

data class VodBrandOutPackageException(
        override val vod: Vod) : VodValidationException()
