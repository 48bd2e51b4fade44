/*
 * Subclasses Kodein's TypeReference so the full CoroutineScope type can be read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon

import kotlinx.coroutines.CoroutineScope
import org.kodein.type.TypeReference

class AddonManagerImplIoScopeInvokeInlinedInstanceClosure2x1 : TypeReference<CoroutineScope>()
