/*
 * Wraps an IOException from the asynchronous GET callback for error reporting.
 */
package com.cylara.cpc.core.network

internal class FireBeaconsRequestFailedException(throwable: Throwable) :
    Exception("FireBeaconsRequestFailedException: $throwable", throwable)
