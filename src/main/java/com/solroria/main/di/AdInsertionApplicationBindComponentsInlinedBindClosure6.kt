package com.solroria.main.di

import com.solroria.main.player.RePlayer

import org.kodein.di.c0

// Type token for the RePlayer binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure6 : c0<RePlayer>()
