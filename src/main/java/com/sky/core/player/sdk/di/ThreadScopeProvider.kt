/*
 * Creates a ThreadScope on each invocation from the immediate Main dispatcher and the Default
 * dispatcher, passed in that order.
 */
package com.sky.core.player.sdk.di

import kotlinx.coroutines.Dispatchers
import com.sky.core.player.sdk.util.ThreadScope
import org.kodein.di.bindings.NoArgBindingDI

internal object ThreadScopeProvider : (NoArgBindingDI<*>) -> ThreadScope {

  override fun invoke(binding: NoArgBindingDI<*>): ThreadScope =
    ThreadScope(
      Dispatchers.Main.immediate,
      Dispatchers.Default
    )
}
