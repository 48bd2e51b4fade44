/*
 * Holds an optional CDN token; as a plain class, its equals compares identity, not the token.
 */
package com.solroria.common.models.leap.security

class SecurityCdn @JvmOverloads constructor(
        var cdnToken: String? = null
)
