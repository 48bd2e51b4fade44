/*
 * Supplies a constant false to a Boolean binding, ignoring the binding context.
 */
package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI

internal object FalseProvider : (NoArgBindingDI<*>) -> Boolean {

  override fun invoke(binding: NoArgBindingDI<*>): Boolean = false
}
