@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.adinsertion.exoplayer.RePlayerView

import org.kodein.type.TypeReference

// Type token for the RePlayerView binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure12 : TypeReference<RePlayerView>()
