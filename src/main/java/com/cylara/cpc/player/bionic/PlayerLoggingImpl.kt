/*
 * Writes each session detail as a debug line in the form label | session id | value. Every method
 * returns at once unless the instance was built with enabled true. Since the default is false, a
 * plainly constructed instance logs nothing.
 */
package com.cylara.cpc.player.bionic

import app.logging.Log2

private const val TAG = "Bionic-Player-Logging"

/**
 * The enabled flag is fixed at construction, and nothing here can change it later.
 */
class PlayerLoggingImpl(private val enabled: Boolean = false) : PlayerLogging {
    override fun logAppName(awsSessionId: String, appName: String) {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[Bionic Player] AppName | %s | %s", awsSessionId, appName)
    }

    override fun logAppSessionId(awsSessionId: String, appSessionId: String) {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[Bionic Player] SessionID | %s | %s", awsSessionId, appSessionId)
    }

    override fun logAppVersion(awsSessionId: String, appVersion: String?) {
        if (!enabled) {
            return
        }
        // A null version is passed to the formatter as is rather than being replaced.
        Log2.debug(TAG, "[Bionic Player] AppVersion | %s | %s", awsSessionId, appVersion)
    }

    override fun logIPAddress(awsSessionId: String, ipAddress: String?) {
        if (!enabled) {
            return
        }
        // A null address is passed through to the log line unchanged, like the version above.
        Log2.debug(TAG, "[Bionic Player] IPAddress | %s | %s", awsSessionId, ipAddress)
    }

    override fun logMParticleId(awsSessionId: String, mParticleId: String) {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[Bionic Player] MParticleID | %s | %s", awsSessionId, mParticleId)
    }

    override fun logPlatform(awsSessionId: String, platform: String) {
        if (!enabled) {
            return
        }
        Log2.debug(TAG, "[Bionic Player] Platform | %s | %s", awsSessionId, platform)
    }
}
