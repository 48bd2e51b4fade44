package com.solroria.adinsertion.components.drm

/**
 * What a license request for one video carries: the license server, the asset, the PSSH values
 * (read when the request is made, so a key found in the manifest later still counts) and the
 * viewer's authorization.
 */
data class DrmRequestInfo(
    val licenseServerUrl: String?,
    val assetId: String?,
    val uuid: String?,
    val psshAssetId: () -> String?,
    val psshCompany: () -> String?,
    val psshCounter: () -> String?,
    val requestorId: String?,
    val resourceId: String?,
    val authenticationType: String?,
    val application: String?,
    val token: String?,
    val platform: String?,
    val pid: String?
)
