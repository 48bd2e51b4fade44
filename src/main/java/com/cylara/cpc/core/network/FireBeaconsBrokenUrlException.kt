/*
 * Wraps a failure thrown synchronously in doGetSafely for error reporting, keeping the cause.
 */
package com.cylara.cpc.core.network

internal class FireBeaconsBrokenUrlException(throwable: Throwable) :
    Exception("FireBeaconsBrokenUrlException: $throwable", throwable)
