/*
 * Gets an authorized copy of a video source by posting a client auth payload to the CDN token
 * endpoint and swapping in the tokenized URLs it returns. The token and resource come from
 * entitlement data when present, otherwise from player vars. The token is URL-decoded and the
 * resource is Base64-encoded before both go into the payload. The callback listener receives the
 * payload before the POST and the parsed response after a success. A failed or empty response
 * posts an auth error event and returns the original source unchanged.
 */
package com.solroria.main.auth

import com.solroria.common.ApiResult
import com.solroria.common.api.ApiClient
import com.solroria.common.api.ApiMediaType
import com.solroria.common.models.PlayerVars
import com.solroria.common.models.leap.Auth
import com.solroria.common.models.leap.EventConfig
import com.solroria.common.models.leap.videosources.VideoSource
import com.solroria.common.models.leap.videosources.cdn.CdnSource
import com.solroria.common.models.leap.videosources.cdn.CdnSources
import com.solroria.main.OutboundBus
import com.solroria.main.auth.model.EntitlementData
import com.solroria.main.auth.model.TgsRequestCdn
import com.solroria.main.events.AuthErrorEvent

class NbcsAuthApplier(
    private val apiClient: ApiClient,
    private val videoSource: VideoSource,
    private val playerVars: PlayerVars,
    private val authCallbackListener: AuthApplierCallbackListener,
) : AuthApplierDelegate {
    /**
     * Returns "" and posts an error event for a null or empty token. Each "+" becomes "%2B" before
     * decoding so that URLDecoder does not turn it into a space. For example, "a+b%3D" decodes to
     * "a+b=". If decoding throws, an event is posted and the raw token is returned.
     */
    private fun decodeToken(tok: String?): String {
        val newTok: String
        var tok2: String
        if (tok == null || tok.isEmpty()) {
            OutboundBus.outboundBus.post(AuthErrorEvent.createAuthErrorEvent("Invalid auth response, null or empty token"))
            timber.log.Timber.d("Warning: Null or Empty Token Received")
            return ""
        } else {
            try {
                newTok = java.net.URLDecoder.decode(tok.replace("+", "%2B"), "UTF-8")
                tok2 = newTok.replace("%2B", "+");
                return tok2
            } catch (e: Exception) {
                OutboundBus.outboundBus.post(AuthErrorEvent.createAuthErrorEvent("Invalid auth response, error decoding token"))
                timber.log.Timber.w(e, "Error decoding token")
            }
            // Only reached after the catch, because the successful path returns inside the try
            // block.
            tok2 = tok
        }
        return tok2
    }

    /**
     * Entitlement data wins only when both the data and its resource are non-null. The result may
     * still be null if playerVars.resource is null.
     */
    private fun determineResource(entitlementData: EntitlementData?): String? {
        val resource: String
        return if (entitlementData != null && entitlementData.resource != null) {
            resource = entitlementData.resource
            resource
        } else {
            playerVars.resource
        }
    }

    /**
     * Uses the same precedence as determineResource: the entitlement token first, then
     * playerVars.token.
     */
    private fun determineToken(entitlementData: EntitlementData?): String? {
        val token: String
        return if (entitlementData != null && entitlementData.token != null) {
            token = entitlementData.token
            token
        } else {
            playerVars.token
        }
    }

    /**
     * A null or empty resource yields "". Otherwise the resource gets the same plus-preserving URL
     * decode as tokens. It is then Base64-encoded from its UTF-8 bytes with NO_WRAP, so the value
     * holds no line breaks.
     */
    private fun encodeResource(resource: String?): String {
        val newResourceStr: String
        val resourceStrEnc: String
        return if (resource == null || resource.isEmpty()) {
            ""
        } else {
            newResourceStr = java.net.URLDecoder.decode(resource.replace("+", "%2B"), "UTF-8")
            resourceStrEnc = newResourceStr.replace("%2B", "+")
            android.util.Base64.encodeToString(
                resourceStrEnc.toByteArray(charset("UTF-8")),
                android.util.Base64.NO_WRAP
            )
        }
    }

    override suspend fun getAuthorizedVideoSource(
        authFromLeap: Auth?,
        pid: String,
        config: EventConfig,
        authenticationType: String,
        entitlementData: EntitlementData?,
        usePrimary: Boolean,
    ): VideoSource {
        val tokenStr: String? = determineToken(entitlementData)
        val decodedToken = decodeToken(tokenStr)
        val encodedResource = encodeResource(determineResource(entitlementData))

        val cdnSourceList = videoSource.cdnSources
        // usePrimary picks the primary or backup CDN list. This choice is made again after the
        // response so the rewritten list matches what was sent.
        val cdnSources = if (usePrimary) cdnSourceList?.primary else cdnSourceList?.backup

        // Stays null when the source has no CDN list, so the payload then carries null cdns.
        val tgsCdnSources = cdnSources?.map { cdnSource ->
            TgsRequestCdn(cdnSource.cdn, cdnSource.sourceUrl)
        }

        val ap = ClientAuthPayload(
            requestorId = authFromLeap?.requestorId,
            pid = pid,
            application = "QuateLin",
            version = "v1",
            platform = "android",
            token = decodedToken,
            resourceId = encodedResource,
            brand = config.sport,
            authenticationType = authenticationType,
            cdns = tgsCdnSources
        )
        // The listener sees the exact payload before the network call, whatever the outcome.
        authCallbackListener.updateAuthPayload(ap)
        when (val authRes =
            apiClient.sendPostBodyForResponse<ClientAuthPayload, MultiCdnAuthResponseJson>(
                url = playerVars.cdnTokenAuthEndpoint,
                body = ap,
                apiMediaType = ApiMediaType.JSON,
            )) {
            is ApiResult.Success<MultiCdnAuthResponseJson> -> {
                val akamaiAuth = authRes.value.akamai
                val limelightAuth = authRes.value.limelight
                val centurylinkAuth = authRes.value.centurylink

                val multiCdnAuthResponse = MultiCdnAuthResponse(akamaiAuth, limelightAuth, centurylinkAuth)
                authCallbackListener.updateMultiCdnAuthResponse(multiCdnAuthResponse)

                // The top-level URL is tokenized using the video source's own CDN.
                val authedSourceUrl = multiCdnAuthResponse.tokenizedUrl(videoSource.getCdn(), videoSource.sourceUrl)

                val cdnSourceList2 = videoSource.cdnSources
                val cdnSources2 = if (usePrimary) cdnSourceList2?.primary else cdnSourceList2?.backup
                // Every URL field is tokenized with its entry's CDN, while the other fields are
                // copied unchanged.
                val authedCdnSources = cdnSources2?.map { cdnSource ->
                    CdnSource(
                        cbcsUrl = multiCdnAuthResponse.tokenizedUrl(cdnSource.cdn, cdnSource.cbcsUrl),
                        ctrUrl = multiCdnAuthResponse.tokenizedUrl(cdnSource.cdn, cdnSource.ctrUrl),
                        cdn = cdnSource.cdn,
                        type = cdnSource.type,
                        weight = cdnSource.weight,
                        `default` = cdnSource.default,
                        sourceUrl = multiCdnAuthResponse.tokenizedUrl(cdnSource.cdn, cdnSource.sourceUrl),
                        contentProtection = cdnSource.contentProtection
                    )
                }

                // The returned source holds only the selected list, in the primary or backup slot,
                // plus the tokenized top-level URL.
                val authedSourceV2 = if (usePrimary) VideoSource(
                    cdnSources = CdnSources(primary = authedCdnSources),
                    customSourceUrl = authedSourceUrl
                ) else VideoSource(
                    cdnSources = CdnSources(backup = authedCdnSources),
                    customSourceUrl = authedSourceUrl
                )

                return authedSourceV2
            }

            is ApiResult.Failure<Throwable> -> {
                timber.log.Timber.e(authRes.error, "Error making auth POST")
                OutboundBus.outboundBus.post(AuthErrorEvent.createAuthErrorEvent("Error with auth POST"))
            }

            is ApiResult.Empty -> {
                timber.log.Timber.d("Error making auth POST")
                OutboundBus.outboundBus.post(AuthErrorEvent.createAuthErrorEvent("Error with auth POST"))
            }
        }

        // Reached only after Failure or Empty, and returns the untokenized original source.
        return videoSource
    }
}
