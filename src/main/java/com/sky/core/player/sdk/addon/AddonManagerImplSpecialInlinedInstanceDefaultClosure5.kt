/*
 * Kodein TypeReference subclass that captures the AddonErrorDispatcher type so it can be read at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon

import org.kodein.type.TypeReference

class AddonManagerImplSpecialInlinedInstanceDefaultClosure5 : TypeReference<AddonErrorDispatcher>()
