@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.common.networking.NetworkHandler

import org.kodein.type.TypeReference

// Type token for the NetworkHandler singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure6 : TypeReference<NetworkHandler>()
