package com.solroria.main.di

import com.solroria.common.networking.NetworkHandler

import org.kodein.di.c0

// Type token for the NetworkHandler singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure6 : c0<NetworkHandler>()
