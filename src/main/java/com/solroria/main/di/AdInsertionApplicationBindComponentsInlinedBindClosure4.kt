package com.solroria.main.di

import com.solroria.main.ads.adapters.AdManagerDelegate

import org.kodein.di.c0

// Type token for the AdManagerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure4 : c0<AdManagerDelegate>()
