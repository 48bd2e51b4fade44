package com.solroria.main.di

import com.solroria.main.qos.QosListener

import org.kodein.di.c0

// Type token for the QosListener binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure10 : c0<QosListener>()
