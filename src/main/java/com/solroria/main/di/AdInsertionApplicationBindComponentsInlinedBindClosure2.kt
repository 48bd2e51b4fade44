@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.AdTrackerDelegate

import org.kodein.type.TypeReference

// Type token for the AdTrackerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure2 : TypeReference<AdTrackerDelegate>()
