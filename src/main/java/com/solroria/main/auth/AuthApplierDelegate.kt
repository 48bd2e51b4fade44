/*
 * Contract that AuthApplier delegates to when it turns a leap auth, pid, event config and
 * entitlement data into an authorized video source.
 */
package com.solroria.main.auth

import com.solroria.common.models.leap.Auth
import com.solroria.common.models.leap.EventConfig
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.main.auth.model.EntitlementData
import java.io.UnsupportedEncodingException

interface AuthApplierDelegate {
    /**
     * usePrimary defaults to true, but AuthApplier always passes its own value explicitly.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun getAuthorizedVideoSource(
            authFromLeap: Auth?,
            pid: String,
            config: EventConfig,
            authenticationType: String,
            entitlementData: EntitlementData?,
            usePrimary: Boolean = true
    ): VideoSource
}
