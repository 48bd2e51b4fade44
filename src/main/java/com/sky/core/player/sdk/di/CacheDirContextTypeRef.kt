/*
 * Captures Context as a runtime type token for the cache-directory lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import android.content.Context
import org.kodein.type.TypeReference

class CacheDirContextTypeRef : TypeReference<Context>()
