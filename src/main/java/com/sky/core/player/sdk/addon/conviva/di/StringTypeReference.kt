/*
 * Captures String for the DRM id and profile id lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva.di

import org.kodein.type.TypeReference

class StringTypeReference : TypeReference<String>()
