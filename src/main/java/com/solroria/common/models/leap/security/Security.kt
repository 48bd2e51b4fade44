/*
 * Bundles blackout ID, free flag and auth, CDN and DRM parts, each defaulting to null.
 */
package com.solroria.common.models.leap.security

data class Security(
        var blackoutId: String? = null,
        var free: Boolean? = null,
        var auth: SecurityAuth? = null,
        var cdn: SecurityCdn? = null,
        var drm: SecurityDrm? = null
)
