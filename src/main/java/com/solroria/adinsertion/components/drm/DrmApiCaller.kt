package com.solroria.adinsertion.components.drm

/**
 * Gets the license for a key request of the player's DRM session.
 */
interface DrmApiCaller {
    /** The license for the CDM's key request [challenge], or null when there is none. */
    suspend fun requestLicense(challenge: ByteArray): ByteArray?
}
