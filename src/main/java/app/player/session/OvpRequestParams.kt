/*
 * Request options that default to zero pin attempts, with a null context and a null CDN name.
 */
package app.player.session

import com.sky.core.player.sdk.common.JourneyContext

data class OvpRequestParams(
    val pinAttempts: Int = 0,
    val journeyContext: JourneyContext? = null,
    val penalizedCdnName: String? = null,
)
