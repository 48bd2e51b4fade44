/*
 * Resolves the Context bound under the APPLICATION_CONTEXT tag and returns its cacheDir, so the
 * bound File is that context's cache directory.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import android.content.Context
import java.io.File
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Provides the cache directory of the application context.
internal object CoreInjectorImplCoreModuleClosure1x7 : (NoArgBindingDI<*>) -> File {

  override fun invoke(binding: NoArgBindingDI<*>): File {
    // The Context token comes from CacheDirContextTypeRef. Any TypeReference<Context> subclass
    // would yield the same token.
    val instance = binding.directDI.Instance(
      GenericJVMTypeTokenDelegate(
        typeToken(CacheDirContextTypeRef().superType) as JVMTypeToken<Context>,
        Context::class.java
      ),
      "APPLICATION_CONTEXT"
    )

    return instance.cacheDir
  }
}
