package com.solroria.main.di

import com.solroria.adinsertion.components.EventStatusDelegate

import org.kodein.di.c0

// Type token for the EventStatusDelegate binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure11 : c0<EventStatusDelegate>()
