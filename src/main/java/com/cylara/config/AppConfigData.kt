/*
 * Carries app config; stale timeout defaults to 14 days, update timeout 5 minutes.
 */
package com.cylara.config

import androidx.annotation.Keep

@Keep
data class AppConfigData(val platform:String, val version:String, val brand:String, val staleTimeoutSeconds:Long = 86400 * 14, val updateTimeoutSeconds:Long = 60 * 5)
