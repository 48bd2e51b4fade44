@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.adapters.AdManagerDelegate

import org.kodein.type.TypeReference

// Type token for the AdManagerDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure4 : TypeReference<AdManagerDelegate>()
