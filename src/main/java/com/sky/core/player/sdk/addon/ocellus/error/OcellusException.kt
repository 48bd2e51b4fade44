package com.sky.core.player.sdk.addon.ocellus.error

/**
 * A failed call of the Telnotra client, as the wrapper hands it to the add-on manager.
 */
open class OcellusException(message: String, cause: Throwable? = null) : Exception(message, cause)

class OcellusInitializationException(cause: Throwable? = null) :
    OcellusException("Error initializing the Telnotra session", cause)

class OcellusConnectionException(cause: Throwable? = null) :
    OcellusException("Error connecting to Telnotra", cause)

class OcellusLogEventException(methodName: String, cause: Throwable? = null) :
    OcellusException("Error logging the event $methodName", cause)
