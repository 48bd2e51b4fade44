package com.solroria.main.auth

import com.solroria.main.auth.model.TgsRequestCdn
import java.io.Serializable

/**
 * Client side auth payload
 */
data class ClientAuthPayload(
    val requestorId: String?,
    val pid: String?,
    val application: String?,
    val version: String?,
    val platform: String?,
    val token: String?,
    val resourceId: String?,
    val brand: String?,
    val authenticationType: String?,
    val cdns: List<TgsRequestCdn>?
) : Serializable
