package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.di.c0

// Type token for the AdTrackerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure2 : c0<AdTrackerDelegate>()
