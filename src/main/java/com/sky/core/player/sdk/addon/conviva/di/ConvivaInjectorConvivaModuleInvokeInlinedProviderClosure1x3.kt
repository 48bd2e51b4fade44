/*
 * Captures the non-generic CommonConvivaMetadataAdapter class as a type, exposed through superType
 * for Kodein.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.sdk.addon.conviva.metadata.adapters.CommonConvivaMetadataAdapter
import org.kodein.type.TypeReference

class ConvivaInjectorConvivaModuleInvokeInlinedProviderClosure1x3 : TypeReference<CommonConvivaMetadataAdapter>()
