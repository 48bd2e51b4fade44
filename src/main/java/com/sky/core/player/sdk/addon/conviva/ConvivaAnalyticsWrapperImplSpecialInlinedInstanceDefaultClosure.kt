@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.DeviceContext
import org.kodein.type.TypeReference

// Type token used to resolve the DeviceContext instance from the DI container
public class ConvivaAnalyticsWrapperImplSpecialInlinedInstanceDefaultClosure : TypeReference<DeviceContext>()
