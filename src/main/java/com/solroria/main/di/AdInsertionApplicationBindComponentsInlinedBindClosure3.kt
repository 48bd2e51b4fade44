package com.solroria.main.di

import com.solroria.adinsertion.PlayerCallbackListener

import org.kodein.di.c0

// Type token for the PlayerCallbackListener binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure3 : c0<PlayerCallbackListener>()
