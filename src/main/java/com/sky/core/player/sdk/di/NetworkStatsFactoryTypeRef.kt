/*
 * Captures the full function type () -> NetworkStats, which the raw Function0 class alone cannot
 * express.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.networkStats.NetworkStats
import org.kodein.type.TypeReference

class NetworkStatsFactoryTypeRef : TypeReference<() -> NetworkStats>()
