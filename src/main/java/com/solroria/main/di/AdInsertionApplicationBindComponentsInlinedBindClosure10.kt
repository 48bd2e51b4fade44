@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.solroria.main.di

import com.solroria.main.qos.QosListener

import org.kodein.type.TypeReference

// Type token for the QosListener binding.
class AdInsertionApplicationBindComponentsInlinedBindClosure10 : TypeReference<QosListener>()
