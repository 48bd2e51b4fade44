/*
 * Type token that keeps LeapResourceLoader as a Kodein binding type despite generic erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.components.leap.LeapResourceLoader

import org.kodein.type.TypeReference

class AdInsertionApplicationBindComponentsInlinedProviderClosure2 : TypeReference<LeapResourceLoader>()
