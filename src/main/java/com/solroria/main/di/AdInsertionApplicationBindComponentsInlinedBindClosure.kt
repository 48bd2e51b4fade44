package com.solroria.main.di

import com.solroria.main.ads.adapters.VideoViewManagerDelegate

import org.kodein.di.c0

// Type token for the VideoViewManagerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure : c0<VideoViewManagerDelegate>()
