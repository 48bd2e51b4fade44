@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.freewheel

import com.sky.core.player.addon.common.internal.util.NativeLogger
import org.kodein.type.TypeReference

// Keeps the generic type for Kodein lookups.
class FreewheelAddonSpecialInlinedInstanceDefaultClosure14 : TypeReference<NativeLogger>()
