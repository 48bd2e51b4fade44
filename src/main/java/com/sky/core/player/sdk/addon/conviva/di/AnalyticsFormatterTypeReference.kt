/*
 * Captures AnalyticsSolvaRiaFormatter as a Kodein type, read through superType to look up the
 * formatter binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.util.AnalyticsSolvaRiaFormatter
import org.kodein.type.TypeReference

class AnalyticsFormatterTypeReference : TypeReference<AnalyticsSolvaRiaFormatter>()
