/*
 * Captures CoroutineScope as the type token for CoreInjectorImplCoreModuleClosure1x24's tagged
 * lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import kotlinx.coroutines.CoroutineScope
import org.kodein.type.TypeReference

class CoroutineScopeTypeRef : TypeReference<CoroutineScope>()
