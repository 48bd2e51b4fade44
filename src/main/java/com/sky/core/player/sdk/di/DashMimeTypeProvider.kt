/*
 * Supplies the fixed MIME type string for DASH manifests, ignoring the binding context.
 */
package com.sky.core.player.sdk.di

import org.kodein.di.bindings.NoArgBindingDI

internal object DashMimeTypeProvider : (NoArgBindingDI<*>) -> String {

  override fun invoke(binding: NoArgBindingDI<*>): String = "application/dash+xml"
}
