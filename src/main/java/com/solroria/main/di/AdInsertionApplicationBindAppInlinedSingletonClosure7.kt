@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.common.json.JsonConverter

import org.kodein.type.TypeReference

// Type token for the JsonConverter singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure7 : TypeReference<JsonConverter>()
