/*
 * Pairs nullable DRM asset and policy IDs; as a data class, its equals compares both.
 */
package com.solroria.common.models.leap.security

data class SecurityDrm(
        var drmAssetId: String? = null,
        var drmPolicyId: String? = null
)
