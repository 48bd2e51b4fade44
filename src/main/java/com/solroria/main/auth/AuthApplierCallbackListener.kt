/*
 * Callback that receives a client auth payload and a multi-CDN auth response.
 */
package com.solroria.main.auth

interface AuthApplierCallbackListener {
    fun updateAuthPayload(payload: ClientAuthPayload)
    fun updateMultiCdnAuthResponse(response: MultiCdnAuthResponse)
}
