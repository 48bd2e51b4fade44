/*
 * Supplies a String type token through the superType of this TypeReference subclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.di

import org.kodein.type.TypeReference

class AddonInjectorImplMediaTailorModuleInvokeInlinedFactoryClosure1x3() : TypeReference<String>()
