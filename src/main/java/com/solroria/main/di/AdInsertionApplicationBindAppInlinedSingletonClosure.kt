@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import android.content.Context

import org.kodein.type.TypeReference

// Type token for the Context singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure : TypeReference<Context>()
