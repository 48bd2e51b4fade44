package com.veldato.ocellussdk.data

/** The client's address as the collector sees it. */
data class ClientIP(
    val ip: String
)
