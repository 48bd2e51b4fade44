/*
 * Builds a new HighQualityBiasAudioTrackFilter from the Capabilities argument passed at
 * resolution, so each call gets a filter for the caller's capabilities. The binding context is
 * unused.
 */
package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.common.HighQualityBiasAudioTrackFilter
import com.sky.core.player.sdk.util.Capabilities
import org.kodein.di.bindings.BindingDI

internal object HighQualityBiasAudioTrackFilterFactory :
    (BindingDI<*>, Capabilities) -> HighQualityBiasAudioTrackFilter {

  override fun invoke(binding: BindingDI<*>, capabilities: Capabilities): HighQualityBiasAudioTrackFilter =
    HighQualityBiasAudioTrackFilter(capabilities)
}
