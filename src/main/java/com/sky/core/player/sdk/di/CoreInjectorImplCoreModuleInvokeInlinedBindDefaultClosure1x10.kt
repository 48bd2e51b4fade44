/*
 * Captures SdkDatabases as a runtime type token for a binding declaration.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.db.SdkDatabases
import org.kodein.type.TypeReference

class CoreInjectorImplCoreModuleInvokeInlinedBindDefaultClosure1x10 : TypeReference<SdkDatabases>()
