@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.adinsertion.PlayerCallbackListener

import org.kodein.type.TypeReference

// Type token for the PlayerCallbackListener binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure3 : TypeReference<PlayerCallbackListener>()
