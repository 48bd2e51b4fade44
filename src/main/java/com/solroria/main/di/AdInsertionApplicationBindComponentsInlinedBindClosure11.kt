@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.adinsertion.components.EventStatusDelegate

import org.kodein.type.TypeReference

// Type token for the EventStatusDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure11 : TypeReference<EventStatusDelegate>()
