package com.solroria.main.di

import com.solroria.main.components.ResourceLoader

import org.kodein.di.c0

// Type token for the ResourceLoader binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure7 : c0<ResourceLoader>()
