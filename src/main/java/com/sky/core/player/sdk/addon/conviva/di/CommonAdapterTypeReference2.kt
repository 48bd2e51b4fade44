/*
 * Captures the generic AddonMetadataAdapter<CommonData> type so its argument survives erasure; the
 * Nowtv branch reads its superType to fetch the common adapter.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.type.TypeReference

class CommonAdapterTypeReference2 :
    TypeReference<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>()
