/*
 * Creates a new UUIDServiceImpl on each invocation, ignoring the binding context.
 */
package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.uuid.UUIDServiceImpl
import org.kodein.di.bindings.NoArgBindingDI

internal object UuidServiceProvider : (NoArgBindingDI<*>) -> UUIDServiceImpl {

  override fun invoke(binding: NoArgBindingDI<*>): UUIDServiceImpl = UUIDServiceImpl()
}
