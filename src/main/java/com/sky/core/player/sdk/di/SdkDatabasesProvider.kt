/*
 * Creates a SdkDatabasesImpl on each invocation from the Context captured at construction. It
 * ignores the binding context rather than resolving a context from DI.
 */
package com.sky.core.player.sdk.di

import android.content.Context
import com.sky.core.player.sdk.db.SdkDatabasesImpl
import org.kodein.di.bindings.NoArgBindingDI

internal class SdkDatabasesProvider(private val context: Context) : (NoArgBindingDI<*>) -> SdkDatabasesImpl {

  override fun invoke(binding: NoArgBindingDI<*>): SdkDatabasesImpl = SdkDatabasesImpl(context)
}
