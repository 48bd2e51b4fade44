/*
 * Holds the parts of an ad request and joins them into one URL. Each secondary constructor fills
 * baseUrl and the three maps: one from a configuration plus playout response, the other from a
 * video ads configuration response. requestUrl encodes each map and appends the results to
 * baseUrl. The maps stay mutable and are read again on every access of requestUrl, so any later
 * change appears in the next URL built.
 */
package com.sky.core.player.sdk.addon.freewheel.data

import com.sky.core.player.addon.common.internal.util.URLEncoder
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse
import com.sky.core.player.addon.common.playout.VideoAdsConfigurationResponse.SlotParametersValue
import com.sky.core.player.addon.common.playout.flatten
import com.sky.core.player.sdk.addon.freewheel.FreewheelConfiguration

/**
 * Data object holding request params
 */
class FreewheelRequestParams internal constructor(
    private val urlEncoder: URLEncoder,
    val timeout: Long
) {
    var baseUrl = ""

    val globalParameters = mutableMapOf<String, String>()
    val keyValues = mutableMapOf<String, String>()
    val slotParameters = mutableMapOf<String, SlotParametersValue>()
    /**
     * Rebuilt on each read as baseUrl, encoded globals, ";", encoded key values, ";", encoded slot
     * parameters. Empty maps still leave both separators in place.
     */
    val requestUrl: String
        get() = StringBuilder(baseUrl)
            .append(
                urlEncoder.mapToEncodeString(
                    map = this.globalParameters,
                    preEncodedKeys = preEncodedParameters
                )
            )
            .append(QUERYSTRING_SEPARATOR)
            .append(
                urlEncoder.mapToEncodeString(
                    map = this.keyValues,
                    preEncodedKeys = preEncodedParameters
                )
            )
            .append(QUERYSTRING_SEPARATOR)
            .append(
                // slot parameters are flattened so they are encoded in one operation
                urlEncoder.mapToEncodeString(
                    map = slotParameters.flatten(false),
                    preEncodedKeys = preEncodedParameters
                )
            )
            .toString()

    companion object {
        private const val QUERYSTRING_SEPARATOR = ";"

        private const val RESPONSE_TYPE = "vmap1"
        private const val METR_VALUE = "7"
        private const val DEFAULT_MEDIATOR = "ad/g/1"
        private const val DEFAULT_FLAGS = "+sltp+slcb+vicb+qtcb"
        // Parameters whose values are passed to the encoder as already encoded
        private val preEncodedParameters = arrayOf(
            "amznslots"
        )
    }

    constructor(
        configData: FreewheelConfiguration,
        timeout: Long,
        playoutResponseData: CommonPlayoutResponseData,
        urlEncoder: URLEncoder
    ) : this(urlEncoder, timeout) {
        val userId = playoutResponseData.thirdPartyData?.freewheel?.userId
        // A null or empty flags setting falls back to DEFAULT_FLAGS. Otherwise each
        // comma-separated part gets a "+" prefix, so "a,b," becomes "+a+b" because trailing empty
        // parts are dropped first.
        val flags = configData.flags?.let {
            if (it.isEmpty())
                DEFAULT_FLAGS
            else
                StringBuilder().apply {
                    it.split(",".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray().forEach { flag ->
                        append("+").append(flag)
                    }
                }.toString()
        } ?: DEFAULT_FLAGS

        // No separator is inserted between server and mediator, so server "h/" with no mediator
        // gives "h/ad/g/1?".
        baseUrl = StringBuilder(configData.server).append(configData.mediator ?: DEFAULT_MEDIATOR).append('?').toString()
        globalParameters["resp"] = RESPONSE_TYPE
        globalParameters["prof"] = configData.profile
        // A missing content id or user id is sent as an empty value rather than omitting the key.
        globalParameters["caid"] = playoutResponseData.thirdPartyData?.freewheel?.contentId ?: ""
        globalParameters["nw"] = configData.networkId
        globalParameters["vcid"] = userId ?: ""
        globalParameters["flag"] = flags
        globalParameters["csid"] = configData.deviceType
        globalParameters["metr"] = METR_VALUE

        // Joins network id and user id with a colon, e.g. "42:u1".
        keyValues["_fw_vcid2"] = "${configData.networkId}:$userId"
    }

    constructor(
        vacResponse: VideoAdsConfigurationResponse,
        timeout: Long,
        urlEncoder: URLEncoder
    ) : this(
        urlEncoder,
        timeout
    ) {
        // Maps from the response are copied in with putAll, and a null slot parameter map leaves
        // slotParameters empty.
        baseUrl = vacResponse.baseUrlIpv4
        globalParameters.putAll(vacResponse.globalParameters)
        keyValues.putAll(vacResponse.keyValues)
        slotParameters.putAll(vacResponse.slotParameters ?: mapOf())
    }
}
