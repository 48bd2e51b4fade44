/*
 * Holds authorization values and exposes the access token Base64-encoded.
 */
package com.cylara.cpc.player

import android.util.Base64

data class AuthzData(
    val accessResource: String,
    val accessToken: String,
    val channelId: String
) {
    /**
     * Base64.DEFAULT inserts line breaks, so removing them yields a single-line token.
     */
    val encodedToken: String
        get() = Base64.encodeToString(accessToken.toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
}
