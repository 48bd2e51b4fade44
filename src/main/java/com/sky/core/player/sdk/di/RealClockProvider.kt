/*
 * Creates a new RealClock on each invocation, ignoring the binding context.
 */
package com.sky.core.player.sdk.di

import com.sky.core.player.sdk.time.RealClock
import org.kodein.di.bindings.NoArgBindingDI

internal object RealClockProvider : (NoArgBindingDI<*>) -> RealClock {

  override fun invoke(binding: NoArgBindingDI<*>): RealClock = RealClock()
}
