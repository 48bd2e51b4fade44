/*
 * Captures AddonErrorDispatcher as a Kodein TypeReference so its generic type survives for lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.videoAdsConfiguration

import com.sky.core.player.sdk.addon.AddonErrorDispatcher

import org.kodein.type.TypeReference

internal class VideoAdsConfigurationHandlerSpecialInlinedInstanceDefaultClosure3 : TypeReference<AddonErrorDispatcher>()
