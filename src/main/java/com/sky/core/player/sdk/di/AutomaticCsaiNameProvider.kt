/*
 * Supplies the fixed name string "AutomaticCSAI" to a binding, ignoring the binding context.
 */
package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI

internal object AutomaticCsaiNameProvider : (NoArgBindingDI<*>) -> String {

  override fun invoke(binding: NoArgBindingDI<*>): String = "AutomaticCSAI"
}
