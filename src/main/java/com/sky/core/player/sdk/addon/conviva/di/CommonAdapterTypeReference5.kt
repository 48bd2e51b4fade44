/*
 * Captures AddonMetadataAdapter<CommonData> with its type argument intact; the OneApp branch turns
 * its superType into the token for the common adapter lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.type.TypeReference

class CommonAdapterTypeReference5 :
    TypeReference<AddonMetadataAdapter<CommonConvivaMetadataAdapter.CommonData>>()
