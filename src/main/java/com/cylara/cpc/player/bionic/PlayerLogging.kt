/*
 * Contract for logging session details. Each call pairs a session id with one value, and only the
 * app version and IP address may be null.
 */
package com.cylara.cpc.player.bionic

interface PlayerLogging {
    fun logAppName(awsSessionId: String, appName: String)
    fun logAppSessionId(awsSessionId: String, appSessionId: String)
    fun logAppVersion(awsSessionId: String, appVersion: String?)
    fun logIPAddress(awsSessionId: String, ipAddress: String?)
    fun logMParticleId(awsSessionId: String, mParticleId: String)
    fun logPlatform(awsSessionId: String, platform: String)
}
