package com.solroria.main.di

import android.content.Context

import org.kodein.di.c0

// Type token for the Context singleton binding.
class AdInsertionApplicationBindAppInlinedSingletonClosure : c0<Context>()
