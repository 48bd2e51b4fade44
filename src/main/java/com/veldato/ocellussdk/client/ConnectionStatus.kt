package com.veldato.ocellussdk.client

/** The outcome of connecting to the collector. */
sealed class ConnectionStatus {

    object Success : ConnectionStatus()

    class Error(val exception: Throwable) : ConnectionStatus()
}
