@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.ads.ReAdManager

import org.kodein.type.TypeReference

// Type token for the ReAdManager binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure5 : TypeReference<ReAdManager>()
