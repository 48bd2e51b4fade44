/*
 * Subclassing TypeReference keeps ResourceLoader readable at runtime as a Kodein type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main

import com.solroria.main.components.ResourceLoader

import org.kodein.type.TypeReference

class AdSupportedPlayerSpecialInlinedProviderClosure : TypeReference<ResourceLoader>()
