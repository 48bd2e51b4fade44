/*
 * Missing end-card data for a VodContent, which stays private but appears in toString.
 */
package com.cylara.app.feature.vodplayer.domain.exception

import app.vod.VodContent

data class VodEndCardDataNotFoundException(
    private val playable: VodContent,
) : VodResponseException()
