package com.solroria.main.di

import com.solroria.main.ads.ReAdManager

import org.kodein.di.c0

// Type token for the ReAdManager binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure5 : c0<ReAdManager>()
