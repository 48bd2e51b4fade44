package com.veldato.ocellussdk.data

/** Where messages are published: host, path and query string. */
data class ConnectionConfiguration(
    val endPoint: String,
    val path: String,
    val queryString: String
)
