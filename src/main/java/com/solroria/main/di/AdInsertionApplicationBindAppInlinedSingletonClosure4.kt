@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.parser.HlsPlaylistMultiCdnGenerator

import org.kodein.type.TypeReference

// Type token for the multi-CDN playlist generator singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure4 : TypeReference<HlsPlaylistMultiCdnGenerator>()
