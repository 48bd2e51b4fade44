/*
 * A PreauthorizedException subtype holding one Preauthorized value, which also determines
 * equality.
 */
package com.cylara.playback_auth.preauth

import app.preauth2.Preauthorized

data class PreauthorizedTmsIdException(private val preauthorized: Preauthorized) : PreauthorizedException()
