/*
 * Captures ConnectivityManager as the runtime type token for the untagged lookup in
 * CoreInjectorImplCoreModuleClosure1x21.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.sky.core.player.sdk.di

import android.net.ConnectivityManager
import org.kodein.type.TypeReference

class ConnectivityManagerTypeRef : TypeReference<ConnectivityManager>()
