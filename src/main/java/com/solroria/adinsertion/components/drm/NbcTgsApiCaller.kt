/*
 * Makes one POST to the license server for each key request. It returns null when there is no
 * server URL, the call fails or the answer has no license. ExoDrmUtils turns that null into a
 * session error. The PSSH lambdas are called anew for each request.
 */
package com.solroria.adinsertion.components.drm

import android.util.Base64
import com.solroria.common.ApiResult
import com.solroria.common.api.ApiClient
import timber.log.Timber

/**
 * Asks the license server of [info] for a Widevine license: the key request (base64) goes with the
 * asset, PSSH and authorization values as JSON; the answer holds the license (base64).
 */
class NbcTgsApiCaller(private val info: DrmRequestInfo, private val apiClient: ApiClient) : DrmApiCaller {

    override suspend fun requestLicense(challenge: ByteArray): ByteArray? {
        // With no license server URL configured, no request is sent at all.
        val url = info.licenseServerUrl ?: return null
        // The arguments are positional and must follow LicenseRequest's constructor order. NO_WRAP
        // keeps the base64 challenge on one line, with no newlines inside the JSON string.
        val body = LicenseRequest(
            Base64.encodeToString(challenge, Base64.NO_WRAP), info.assetId, info.uuid,
            info.psshAssetId(), info.psshCompany(), info.psshCounter(), info.requestorId, info.resourceId,
            info.authenticationType, info.application, info.token, info.platform, info.pid
        )
        // A success whose license field is null also gives null. Base64.DEFAULT accepts line
        // breaks in the answer, but text that is not valid base64 makes decode throw.
        return when (val result = apiClient.sendPostBodyForResponse<LicenseRequest, LicenseResponse>(url, body)) {
            is ApiResult.Success -> result.value.license?.let { Base64.decode(it, Base64.DEFAULT) }
            is ApiResult.Failure -> null.also { Timber.w(result.error, "DRM license request failed") }
            is ApiResult.Empty -> null
        }
    }

    /**
     * The request body: the DrmRequestInfo values, with the PSSH lambdas already resolved to
     * strings, plus the encoded challenge as payload.
     */
    data class LicenseRequest(
        val payload: String,
        val assetId: String?,
        val uuid: String?,
        val psshAssetId: String?,
        val psshCompany: String?,
        val psshCounter: String?,
        val requestorId: String?,
        val resourceId: String?,
        val authenticationType: String?,
        val application: String?,
        val token: String?,
        val platform: String?,
        val pid: String?
    )

    data class LicenseResponse(val license: String?)
}
