/*
 * Captures PlayerMetadata for the OneApp branch's InstanceOrNull lookup, which tolerates a missing
 * binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import com.sky.core.player.addon.common.internal.data.PlayerMetadata
import org.kodein.type.TypeReference

class PlayerMetadataTypeReference : TypeReference<PlayerMetadata>()
