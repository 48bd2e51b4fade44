package com.solroria.main.di

import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator

import org.kodein.di.c0

// Type token for the multi-CDN playlist generator singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure4 : c0<HlsPlaylistMultiCdnGenerator>()
