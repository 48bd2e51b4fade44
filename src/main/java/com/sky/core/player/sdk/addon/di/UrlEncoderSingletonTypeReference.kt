/*
 * Provides the URLUTF8Encoder type token that the singleton binding declares as the concrete type
 * it creates.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.URLUTF8Encoder
import org.kodein.type.TypeReference

class UrlEncoderSingletonTypeReference() : TypeReference<URLUTF8Encoder>()
