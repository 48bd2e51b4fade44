@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference
import okhttp3.OkHttpClient

/**
 * Captures the OkHttpClient type so the binding keeps its type at runtime.
 */
class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x14 : TypeReference<OkHttpClient>()
