@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.components.ResourceLoader

import org.kodein.type.TypeReference

// Type token for the ResourceLoader binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure7 : TypeReference<ResourceLoader>()
