package com.solroria.common.models.leap

/**
 * Authentication information
 */
data class Auth(
    val entitlementID : String? = null,
    val authenticationType : String? = null,
    val cdnTokenService : String? = null,
    val requestorId : String? = null,
    val blackoutID : String? = null,
    val free: Boolean?
)
