/*
 * Captures AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData> together with its type
 * argument, which a plain class literal would lose to erasure; it is the same type the
 * CommonAdapterTypeReference classes capture.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedBindDefaultClosure1x3 :
    TypeReference<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>()
