package com.cylara.playback_auth

/**
 * What a restricted geo response reports to the error observers: the restriction's code and
 * description (both empty until the response's restriction details are copied in).
 */
class GeoRestrictionError {
    var code: String? = ""
    var description: String? = ""

    override fun toString(): String = "GeoRestrictionError(code=$code, description=$description)"
}
