/*
 * Provides the URLEncoder interface type token under which the encoder singleton is bound.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import com.sky.core.player.addon.common.internal.util.URLEncoder
import org.kodein.type.TypeReference

class UrlEncoderBindTypeReference() : TypeReference<URLEncoder>()
