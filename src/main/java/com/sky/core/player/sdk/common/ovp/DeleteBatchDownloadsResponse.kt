/*
 * Holds a batch download deletion result: confirmed keys and errors keyed by string.
 */
package com.sky.core.player.sdk.common.ovp

data class DeleteBatchDownloadsResponse(
    var confirmed: List<String>,
    var errors: Map<String, Error>,
)
