/*
 * Holds one token id, which is null when not supplied.
 */
package com.cylara.authentication.dataaccess.model

data class SignInToken(
    val tokenId: String? = null
)
