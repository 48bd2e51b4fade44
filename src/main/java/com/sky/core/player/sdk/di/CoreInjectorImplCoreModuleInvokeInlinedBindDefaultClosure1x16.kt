@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import org.kodein.type.TypeReference
import okhttp3.OkHttpClient

/**
 * Captures the OkHttpClient type; it repeats an earlier token, so tags must tell the bindings apart.
 */
class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x16 : TypeReference<OkHttpClient>()
