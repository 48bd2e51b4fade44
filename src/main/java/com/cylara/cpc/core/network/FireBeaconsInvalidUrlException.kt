package com.cylara.cpc.core.network

/**
 * Reported when a beacon is empty or not a valid URL, so it is not requested.
 */
internal class FireBeaconsInvalidUrlException(beacon: String?) :
    Exception("FireBeaconsInvalidUrlException: $beacon")
