/*
 * Holds an analytics vendor error's details as nullable strings, including the fatal and expected
 * flags.
 */
package com.cylara.logic.analytics

data class AnalyticsVendorError(
    val errorDescription: String?,
    val errorCode: String?,
    val errorContext: String?,
    val errorStackTrace: String?,
    val errorFeature: String?,
    val errorSubType: String?,
    val errorIsFatal: String?,
    val errorIsExpected: String?)
