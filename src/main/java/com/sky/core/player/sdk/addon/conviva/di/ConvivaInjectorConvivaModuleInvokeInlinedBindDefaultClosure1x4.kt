/*
 * Captures AddonMetadataAdapter<ConvivaMetadata>, the type the metadata adapter factory in this
 * package returns, with its generic argument kept in superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.data.ConvivaMetadata
import com.sky.core.player.sdk.addon.metadata.AddonMetadataAdapter
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedBindDefaultClosure1x4 :
    TypeReference<AddonMetadataAdapter<ConvivaMetadata>>()
