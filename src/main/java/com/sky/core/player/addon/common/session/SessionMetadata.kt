/*
 * Immutable data-class holder for per-session prefetch stage and remote config, where only
 * remoteConfigData must be supplied.
 */
package com.sky.core.player.addon.common.session

data class SessionMetadata(
    val prefetchStage: PrefetchStage = PrefetchStage.NotApplicable,
    val remoteConfigData: RemoteConfigData,
    val audioCodec: String? = "",
    val trackingId: String? = "",
    val videoInitiate: String? = "",
)
