/*
 * Holds three nullable auth strings, all null unless passed in.
 */
package com.solroria.common.models.leap.security

data class SecurityAuth(
		var authenticationType: String? = null,
        var entitlementId: String? = null,
        var requestorId: String? = null
)
