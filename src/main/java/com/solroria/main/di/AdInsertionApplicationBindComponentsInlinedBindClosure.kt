@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.adapters.VideoViewManagerDelegate

import org.kodein.type.TypeReference

// Type token for the VideoViewManagerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure : TypeReference<VideoViewManagerDelegate>()
