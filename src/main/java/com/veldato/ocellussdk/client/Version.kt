package com.veldato.ocellussdk.client

/**
 * The telemetry SDK's version, as its package's manifest names it ("unk" when none does).
 */
fun getVersion(): String = TelnotraClient::class.java.`package`?.implementationVersion ?: "unk"
