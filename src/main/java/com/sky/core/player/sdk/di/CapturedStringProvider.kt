/*
 * Returns the held StringSource's value, read again each time a binding asks for it.
 */
package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI
import playerutil.StringSource

internal class CapturedStringProvider(private val source: StringSource) : (NoArgBindingDI<*>) -> String {

  override fun invoke(binding: NoArgBindingDI<*>): String = source.value()
}
