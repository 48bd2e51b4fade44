/*
 * Captures ThreadScope as a runtime type token, matching what ThreadScopeProvider builds.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.util.ThreadScope
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x13 : TypeReference<ThreadScope>()
