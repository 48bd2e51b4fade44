package com.solroria.main.di

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.di.c0

// Type token for the RePlayerView binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure12 : c0<RePlayerView>()
