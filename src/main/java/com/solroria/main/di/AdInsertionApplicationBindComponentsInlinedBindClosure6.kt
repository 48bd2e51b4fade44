@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.player.RePlayer

import org.kodein.type.TypeReference

// Type token for the RePlayer binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure6 : TypeReference<RePlayer>()
